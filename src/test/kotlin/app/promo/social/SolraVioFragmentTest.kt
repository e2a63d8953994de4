/*
 * Checks that the social screen opened for notifications shows the empty screen offering the games
 * app download, and that it hides its app bar. The fragment is added to a plain activity themed
 * with AppCompat. The test then waits for the title text, because the view model fills it in on
 * its own scope.
 */
package app.promo.social

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import com.norrivia.games.ui.promo.social.model.SolraVioArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import socialargs.SolraVioArgsMapper

@RunWith(RobolectricTestRunner::class)
class SolraVioFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun notificationsWithoutTheSportAppOfferItsDownloadWithoutAnAppBar() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The app bar is a material toolbar, which needs an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = SolraVioFragment().apply {
            arguments = bundleOf("args_data" to SolraVioArgsData(SolraVioArgsData.Type.NOTIFICATIONS))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The title view is in place as soon as the fragment is committed; only its text arrives
        // later.
        val title = fragment.requireView().findViewById<TextView>(R.id.emptyScreenTitle)!!
        // The view model builds the state on its own scope once the screen is active.
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            // The sleep lets the view model's background work run, and idling then runs what it
            // posted to the main thread.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The expected title is localized by the mapper from the graph with the same key, so it
        // matches whatever text that key gives.
        val texts = GlobalContext.get().get<SolraVioArgsMapper>()
        assertEquals(texts.localize("social.notifications.empty_screen.games_app.download.title").toString(), title.text.toString())
        // The notifications screen shows no app bar.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.appBar)!!.visibility)
    }
}
