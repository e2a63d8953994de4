/*
 * Maps an instant withdrawal's result dialog args to a UI state with MoneyTransferResultFormatter.
 * The formatter echoes keys, so each text is checked as its key. The ThemeResolver is bound to the
 * app theme, and the account config and user session are empty.
 */
package app.money.result

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.featureflags3.emptyUserFeatureAccountConfig
import app.theme3.ThemeResolver
import app.user.session.EmptyUserSession
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyTransferResultFormatterTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts from a fresh graph.
        stopKoin()
    }

    @Test
    fun instantWithdrawalIsShownAsRequestedWithEmailInfoAndTheTransactionCode() {
        val resolver = ThemeResolver(ApplicationProvider.getApplicationContext()).apply {
            // The resolver's theme is a ContextThemeWrapper on AppTheme, so theme attributes
            // resolve against that style.
            theme = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), app.R.style.AppTheme)
        }
        // For WITHDRAW_INSTANT with status FAILURE, the assertions below expect the requested
        // title and the success email and code texts.
        val args = MoneyTransferResultDialogArgsData(
            MoneyTransferType.WITHDRAW_INSTANT, 25.0, transactionCode = "TX-42", status = MoneyTransferResultStatus.FAILURE,
        )

        val state = MoneyTransferResultFormatter(KeyEchoTextFormatter(), resolver)
            .mapToUiState(MoneyTransferResultDialogDataWrapper(emptyUserFeatureAccountConfig(), args, EmptyUserSession()))

        assertEquals("label_withdrawal_result_requested_title", state.title.toString())
        // The description joins two texts with a blank line between them ("\n\n").
        assertEquals("label_withdrawal_result_success_email_info\n\nlabel_withdrawal_result_success_description_code", state.description.toString())
        // The transaction code is passed through unformatted.
        assertEquals("TX-42", state.transactionCode)
        assertEquals("label_popup_okay", state.submitButtonLabel.toString())
    }
}
