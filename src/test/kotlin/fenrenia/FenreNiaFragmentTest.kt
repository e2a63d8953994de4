package fenrenia

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.games.R
import com.norrivia.user.feature.money.fenrenia.model.FenreNiaArgsData
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PIX deposit waiting screen: tapping the payment code copies it to the clipboard. */
@RunWith(RobolectricTestRunner::class)
class FenreNiaFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private class Configs(config: UserFeatureAccountConfig) : ConfigProvider {
        override val configFlow = flowOf(config)
        override val firstFlow = configFlow
        override val config = configFlow
        override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
        override fun observeConfigAsFlow() = configObservable
        override val appConfigFlow = configFlow
        override val userStateFlow = emptyFlow<Any>()
    }

    @Test
    fun tappingTheCodeCopiesItToTheClipboard() {
        // The account config follows remote config and feature flags, which the start fetches later; a fixed one here.
        loadKoinModules(module { single<ConfigProvider> { Configs(emptyUserFeatureAccountConfig()) } })
        // An AppCompat theme for the toolbar: the app theme's colour state lists use lStar, which this build's
        // resources (API 29 aapt) lack.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = FenreNiaFragment().apply {
            arguments = bundleOf("args_data" to FenreNiaArgsData("00020126PIX", 50.0, DateTime.now(), "tx-7"))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The screen starts following its view model's events (on the IO dispatcher) once resumed.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        fragment.requireView().findViewById<android.view.View>(R.id.copyButtonContainer)!!.performClick()

        // The view model's copy event reaches the screen through its event stream (off the main thread, then on it).
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val deadline = System.currentTimeMillis() + 10_000
        while (!clipboard.hasPrimaryClip() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("00020126PIX", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
