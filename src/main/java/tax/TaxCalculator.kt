/*
 * Builds the rows and info text of a tax and fee summary for deposits and withdrawals from account
 * configuration. Both builders get tax from tieredAmount, which parses a pipe-separated tier
 * string, and format money through a copy of the config's NumberFormat set to a chosen rounding
 * mode. The withdrawal builder also picks a fee setting by transfer type, waives the fee while
 * free withdrawals remain, and writes an info text whose wording depends on fee type and on
 * whether a period end exists. Labels come from the injected TextFormatter, and no state is kept
 * between calls.
 */
package tax

import android.text.SpannableStringBuilder
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.model.WithdrawalFeePaymentMethodType
import com.norrivia.user.data.model.WithdrawalFeeType
import com.norrivia.user.data.model.WithdrawalFees
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import localization3.TextFormatter
import org.joda.time.DateTime
import org.joda.time.Duration

class TaxCalculator(private val localizationManager: TextFormatter) {

    /**
     * Net and tax rows round in opposite directions so that, with a two-decimal format, they still
     * add up: amount 100 and tax 0.125 show 99.87 (HALF_DOWN) and 0.13 (HALF_UP).
     */
    fun buildDepositTaxState(
        amount: Double,
        currency: String?,
        featureAccountConfig: UserFeatureAccountConfig
    ): TaxUiState? {
        // Disabled deposit tax gives no state at all rather than zero-valued rows.
        if (!featureAccountConfig.depositTaxEnabled) return null

        val tax = tieredAmount(tiers = featureAccountConfig.depositTaxLimits, value = amount)
        val item1 = TaxItemUiState(
            label = localizationManager.formatSpannable(key = "label_deposit_tax_deposit_amount_title"),
            value = featureAccountConfig.moneyFormat.withRoundingMode(RoundingMode.HALF_DOWN).format(amount - tax),
            currency = currency,
        )
        val item2 = TaxItemUiState(
            label = localizationManager.formatSpannable(key = "label_deposit_tax_amount_title"),
            value = featureAccountConfig.moneyFormat.withRoundingMode(RoundingMode.HALF_UP).format(tax),
            currency = currency,
        )

        return TaxUiState(
            item1UiState = item1,
            item2UiState = item2,
            item3ViewModel = null,
            infoLabel = featureAccountConfig.depositTaxInfoLabel,
        )
    }

    /**
     * Tiers are groups of four numbers, lower|upper|base|rate, and the first tier whose range
     * holds the value wins. The range excludes the lower bound and includes the upper. With
     * "0|1000|0|0.1|1000|0|100|0.2" and value 1500, the first tier fails (1500 > 1000), the second
     * is open-ended, so the result is 100 + 500 * 0.2 = 200.
     */
    fun tieredAmount(tiers: String?, value: Double): Double {
        if (tiers == null) return 0.0

        // A short last group still forms a tier, because valueAt turns missing fields into 0.0.
        tiers
            .split('|')
            .chunked(4) { pack ->
                TaxTier(
                    lowerBound = valueAt(0, pack),
                    upperBound = valueAt(1, pack),
                    baseAmount = valueAt(2, pack),
                    rate = valueAt(3, pack)
                )
            }
            .forEach { t ->
                // An upper bound of 0 leaves the tier open-ended.
                if (value > t.lowerBound && (value <= t.upperBound || t.upperBound == 0.0))
                    // Tiers are checked in string order, so with overlapping ranges the earlier
                    // one decides.
                    return t.baseAmount + ((value - t.lowerBound) * t.rate)
            }

        // Reached when no range holds the value, e.g. a value of 0 or less against a lowest bound
        // of 0.
        return 0.0
    }

