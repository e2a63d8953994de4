/*
 * Runs the startup content provider, then opens the SPORT_PROMO screen in SingleFragmentActivity.
 * The test waits until a MibeTraFragment binding exists with its lander button gone. It compares
 * the title and one feature text with the graph's TextFormatter output. Finally it clicks the
 * store button and checks the market link started from the application context.
 */
package app.mibetra

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.navigator.AppScreenType
import databinding.FragmentSportPromoBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import localization3.TextFormatter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

/** The sports-app promo (AppScreenType.SPORT_PROMO, as OtherAppNavigator opens it) in the single-screen host. */
@RunWith(RobolectricTestRunner::class)
class MibeTraFragmentTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so each test's start builds its own graph.
        stopKoin()
    }

    /**
     * Searches the fragment tree depth-first, descending into child fragment managers, and returns
     * the first MibeTraFragment found or null.
     */
    private fun FragmentManager.promo(): MibeTraFragment? =
        fragments.firstNotNullOfOrNull { it as? MibeTraFragment ?: it.childFragmentManager.promo() }

    @Test
    fun thePromoShowsItsTextsAndTheStoreButtonOpensTheSportAppsStorePage() {
        // The app's managers start as the manifest's startup provider sets them up; the config the promo maps comes from them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(AppScreenType.SPORT_PROMO), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        // Kept outside the poll so the assertions use the binding read on the last successful
        // pass.
        var binding: FragmentSportPromoBinding? = null
        idleUntil {
            // The nullable cast keeps a missing fragment or an unset binding as null, which makes
            // the condition false and the poll go on.
            binding = activity.supportFragmentManager.promo()?.binding as FragmentSportPromoBinding?
            // The store has the app, so the state hides the lander button.
            binding?.headerLayout?.landerButton?.visibility == View.GONE
        }

        // Expected texts come from the same formatter the screen uses, so the checks hold whatever
        // language the keys resolve to.
        val texts = GlobalContext.get().get<TextFormatter>()
        assertEquals(texts.formatSpannable("label_sport_promo_title").toString(), binding!!.headerLayout.titleText.text.toString())
        // The first feature slot is expected to show the feature_4 text.
        assertEquals(texts.formatSpannable("label_sport_promo_feature_4").toString(), (binding!!.featureLayout1.textView as TextView).text.toString())
        assertEquals(View.VISIBLE, binding!!.headerLayout.playStoreButtonView.visibility)
        // The click runs synchronously, but the start may be recorded later, hence the wait below.
        binding!!.headerLayout.playStoreButtonView.performClick()
        // The started activity is looked up on the application's shadow, not on the host
        // activity's.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        idleUntil { started.peekNextStartedActivity() != null }

        // The market URI names the sports app package.
        assertEquals("market://details?id=com.norrivia.sport", started.nextStartedActivity.dataString)
    }
}
