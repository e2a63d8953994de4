package napoleonresponsiblegambling

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.mappers.NavigationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class NapoleonPelteTroDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun okRecordsTheResponsibleGamblingConsent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (host as NavigationProvider).provideNavigationProvider()!!.navigate(host, UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG, null, Modality.MODAL)
        fun dialog() = host.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<NapoleonPelteTroDialog>().firstOrNull()
        idleUntil { dialog()?.binding?.dialogTitle?.text?.isNotEmpty() == true }

        dialog()!!.binding!!.dialogNegativeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        assertTrue(preferences.getBoolean(":napoleon_peltetro_consent_given", false))
    }
}