    /**
     * Builds up to three rows (tax, fee, net amount) plus an info text. It returns null when
     * neither the tax row nor the fee row exists.
     */
    fun buildWithdrawalTaxState(
        amount: Double,
        currency: String?,
        featureAccountConfig: UserFeatureAccountConfig,
        withdrawalFees: WithdrawalFees?,
        transferType: MoneyTransferType,
    ): TaxUiState? {

        val tax = if (featureAccountConfig.withdrawTaxEnabled) {
            // Tax is rounded to whole units half-up (12.5 becomes 13), and the fee and net amount
            // below are based on this rounded value.
            tieredAmount(
                tiers = featureAccountConfig.withdrawTaxLimits,
                value = amount
            )
                .let { BigDecimal(it) }
                .setScale(0, RoundingMode.HALF_UP)
                .toDouble()
        }
        else {
            0.0
        }

        // Transfer types without a case here, a null withdrawalFees, or a missing entry all leave
        // no fee setting.
        val feeSetting = when (transferType) {
            MoneyTransferType.WITHDRAW_ONLINE -> withdrawalFees?.feeSettings?.get(WithdrawalFeePaymentMethodType.ONLINE)
            MoneyTransferType.WITHDRAW_OBNETIA -> withdrawalFees?.feeSettings?.get(WithdrawalFeePaymentMethodType.OBNETIA)
            MoneyTransferType.WITHDRAW_BANK_TRANSFER -> withdrawalFees?.feeSettings?.get(WithdrawalFeePaymentMethodType.BANK_TRANSFER)
            MoneyTransferType.WITHDRAW_FENRETIA -> withdrawalFees?.feeSettings?.get(WithdrawalFeePaymentMethodType.FENRETIA_CARD)
            MoneyTransferType.WITHDRAW_INSTANT -> withdrawalFees?.feeSettings?.get(WithdrawalFeePaymentMethodType.INSTANT)
            else -> null
        }

        val isWithdrawalFeeVisible = withdrawalFees != null && withdrawalFees.isEnabled && feeSetting != null
        // The fee is waived while used is below the limit: used 2 of 3 is free, used 3 of 3 is
        // charged, and a limit of 0 never gives a free withdrawal.
        val hasDepositsToMakeFreeFee = withdrawalFees != null && withdrawalFees.freeWithdrawalsUsed < withdrawalFees.freeWithdrawalsLimit
        val fee = if (feeSetting != null && !hasDepositsToMakeFreeFee && feeSetting.value != 0.0) {
            when (feeSetting.type) {
                WithdrawalFeeType.FIXED_AMOUNT -> feeSetting.value
                // The percentage is a fraction applied to the amount after tax: amount 1000, tax
                // 100 and value 0.02 give a fee of 18.
                WithdrawalFeeType.PERCENTAGE -> (amount - tax) * feeSetting.value
                else -> 0.0
            }
        } else {
            0.0
        }

        val item1 = if (featureAccountConfig.withdrawTaxEnabled) {
            TaxItemUiState(
                label = localizationManager.formatSpannable(key = "label_withdrawal_tax_amount_title"),
                value = featureAccountConfig.moneyFormat.withRoundingMode(RoundingMode.HALF_UP).format(tax),
                currency = currency
            )
        } else null

        val item2 = if (isWithdrawalFeeVisible) {
            val isPercentage = feeSetting?.type == WithdrawalFeeType.PERCENTAGE
            // A fee setting with value 0 shows the same no-fee text as a waived fee.
            val hasNoFee = hasDepositsToMakeFreeFee || feeSetting?.value == 0.0

            val itemValue: CharSequence = when {
                hasNoFee ->
                    localizationManager.formatSpannable(
                        key = "label_withdrawal_fee_status_fee_value_no_fee",
                    )

                isPercentage ->
                    localizationManager.formatSpannable(
                        key = "label_withdrawal_fee_status_fee_value_percentage",
                        feeSetting?.value,
                        featureAccountConfig.moneyFormat.format(fee),
                        currency
                    )

                else -> featureAccountConfig.moneyFormat.format(fee)
            }

            // Only the plain fixed amount gets a separate currency, because the percentage text
            // passes the currency into its own arguments.
            val itemCurrency = when {
                hasNoFee -> null
                isPercentage -> null
                else -> { currency }
            }

            TaxItemUiState(
                label = localizationManager.formatSpannable(key = "label_withdrawal_fee_status_fee_title"),
                value = itemValue,
                currency = itemCurrency,
            )
        } else null

        // Net amount is amount minus rounded tax minus fee, rounded half-down: 1000 - 100 - 18
        // shows 882.
        val item3 = TaxItemUiState(
            label = localizationManager.formatSpannable(key = "label_withdrawal_tax_withdraw_amount_title"),
            currency = currency,
            value = featureAccountConfig.moneyFormat.withRoundingMode(RoundingMode.HALF_DOWN).format(
                amount - tax - fee,
            ),
        )

        val info = SpannableStringBuilder()
        // Info about free withdrawals is written only while the fee row is shown and the current
        // withdrawal is still free.
        if (isWithdrawalFeeVisible && hasDepositsToMakeFreeFee && feeSetting != null && withdrawalFees != null) {
            info.append(
                when {
                    feeSetting.value == 0.0 ->
                        localizationManager.formatSpannable(
                            key = "label_withdrawal_fee_status_info_no_fee_for_payment_method"
                        )

                    // Arguments are the ordinal of this free withdrawal (used + 1), the limit
                    // twice, the time left until the period ends, and the fee as a percent (0.02
                    // is shown as 2). With used 1 and limit 3, the ordinal is 2 and the limit is
                    // 3.
                    withdrawalFees.periodEnd != null &&
                            feeSetting.type == WithdrawalFeeType.PERCENTAGE ->
                        localizationManager.formatSpannable(
                            key = "label_withdrawal_fee_status_info_available_with_percentage",
                            withdrawalFees.freeWithdrawalsUsed + 1,
                            withdrawalFees.freeWithdrawalsLimit,
                            withdrawalFees.freeWithdrawalsLimit,
                            formatRelativeTime(time = withdrawalFees.periodEnd),
                            featureAccountConfig.moneyFormat.format(feeSetting.value * 100)
                        )

                    // The fixed fee is passed with its currency appended as one string.
                    withdrawalFees.periodEnd != null &&
                            feeSetting.type == WithdrawalFeeType.FIXED_AMOUNT ->
                        localizationManager.formatSpannable(
                            key = "label_withdrawal_fee_status_info_available_with_fixed_amount",
                            withdrawalFees.freeWithdrawalsUsed + 1,
                            withdrawalFees.freeWithdrawalsLimit,
                            withdrawalFees.freeWithdrawalsLimit,
                            formatRelativeTime(time = withdrawalFees.periodEnd),
                            "${featureAccountConfig.moneyFormat.format(feeSetting.value)} $currency"
                        )

                    // Without a period end, the variants leave out the remaining-time argument.
                    withdrawalFees.periodEnd == null &&
                            feeSetting.type == WithdrawalFeeType.PERCENTAGE ->
                        localizationManager.formatSpannable(
                            key = "label_withdrawal_fee_status_info_available_with_percentage_no_period",
                            withdrawalFees.freeWithdrawalsUsed + 1,
                            withdrawalFees.freeWithdrawalsLimit,
                            withdrawalFees.freeWithdrawalsLimit,
                            featureAccountConfig.moneyFormat.format(feeSetting.value * 100)
                        )

                    withdrawalFees.periodEnd == null &&
                            feeSetting.type == WithdrawalFeeType.FIXED_AMOUNT ->
                        localizationManager.formatSpannable(
                            key = "label_withdrawal_fee_status_info_available_with_fixed_amount_no_period",
                            withdrawalFees.freeWithdrawalsUsed + 1,
                            withdrawalFees.freeWithdrawalsLimit,
                            withdrawalFees.freeWithdrawalsLimit,
                            "${featureAccountConfig.moneyFormat.format(feeSetting.value)} $currency"
                        )

                    else -> ""
                }
            )
        }

        // Two line breaks separate the fee info from the tax conditions. The trim below removes
        // them when either part is empty.
        info.appendLine()
        info.appendLine()
        if (featureAccountConfig.withdrawTaxEnabled) {
            info.append(localizationManager.formatSpannable(key = "label_withdrawal_tax_conditions"))
        }

        if (item1 == null && item2 == null) return null

        // When a row is missing, the later rows move up so the net amount always follows directly.
        // All three slots are used only when both the tax and fee rows exist.
        return when {
            item1 == null -> TaxUiState(
                item1UiState = item2,
                item2UiState = item3,
                item3ViewModel = null,
                infoLabel = info.trim(),
            )

            item2 == null -> TaxUiState(
                item1UiState = item1,
                item2UiState = item3,
                item3ViewModel = null,
                infoLabel = info.trim(),
            )

            else -> TaxUiState(
                item1UiState = item1,
                item2UiState = item2,
                item3ViewModel = item3,
                infoLabel = info.trim(),
            )
        }
    }

