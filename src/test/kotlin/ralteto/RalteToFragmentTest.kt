/*
 * First starts the startup content provider. Then it opens the single-fragment host on the sport
 * store screen and waits until the promo fragment's binding has its lander button hidden. Finally
 * it checks the title text and that the store button starts an activity for the sport app's store
 * page.
 */
package ralteto

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.databinding.FragmentRalteToBinding
import com.norrivia.games.navigator.AppScreenType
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

/** The sport tab's app promo (AppScreenType.SPORT_STORE, the sport tab's screen) in the single-screen host. */
@RunWith(RobolectricTestRunner::class)
class RalteToFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth-first search through child fragment managers; returns the first RalteToFragment, or
     * null if there is none.
     */
    private fun FragmentManager.lander(): RalteToFragment? =
        fragments.firstNotNullOfOrNull { it as? RalteToFragment ?: it.childFragmentManager.lander() }

    @Test
    fun theSportTabPromoShowsItsTextsAndItsStoreButtonOpensTheSportAppsStorePage() {
        // The app's managers start as the manifest's startup provider sets them up; the config the promo maps comes from them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(AppScreenType.SPORT_STORE), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        var binding: FragmentRalteToBinding? = null
        // The lambda reads the binding again each round, since the fragment may not exist yet. It
        // returns true once the lander button is gone.
        idleUntil {
            binding = activity.supportFragmentManager.lander()?.binding as FragmentRalteToBinding?
            // The store has the app, so the state hides the lander button.
            binding?.button?.visibility == View.GONE
        }

        val texts = GlobalContext.get().get<TextFormatter>()
        // The title is compared with the formatter's output for the same key, so the test holds
        // whatever text that key resolves to.
        assertEquals(texts.formatSpannable("label_sport_promo_title").toString(), binding!!.titleText.text.toString())
        assertEquals(View.VISIBLE, binding!!.playStoreButtonView.visibility)
        binding!!.playStoreButtonView.performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        idleUntil { started.peekNextStartedActivity() != null }

        // The started intent's data must be the store URI carrying the sport app's package id.
        assertEquals("market://details?id=com.norrivia.sport", started.nextStartedActivity.dataString)
    }
}
