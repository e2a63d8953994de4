package app.version.dialog

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.theme3.ThemeResolver
import app.version.state.VersionRepository
import com.norrivia.version.feature.model.VersionArgsData
import com.norrivia.version.feature.model.VersionInputData
import com.norrivia.version.feature.model.VersionStatusType
import com.norrivia.version.feature.model.VersionUiStateType
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import versionapi.VersionAnalytics
import versionupdate.VersionUpdateUseCase

@RunWith(RobolectricTestRunner::class)
class VersionDialogClickListenerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun showDialog(status: VersionStatusType): Pair<FragmentActivity, VersionFragment> {
        val input = VersionInputData(status, "http://127.0.0.1:1/update.apk", "Update", "2.0", 2, null, null)
        loadKoinModules(module {
            scope<VersionFragment> {
                scoped {
                    VersionScreenViewModel(
                        VersionArgsData(input),
                        VersionRepository(KeyEchoTextFormatter(), ThemeResolver(ApplicationProvider.getApplicationContext())),
                        VersionUpdateUseCase(),
                        object : VersionAnalytics {},
                    )
                }
            }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VersionFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "version").commitNow()
        return activity to fragment
    }

    @Test
    fun updateOnAnErrorStartsOverAndLaterLeavesTheAppOnlyForAForcedUpdate() {
        val (activity, fragment) = showDialog(VersionStatusType.FORCED_REQUIRED)
        val presenter = fragment.presenter
        presenter.stateHolder.update { it.copy(uiState = VersionUiStateType.ERROR) }

        VersionDialogClickListener(fragment, 0).onClick(null)
        assertEquals(VersionUiStateType.INITIAL_STATE, presenter.stateHolder.state.uiState)

        assertFalse(activity.isFinishing)
        VersionDialogClickListener(fragment, 1).onClick(null)
        assertTrue(activity.isFinishing)
    }
}