    companion object {
        /**
         * Missing or non-numeric entries read as 0.0, so a bad field acts as a zero bound, base or
         * rate.
         */
        @JvmStatic
        fun valueAt(index: Int, values: List<String>): Double =
            values.getOrNull(index)?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun NumberFormat.withRoundingMode(mode: RoundingMode): NumberFormat {
            // The rounding mode is set on a clone, so the shared moneyFormat keeps its own mode
            // for the other calls that format with it directly.
            val clonedFormat = clone() as NumberFormat
            clonedFormat.roundingMode = mode
            return clonedFormat
        }
    }

    /**
     * Measures from now to the given time and names one truncated unit. For example, 90 minutes
     * gives "1" with the hour label, 150 minutes gives 2 hours, and 30 hours gives 1 day.
     */
    fun formatRelativeTime(time: DateTime?): String {
        val now = DateTime()
        val duration = Duration(now, time)
        return when {
            // Matches any span from 60 to 119 seconds, since the millisecond count is divided down
            // to whole minutes.
            duration.millis.div(60000L) == 1L -> "1 ${localizationManager.formatSpannable(key = "label_minute")}"
            // Under one hour, including zero or negative spans for times already past, the count
            // is in minutes.
            duration.standardHours <= 0L -> "${duration.millis.div(60000L)} ${localizationManager.formatSpannable(key = "label_minutes")}"
            duration.standardHours == 1L -> "1 ${localizationManager.formatSpannable(key = "label_hour")}"
            duration.standardDays <= 0L -> "${duration.standardHours} ${localizationManager.formatSpannable(key = "label_hours")}"
            duration.standardDays == 1L -> "1 ${localizationManager.formatSpannable(key = "label_day")}"
            else -> "${duration.standardDays} ${localizationManager.formatSpannable(key = "label_days")}"
        }
    }
}
