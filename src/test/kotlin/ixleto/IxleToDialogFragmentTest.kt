/*
 * Drives IxleToDialogFragment inside a bare FragmentActivity under Robolectric. The dialog gets a
 * bank-transfer withdrawal and two bonus names as arguments. The test waits for the description to
 * be bound, checks the listed bonuses and the proceed label, then clicks proceed. A TestObserver
 * on WithdrawEvents.bonusLossConfirmed records what the click emits.
 */
package ixleto

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.events.WithdrawEvents
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Withdrawal bonus-forfeit dialog: names the bonuses that expire; proceeding hands the withdrawal back. */
@RunWith(RobolectricTestRunner::class)
class IxleToDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listsTheExpiringBonusesAndProceedingConfirmsTheWithdrawal() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val withdrawal = WithdrawalRequestData(WithdrawalType.BANK_TRANSFER, 40.0, accountNumber = "RO49AAAA")
        // Subscribed before the dialog exists so no emission from the click can be missed.
        val confirmed = WithdrawEvents.bonusLossConfirmed.test()
        val dialog = IxleToDialogFragment().apply {
            arguments = bundleOf("args_data" to IxleToDialogArgsData(withdrawal, listOf("Spin bonus", "Cash back")))
        }
        // commitNow attaches the dialog synchronously, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        val root = dialog.requireView()
        // Views are looked up by raw resource id; the !! fails the test if the layout has no such
        // view.
        val description = root.findViewById<TextView>(2131362296)!!
        // The texts are mapped off the main thread and then bound on it.
        val deadline = System.currentTimeMillis() + 10_000
        while (description.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The expected button label is read from the dialog's own mapper's localization manager,
        // so the check holds whatever the bundled text is.
        val strings = dialog.viewModel.mapper.localizationManager
        assertTrue(description.text.toString(), description.text.contains("- Spin bonus"))
        assertTrue(description.text.toString(), description.text.contains("- Cash back"))
        val proceed = root.findViewById<TextView>(2131363200)!!
        assertEquals(strings.formatSpannable("label_popup_withdraw_lose_bonus_button_proceed").toString(), proceed.text.toString())

        proceed.performClick()
        // Draining the main looper lets the click's work run before the emission is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // assertValue demands exactly one emission, equal to the withdrawal passed in the
        // arguments.
        confirmed.assertValue(withdrawal)
    }
}
