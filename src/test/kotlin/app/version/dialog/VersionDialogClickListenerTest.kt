/*
 * Drives the version dialog through its click listener and checks the update downloader.
 * showDialog builds the dialog the way the version navigator does, from the dependency graph, and
 * attaches it with commitNow so that the fragment and its presenter exist before the test uses
 * them. The first test puts a FORCED_REQUIRED dialog into ERROR. It then checks that listener 0
 * resets the state to INITIAL_STATE and that listener 1 finishes the activity. The second test
 * stops a download after its first event and checks that no file is recorded.
 */
package app.version.dialog

import androidx.fragment.app.FragmentActivity
import com.norrivia.version.feature.model.VersionArgsData
import com.norrivia.version.feature.model.VersionInputData
import com.norrivia.version.feature.model.VersionStatusType
import com.norrivia.version.feature.model.VersionUiStateType
import com.norrivia.version.navigation.VersionNavigator
import com.norrivia.version.navigation.VersionScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import versionupdate.UpdateDownloader

@RunWith(RobolectricTestRunner::class)
class VersionDialogClickListenerTest {

    @After
    fun tearDown() {
        // stopKoin clears the global graph that GlobalContext.get() reads, so objects from one
        // test do not leak into the next.
        stopKoin()
    }

    private fun showDialog(status: VersionStatusType): Pair<FragmentActivity, VersionFragment> {
        val input = VersionInputData(status, "http://127.0.0.1:1/update.apk", "Update", "2.0", 2, null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog as the version navigator builds it; its view model comes from the VersionFragment scope.
        val fragment = GlobalContext.get().get<VersionNavigator>()
            .createFragment(VersionScreenType.GOOGLE_IN_APP_UPDATE, VersionArgsData(input)) as VersionFragment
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

    @Test
    fun anUpdateDownloadClosedBeforeItEndsLeavesNoFinishedFile() {
        // The loopback server sends 100,000 bytes, and take(1) unsubscribes after the first event,
        // so the download is cut off before it ends.
        LoopbackHttpServer(200, "application/octet-stream", "x".repeat(100_000)).use { server ->
            val downloader = UpdateDownloader()
            // The dialog is closed as the first progress arrives.
            downloader.download(server.baseUrl + "update.apk").take(1).blockingSubscribe()
            assertNull(downloader.downloadedFile)
        }
    }
}
