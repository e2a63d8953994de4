package app.user.nav

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import menu.MenuListFragment
import localization3.TextFormatter
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.fragment.app.Fragment
import app.consent.fixedAccountConfig
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.login.LoginFragment
import app.navigation.ScreenNavigator
import app.ui.binding2.AccountGuestBinding
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.navigation.UserScreenType
import org.koin.core.context.GlobalContext
import testhosts.LoopbackHttpServer
import androidx.recyclerview.widget.RecyclerView
import com.norrivia.user.feature_account.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }

    @Test
    fun signedInUserSeesTheirNameAndTheAccountRows() {
        // The device has no biometrics, so no biometric opt-in popup comes over the main screen after the login.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        LoopbackHttpServer(200, "application/json", """{"data":{"token":"t-7","userId":7,"sessionId":"s-7"}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            fixedAccountConfig()
            // The main screen's login (the home's login click) opens the account host's login screen.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val navigator = GlobalContext.get().get<ScreenNavigator>()
            navigator.navigate(main, UserScreenType.LOGIN, null, Modality.UNSPECIFIED)
            val login = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { login.fragments().any { it is LoginFragment } }
            val form = login.fragments().filterIsInstance<LoginFragment>().single().binding!!
            form.usernameInput.text = "ana"
            form.passwordInput.text = "secret"
            form.loginButton.performClick()
            // A good login closes the login screen.
            idleUntil { login.isFinishing }

            // The home's account click opens the account screen over the main screen's tabs.
            navigator.navigate(main, CasinoUserScreenType.ACCOUNT, null, Modality.UNSPECIFIED)
            idleUntil { main.fragments().any { it is AccountFragment } }
            val fragment = main.fragments().filterIsInstance<AccountFragment>().single()
            val binding = fragment.binding as AccountGuestBinding
            idleUntil { binding.nameView.text.toString() == "ana" }

            assertEquals("ana", binding.nameView.text.toString())
            assertEquals(View.GONE, binding.guestView.visibility)
            // The list draws its rows, the settings row among them; a tap on it opens the settings screen.
            val rows = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            val settings = GlobalContext.get().get<TextFormatter>().formatSpannable("navigation_label_settings").toString()
            idleUntil { rows.childCount > 0 }
            // The settings row is near the end, below the first screenful: the list is scrolled there.
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            idleUntil { rows.row(settings) != null }
            rows.row(settings)!!.performClick()
            idleUntil { main.fragments().any { it is MenuListFragment } }
            assertEquals(1, main.fragments().count { it is MenuListFragment })
        }
    }

    /** The drawn row showing [text]: the view a tap on the text goes to (its first clicked ancestor). */
    private fun RecyclerView.row(text: String): View? {
        fun View.label(): View? =
            if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.label() }
        return generateSequence(label()) { it.parent as? View }.takeWhile { it !== this }.firstOrNull { it.hasOnClickListeners() }
    }

    @Test
    fun aGuestFromTheStartSeesTheGuestPanel() {
        // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up; their start
        // publishes the (empty) session.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GlobalContext.get().get<ScreenNavigator>().navigate(main, CasinoUserScreenType.ACCOUNT, null, Modality.UNSPECIFIED)
        idleUntil { main.fragments().any { it is AccountFragment } }
        val binding = main.fragments().filterIsInstance<AccountFragment>().single().binding as AccountGuestBinding
        idleUntil { binding.guestView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, binding.guestView.visibility)
        assertEquals("", binding.nameView.text.toString())
    }
}
