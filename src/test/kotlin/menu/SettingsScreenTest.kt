package menu

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CheckedTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.changepassword.ChangePasswordFragment
import app.consent.UserManager
import app.consent.UserRepository
import app.remoteconfig.api.RemoteConfigFetcher
import app.theme3.ThemeController
import app.theme4.ThemeChooserFragment
import app.user.session.UserSessionData
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.core.theme.ThemeType
import com.norrivia.menu.theme.ThemePreferenceManager
import com.norrivia.menu.navigation.MenuScreenType
import com.norrivia.user.data.model.UserDetails
import config2.AppConfig
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.hardware.biometrics.BiometricManager
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.idleUntil
import kotlin.math.abs

/**
 * The settings screen (MenuScreenType.SETTINGS) in the app's single-screen host, on the program's menu config and user
 * source (the user state provider), for a signed-in user with a phone number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.filter { it.isAdded }.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** Each drawn row's merged semantics nodes, in list order. */
    private fun rows(list: RecyclerView): List<List<SemanticsNode>> =
        (0 until list.childCount).map(list::getChildAt).filterIsInstance<ComposeView>()
            .mapNotNull { (it as ViewGroup).getChildAt(0) as? RootForTest }
            .map { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun title(row: List<SemanticsNode>): String? =
        row.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    @Test
    fun signedInUserSeesTheirRowsTheThemeRowOpensTheChooserWhereATapStoresTheThemeAndAThemeChangeReachesTheController() {
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        // The device has biometrics and the user turned biometric sign-in on.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply { setCanAuthenticate(true); setAuthenticatorType(0xFF) }
        val biometrics = koin.get<BiometricAuthApiManager>().apply { setEnabled(true) }
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(
            UserSessionData(42L, "ana", null, "s-1", null, UserDetails(userId = 42L, phoneNumber = "+38640111222"), null, null, "t")
        )
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.SETTINGS), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        val texts = koin.get<TextFormatter>()
        val expected = listOf(
            "label_theme_settings_title", "label_account_settings_title", "label_usage_statistics_settings_title",
            "label_phone_number_settings_title", "label_change_password_settings_title",
            "label_responsible_gambling_settings_title",
        ).map { texts.formatSpannable(it).toString() } + koin.get<AppConfig>().versionName.toString()
        var list: RecyclerView? = null
        // The biometric switch row leads the list; a tap turns biometric sign-in off, and the row goes.
        val biometricRow = texts.formatSpannable("label_biometric_settings_title").toString()
        idleUntil {
            list = activity.supportFragmentManager.find(MenuListFragment::class.java)?.view?.findViewById(app.R.id.recyclerView)
            list?.let { rows(it).map(::title) } == listOf(biometricRow) + expected
        }
        rows(list!!)[0].firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        idleUntil { list?.let { rows(it).map(::title) } == expected }
        assertFalse(biometrics.observeBiometricStatus().blockingFirst().isEnabled)
        assertEquals("rows of ${list?.adapter?.itemCount} items", expected, list?.let { rows(it).map(::title) })

        // A title reads on the screen: its colour stands apart from the (dark) theme's background.
        val background = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground)).getColor(0, 0)
        val layouts = mutableListOf<TextLayoutResult>()
        rows(list!!)[1].firstNotNullOf { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) }.action!!.invoke(layouts)
        assertTrue(abs(layouts[0].layoutInput.style.color.luminance() - Color(background).luminance()) > 0.5f)

        val presenter = activity.supportFragmentManager.find(MenuListFragment::class.java)!!.presenter
        val taps = rows(list!!).associate { row -> title(row) to row.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }
        fun tap(row: String) = taps.getValue(row)!!.action!!.invoke()
        // The change password row goes through the settings navigator on to the user navigator's screen.
        tap(expected[4])
        idleUntil { activity.supportFragmentManager.find(ChangePasswordFragment::class.java) != null }
        assertNotNull(activity.supportFragmentManager.find(ChangePasswordFragment::class.java))
        tap(expected[0])
        idleUntil { activity.supportFragmentManager.find(ThemeChooserFragment::class.java) != null }
        assertNotNull(activity.supportFragmentManager.find(ThemeChooserFragment::class.java))
        // The chooser lists the three themes from its view model, the app's (dark) one checked; a tap on light stores it.
        val chooser = activity.supportFragmentManager.find(ThemeChooserFragment::class.java)!!
        fun option(id: Int) = chooser.requireView().findViewById<CheckedTextView>(id)!!
        idleUntil { option(app.R.id.theme_chooser_dark).isChecked }
        assertEquals(texts.formatSpannable("label_theme_settings_title.light").toString(), option(app.R.id.theme_chooser_light).text.toString())
        option(app.R.id.theme_chooser_light).performClick()
        idleUntil { option(app.R.id.theme_chooser_light).isChecked }
        assertEquals(ThemeChooserType.LIGHT, koin.get<ThemePreferenceManager>().getSelectedThemeType())
        assertFalse(option(app.R.id.theme_chooser_dark).isChecked)

        // The settings listener's theme switch goes to the user source, which sets the app's theme.
        val themes = koin.get<ThemeController>()
        presenter.onThemeChanged(false)
        assertEquals(ThemeType.LIGHT, themes.themeTypeState.value)
        // The light theme's bottom bar: its labels stand apart from the bar's colour.
        idleUntil { themes.themeStyle.value == app.R.style.AppLightTheme }
        val light = ContextThemeWrapper(context, themes.themeStyle.value)
        val bar = NorriviaBottomNavigationView(light)
        val label = LayoutInflater.from(light).inflate(app.R.layout.item_bottom_navigation, bar, false).findViewById<TextView>(app.R.id.bottom_nav_item_text)!!
        assertTrue(abs(Color(label.currentTextColor).luminance() - Color((bar.background as ColorDrawable).color).luminance()) > 0.5f)
        presenter.onThemeChanged(true)
        assertEquals(ThemeType.DARK, themes.themeTypeState.value)
    }
}
