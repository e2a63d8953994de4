/*
 * Builds the Pix withdrawal form's UI state from the withdrawal screen state, and lists which
 * withdrawal types are offered. buildPixState reads the amount, user session and account config
 * from a WithdrawInputState. It checks the amount through amountErrorMessage and uses that single
 * result both as the field error and as the gate on the submit button. onMapConfigToState seeds a
 * WithdrawState from the config's default amounts. onMapSharedStateToWithdrawState then overlays
 * the eligibility result on that state.
 */
package withdrawal.presentation

import android.text.SpannableStringBuilder
import balance.BalanceUiStateMapper
import base.list.BaseUiMapper
import com.bumptech.glide.SharedUtils
import com.norrivia.user.data.rest.model.ApiIdentityDocumentType
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import app.featureflags3.UserFeatureAccountConfig
import localization3.TextFormatter
import app.money.transfer.MoneyTransferHeaderMapper
import app.theme3.ThemeResolver
import app.text.spans.SpannablePart
import tax.TaxCalculator
import feature.money.transfer.MoneyTransferFormUiState
import app.consent.UserManager
import app.balance.getCashBalance
import withdrawstate.WithdrawInputState
import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import java.text.DecimalFormat

class PixWithdrawMapper(
    private val userManager: UserManager,
    localizationManager: TextFormatter,
    private val balanceMapper: BalanceUiStateMapper,
    private val headerMapper: MoneyTransferHeaderMapper,
    private val taxMapper: TaxCalculator,
    private val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager, 0) {

    /**
     * The localized phrase for key is passed as the argument of the "deposit_more_info" template.
     * The same phrase is then handed to appendStyledSpans with a typeface, a color and the given
     * url, so that this part of the text is styled as the link.
     */
    fun buildMoreInfoText(key: String, url: String): SpannableStringBuilder {
        val moreInfo = localizationManager.formatSpannable(key)
        return SpannableStringBuilder(localizationManager.formatSpannable("deposit_more_info", moreInfo)).apply {
            SharedUtils.appendStyledSpans(
                this,
                SpannablePart(
                    text = moreInfo,
                    typeface = resProvider.getTypeface(2130970467),
                    textColor = resProvider.getColor(2130970937),
                    linkUrl = url
                )
            )
        }
    }

    fun buildPixState(state: WithdrawInputState): MoneyTransferFormUiState {
        val withdrawState = state.withdrawState
        val amount = withdrawState.pixWithdrawAmount
        val userSession = state.userSession
        val accountConfig = state.accountConfig
        // Computed once and used twice below: as amountError and in submitEnabled. The field error
        // and the button's enabled state therefore always agree.
        val errorMessage = amountErrorMessage(
            state,
            amount,
            userSession.getCashBalance(),
            accountConfig.withdrawPixMinAmount,
            accountConfig.withdrawPixMaxAmount
        )
        return MoneyTransferFormUiState(
            type = MoneyTransferType.WITHDRAW_PIX,
            headerUiState = headerMapper.toUiState(MoneyTransferType.WITHDRAW_PIX, withdrawState.expandedType),
            topDescription = formatString("label_withdrawal_pix_top_description"),
            cpfHint = formatString("register_hint_cpf"),
            cpfValue = userSession.getDetails()
                ?.identityDocuments
                ?.firstOrNull { it.type == ApiIdentityDocumentType.IDENTITY_CARD }
                ?.number
                ?: "-",
            amountHint = formatString("label_withdrawal_amount_hint"),
            amount = withdrawState.pixWithdrawAmount,
            amountCurrency = accountConfig.currency,
            amountFormat = accountConfig.moneyFormat,
            amountError = errorMessage,
            submitText = formatString("label_account_withdraw"),
            submitLoading = withdrawState.pixWithdrawLoading,
            submitEnabled = errorMessage == null && !withdrawState.isAnyLoading,
            description = SpannableStringBuilder(formatSpannable("label_withdrawal_pix_description")).apply {
                // The link value here is the fixed string "withdraw_pix_more_info", not a URL
                // taken from config as in buildMoreInfoText.
                SharedUtils.appendStyledSpans(
                    this,
                    SpannablePart(
                        text = formatSpannable("label_withdrawal_pix_description_param_1"),
                        typeface = resProvider.getTypeface(2130970467),
                        textColor = resProvider.getColor(2130970937),
                        linkUrl = "withdraw_pix_more_info"
                    )
                )
            }
        )
    }

    fun amountErrorMessage(
        state: WithdrawInputState,
        amount: Double,
        balance: Double?,
        min: Double,
        max: Double
    ): SpannableStringBuilder? {
        // The ceiling is the cash balance, capped at the configured max, and it is the max itself
        // when the balance is null. For example, with max 200: a balance of 50 gives 50, a balance
        // of 300 gives 200, and a null balance gives 200.
        val upperBound = minOf(balance ?: max, max)
        return when {
            // The minimum is tested first, so an amount below min reports the min error even when
            // the balance is also below min. With min 10 and balance 5, an amount of 3 cites the
            // minimum 10, while an amount of 7 cites the maximum 5. Amounts equal to either bound
            // pass.
            amount < min -> {
                localizationManager.formatSpannable("input_error_amount_less_than_min", min, state.accountConfig.currency)
            }

            amount > upperBound -> {
                localizationManager.formatSpannable("input_error_amount_greater_than_max", upperBound, state.accountConfig.currency)
            }

            else -> null
        }
    }

    /** The state a loaded config starts the screen with: no type open, each type at its default amount. */
    fun onMapConfigToState(config: UserFeatureAccountConfig): WithdrawState = WithdrawState(
        expandedType = null,
        instantWithdrawAmount = config.withdrawInstantDefaultAmount,
        obnetiaWithdrawAmount = config.withdrawObnetiaDefaultAmount,
        bankWithdrawAmount = config.withdrawBankTransferDefaultAmount,
        onlineWithdrawAmount = config.withdrawOnlineDefaultAmount,
        pixWithdrawAmount = config.withdrawPixDefaultAmount,
        bankAccountReferenceStateType = WithdrawBankAccountReferenceStateType.DEFAULT,
        moneyFormat = config.moneyFormat as? DecimalFormat,
        isLoading = false,
    )

    /** The screen's state with what the eligibility decides: a request may go out, or the ID verification area shows. */
    fun onMapSharedStateToWithdrawState(data: WithdrawInputData): WithdrawState = data.state.copy(
        withdrawalRequestEligible = data.eligibility.isEligible,
        showIdVerificationArea = !data.eligibility.isEligible,
    )

    companion object {
        @JvmField
        val amountOptions = listOf(1, 2, 3)

        @JvmStatic
        fun availableWithdrawTypes(
            accountConfig: UserFeatureAccountConfig,
            isTransaksPaymentSupported: Boolean
        ): ArrayList<MoneyTransferType> {
            // The order of the result follows the order of these checks, not the config. Each type
            // is added at most once, and the list is empty when nothing is enabled. The Transaks
            // type depends on the caller's flag rather than on the account config.
            val list = ArrayList<MoneyTransferType>()
            if (accountConfig.withdrawInstantEnabled) {
                list.add(MoneyTransferType.WITHDRAW_INSTANT)
            }
            if (accountConfig.withdrawObnetiaEnabled) {
                list.add(MoneyTransferType.WITHDRAW_OBNETIA)
            }
            if (accountConfig.withdrawOnlineEnabled) {
                list.add(MoneyTransferType.WITHDRAW_ONLINE)
            }
            if (accountConfig.hasWithdrawBankTransferEnabled) {
                list.add(MoneyTransferType.WITHDRAW_BANK_TRANSFER)
            }
            if (isTransaksPaymentSupported) {
                list.add(MoneyTransferType.WITHDRAW_TRANSAKS)
            }
            if (accountConfig.fenretiaEnabled) {
                list.add(MoneyTransferType.WITHDRAW_FENRETIA)
            }
            if (accountConfig.withdrawPixEnabled) {
                list.add(MoneyTransferType.WITHDRAW_PIX)
            }
            return list
        }
    }
}
