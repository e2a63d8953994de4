/*
 * Hosts the limits dialog in a bare FragmentActivity under Robolectric and checks two things in
 * order. First, resuming the dialog writes the user repository's session state with a time no
 * earlier than a mark taken just before the activity was built. Second, the presenter's callbacks
 * map an account config whose text is "PLN", and that mapped state is handed to the dialog. Three
 * rows must then show the formatted limits. Koin is stopped after the test, so the next test's app
 * builds a new graph.
 */
package app.ui.peltetro

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.dispatch2.DispatchAdapter
import app.featureflags3.emptyUserFeatureAccountConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PelteTroDialogTest {

    @After
    fun tearDown() {
        // Without this, the Koin context from this run would still be registered when the next
        // test's app starts its own.
        stopKoin()
    }

    @Test
    fun limitsDialogRecordsActivityOnResumeAndShowsTheFormattedLimits() {
        val users = GlobalContext.get().get<UserManager>() as UserRepository
        // The mark is one millisecond past now, and the thread then sleeps 5 ms, so a value
        // written at resume is later than the mark. For example, with now 1000 the mark is 1001
        // and resume runs at 1005 or later, while a value written before the activity existed
        // would be at most 1000.
        val opened = System.currentTimeMillis() + 1
        Thread.sleep(5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PelteTroDialog()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        // Runs the lifecycle callbacks and other work posted by the commit before the session
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test with an exception if resume wrote no session state at all.
        assertTrue(users.sessionState.value!! >= opened)

        // The account config reaches the presenter once remote config and flags are in; its mapping, as onFirstResume
        // hands it to the dialog.
        val presenter = dialog.getPresenter() as PelteTroPresenter
        val state = PelteTroPresenterCallbacks(presenter).apply(emptyUserFeatureAccountConfig(text = "PLN"))
        // Delivers the mapped state to the dialog, then the looper is idled so any view updates
        // posted on the main thread land before the rows are read.
        DispatchAdapter(29, dialog).accept(state)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding!!
        // The daily deposit limit is written with two decimals and then the config's text as the
        // currency suffix.
        assertEquals("50000.00 PLN", binding.depositLimitDailyRow.valueText.text.toString())
        assertEquals("1500000.00 PLN", binding.amountLimitMonthlyRow.valueText.text.toString())
        // The monthly game limit is shown as hours with an "h" suffix rather than as money.
        assertEquals("550h", binding.gameLimitMonthlyRow.valueText.text.toString())
    }
}
