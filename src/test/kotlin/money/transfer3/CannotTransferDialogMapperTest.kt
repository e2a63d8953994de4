/*
 * Checks the text CannotTransferDialogMapper builds for the money-transfer eligibility dialog. The
 * formatter echoes keys and appends any format arguments after a colon, so the asserts show which
 * keys and arguments the mapper used. Each test gets a ThemeResolver holding a themed wrapper of
 * the app context. The first test covers a withdraw dialog whose allowed types are filtered by
 * config flags. The second covers a deposit dialog with nothing allowed.
 */
package money.transfer3

import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.featureflags3.emptyUserFeatureAccountConfig
import app.theme3.ThemeResolver
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import localization3.TextFormatter
import money.transfer.eligibility.MoneyTransferEligibilityDialogDataWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CannotTransferDialogMapperTest {

    // Keys come back as their text; format arguments are appended after a colon.
    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        // Worked example: key "a" with args ("b", "c") becomes "a:b,c", and with no args just "a".
        override fun formatSpannable(key: String, vararg args: Any?) =
            SpannableStringBuilder(if (args.isEmpty()) key else key + ":" + args.joinToString(","))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each test builds its own resolver and sets its theme to the app's AppTheme.
     */
    private fun themeResolver() = ThemeResolver(ApplicationProvider.getApplicationContext()).apply {
        theme = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), app.R.style.AppTheme)
    }

    @Test
    fun withdrawDialogListsOnlyAllowedTypesWhoseConfigFlagIsOn() {
        val mapper = CannotTransferDialogMapper(formatter, themeResolver(), 1)
        val args = MoneyTransferEligibilityDialogArgsData(
            MoneyTransferType.WITHDRAW_ONLINE,
            isWithdrawBankTransferAllowed = true,
            isWithdrawObnetiaAllowed = true,
        )
        // Instant withdrawal is on and the Obnetia flag off. The asserts expect bank transfer and
        // instant listed and bet shop absent, and the methods URL passed straight through as
        // infoUrl.
        val config = emptyUserFeatureAccountConfig().copy(withdrawInstantEnabled = true, withdrawObnetiaEnabled = false, paymentMethodsUrl = "https://pay/methods")

        val state = mapper.buildDialogData(MoneyTransferEligibilityDialogDataWrapper(args, config))

        assertEquals("label_popup_cannot_withdraw_title", state.title.toString())
        val text = state.description.toString()
        // The long description takes the type as its argument, so the text starts with the key, a
        // colon and "deposit_online".
        assertTrue(text.startsWith("label_popup_cannot_withdraw_description_long:deposit_online"))
        assertTrue(text.contains("- deposit_bank_transfer"))
        assertTrue(text.contains("- withdrawal_instant"))
        assertFalse(text.contains("deposit_bet_shop"))
        // The support line closes the description.
        assertTrue(text.endsWith("label_popup_cannot_withdraw_support_full"))
        assertEquals("https://pay/methods", state.infoUrl)
    }

    @Test
    fun depositDialogWithNothingAllowedUsesShortDescription() {
        val mapper = CannotTransferDialogMapper(formatter, themeResolver(), 0)
        val args = MoneyTransferEligibilityDialogArgsData(MoneyTransferType.DEPOSIT_BANK_TRANSFER)

        val state = mapper.buildDialogData(MoneyTransferEligibilityDialogDataWrapper(args, emptyUserFeatureAccountConfig()))

        assertEquals("label_popup_cannot_deposit_title", state.title.toString())
        // With no type allowed the short description is used, followed by a blank line.
        assertTrue(state.description.toString().startsWith("label_popup_cannot_deposit_description_short\n\n"))
    }
}
