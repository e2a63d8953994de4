/*
 * Tests TaxCalculator with a localization manager that holds only the labels the rows use, so each
 * row's label and value can be compared as plain text. The withdrawal cases build a three-row
 * state of tax, fee and net amount and check how the rows shift when tax is off or a free
 * withdrawal is left. One case checks the tiered tax sum directly, and another checks that
 * switching tax off gives no deposit state at all.
 */
package tax

import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.user.data.model.WithdrawalFeePaymentMethodType
import com.norrivia.user.data.model.WithdrawalFeeSetting
import com.norrivia.user.data.model.WithdrawalFeeType
import com.norrivia.user.data.model.WithdrawalFees
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class TaxCalculatorTest {

    /**
     * Only these keys are translated, so the expected labels below are exactly these strings; the
     * percentage template fills "{string}" with the fee value.
     */
    private val strings = mapOf(
        "label_withdrawal_tax_amount_title" to "Tax",
        "label_withdrawal_fee_status_fee_title" to "Fee",
        "label_withdrawal_tax_withdraw_amount_title" to "You get",
        "label_withdrawal_fee_status_fee_value_no_fee" to "No fee",
        "label_withdrawal_fee_status_fee_value_percentage" to "{string}%",
        "label_withdrawal_tax_conditions" to "Tax conditions",
    )
    /**
     * The localization manager reads a fixed state flow, so translations are ready as soon as the
     * calculator is built.
     */
    private val calculator = TaxCalculator(
        LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(strings))))
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withdrawalWithTaxAndPercentageFeeGivesTaxFeeAndNetRows() {
        // One free withdrawal is allowed and one is used, so none is left and the online
        // percentage fee applies.
        val fees = WithdrawalFees(
            isEnabled = true, freeWithdrawalsLimit = 1, freeWithdrawalsUsed = 1, periodEnd = null,
            feeSettings = mapOf(WithdrawalFeePaymentMethodType.ONLINE to WithdrawalFeeSetting(WithdrawalFeeType.PERCENTAGE, 0.02)),
        )
        // Tiers run from 0 to 1000 at 0.1 and from 1000, open-ended, with 100 fixed plus 0.2. So
        // 1500 gives 100 + 500 × 0.2 = 200 tax.
        val state = calculator.buildWithdrawalTaxState(
            1500.0, "EUR", config(withdrawTax = "0|1000|0|0.1|1000|0|100|0.2"), fees, MoneyTransferType.WITHDRAW_ONLINE
        )!!

        assertEquals("Tax", state.item1UiState!!.label.toString())
        assertEquals("200.00", state.item1UiState!!.value.toString())
        // The fee row shows the setting's value through the "{string}%" template and carries no
        // currency.
        assertEquals("0.02%", state.item2UiState!!.value.toString())
        assertNull(state.item2UiState!!.currency)
        // This fits 1500 − 200 tax = 1300, less 0.02 × 1300 = 26, which gives 1274.
        assertEquals("1274.00", state.item3ViewModel!!.value.toString())
        assertEquals("Tax conditions", state.infoLabel.toString())
    }

    @Test
    fun freeWithdrawalLeftMakesFeeZeroAndNetRowMovesUp() {
        // None of the three free withdrawals is used, so the fixed fee of 5 is not charged.
        val fees = WithdrawalFees(
            isEnabled = true, freeWithdrawalsLimit = 3, freeWithdrawalsUsed = 0, periodEnd = null,
            feeSettings = mapOf(WithdrawalFeePaymentMethodType.BANK_TRANSFER to WithdrawalFeeSetting(WithdrawalFeeType.FIXED_AMOUNT, 5.0)),
        )
        val state = calculator.buildWithdrawalTaxState(
            100.0, "EUR", config(withdrawTax = null, taxOn = false), fees, MoneyTransferType.WITHDRAW_BANK_TRANSFER
        )!!

        // With tax off there is no tax row, so the fee row comes first.
        assertEquals("No fee", state.item1UiState!!.value.toString())
        assertEquals("You get", state.item2UiState!!.label.toString())
        assertEquals("100.00", state.item2UiState!!.value.toString())
        // Only two rows are filled, so the third is null.
        assertNull(state.item3ViewModel)
    }

    @Test
    fun tiersMatchAboveLowerUpToUpperAndZeroUpperIsOpenEnded() {
        val tiers = "0|1000|0|0.1|1000|0|100|0.2"
        // 1000 still falls in the first tier because its upper bound is inclusive: 1000 × 0.1 =
        // 100.
        assertEquals(100.0, calculator.tieredAmount(tiers, 1000.0), 1e-9)
        assertEquals(100.0 + 9000 * 0.2, calculator.tieredAmount(tiers, 10000.0), 1e-9)
        // Zero lies on the first tier's lower bound, which is exclusive, so no tier matches and
        // the tax is 0.
        assertEquals(0.0, calculator.tieredAmount(tiers, 0.0), 1e-9)
    }

    @Test
    fun depositTaxOffGivesNoState() {
        // Both tax flags are off here, so no deposit state is built.
        assertNull(calculator.buildDepositTaxState(50.0, "EUR", config(withdrawTax = null, taxOn = false)))
    }

    /** A config with every field at its type's empty value, then the tax fields set. */
    private fun config(withdrawTax: String?, taxOn: Boolean = true): UserFeatureAccountConfig =
        emptyUserFeatureAccountConfig(money = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)))
            .copy(withdrawTaxEnabled = taxOn, withdrawTaxLimits = withdrawTax, depositTaxEnabled = false)
}
