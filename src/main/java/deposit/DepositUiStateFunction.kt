/*
 * Maps deposit data into screen state inside a reactive stream; kind fixes which mapping an
 * instance runs. Kind 0 reads only the account config and pairs each method's localized title with
 * its more-info URL. Any other kind expects a DepositDataWrapper and builds one section for each
 * deposit type the mapper reports as available. Online and Fenretia become expandable sections and
 * Pix a form built by pixForm; they share the same inclusive amount check and the loading flag
 * that disables submit.
 */
package deposit

import app.balance.getCashBalance
import app.featureflags3.UserFeatureAccountConfig
import app.money.DepositDataWrapper
import app.money.DepositMoreInfoState
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferExpandableUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import android.text.SpannableStringBuilder
import com.norrivia.user.data.rest.model.ApiIdentityDocumentType
import feature.money.transfer.MoneyTransferFormUiState
import io.reactivex.rxjava3.functions.Function
import money.transfer.MoneyTransferFragmentScreenUiState
import money.transfer2.MoneyTransferDepositMapper

/**
 * The deposit screen's mapping steps, by [kind]: 0 builds the section links (more-info titles and
 * URLs of each method) from the account config; 1 builds the screen from the combined user,
 * config, state, eligibility and Transaks flag: the balance, the methods the config enables and the
 * amount sections of the online, Fenretia and Pix deposits.
 */
class DepositUiStateFunction(
    @JvmField val mapper: MoneyTransferDepositMapper,
    @JvmField val kind: Int,
) : Function<Any, Any> {

    /**
     * value is cast according to kind, so an instance wired to the wrong stream fails with a
     * ClassCastException.
     */
    override fun apply(value: Any): Any {
        // Every kind other than 0, not only 1, falls through to the full-screen mapping.
        if (kind == 0) {
            val config = value as UserFeatureAccountConfig
            // Arguments go by position, mostly a title followed by its URL; the first and last are
            // texts with no URL.
            return DepositMoreInfoState(
                mapper.formatSpannable("label_deposit_title"),
                mapper.formatSpannable("deposit_online"),
                config.depositOnlineMoreInfoUrl,
                mapper.formatSpannable("deposit_bank_transfer"),
                config.depositBankMoreInfoUrl,
                mapper.formatSpannable("deposit_bet_shop"),
                config.depositObnetiaMoreInfoUrl,
                mapper.formatSpannable("deposit_payspot"),
                config.depositPaySpotMoreInfoUrl,
                mapper.formatSpannable("label_deposit_fenretia_title"),
                config.depositFenretiaMoreInfoUrl,
                mapper.formatSpannable("label_deposit_did_copy_message"),
            )
        }
        val data = value as DepositDataWrapper
        val config = data.config
        val state = data.state
        // The order of this list sets the order of the sections, and the same list is handed to
        // the screen state beside them.
        val types = MoneyTransferDepositMapper.getAvailableDepositTypes(config, data.transaksEnabled)
        val uiStates = ArrayList<MoneyTransferBaseUiState>()
        for (type in types) {
            // Pix uses its own form shape, so it is built separately and skips the
            // expandable-section logic below.
            if (type == MoneyTransferType.DEPOSIT_PIX) {
                uiStates.add(pixForm(data))
                continue
            }
            // Types other than online, Fenretia and Pix get no section; continue inside the when
            // jumps to the next type.
            val amount = when (type) {
                MoneyTransferType.DEPOSIT_ONLINE -> state.onlineDepositAmount
                MoneyTransferType.DEPOSIT_FENRETIA -> state.fenretiaDepositAmount
                else -> continue
            }
            // Only online or Fenretia reach here, so the else branches pick the Fenretia limits.
            val min = if (type == MoneyTransferType.DEPOSIT_ONLINE) config.depositOnlineMinAmount else config.depositFenretiaMinAmount
            val max = if (type == MoneyTransferType.DEPOSIT_ONLINE) config.depositOnlineMaxAmount else config.depositFenretiaMaxAmount
            // The bounds are inclusive. For example, with min 10 and max 500, an amount of 5 gives
            // the min error and 600 the max error, while 10 and 500 pass.
            val amountError = when {
                amount < min -> mapper.formatSpannable("input_error_amount_less_than_min", min, config.currency)
                amount > max -> mapper.formatSpannable("input_error_amount_greater_than_max", max, config.currency)
                else -> null
            }
            // Submit is enabled only with no amount error and no request in flight; while loading,
            // it shows its loading state.
            uiStates.add(
                MoneyTransferExpandableUiState(
                    type = type,
                    headerUiState = mapper.headerMapper.toUiState(type, state.expandedType),
                    depositHint = mapper.formatSpannable("deposit_amount"),
                    currency = config.currency,
                    amount = amount,
                    amountFormat = config.moneyFormat,
                    amountError = amountError,
                    submitLabel = mapper.formatSpannable("deposit_button"),
                    submitEnabled = amountError == null && !state.isLoading,
                    submitLoading = state.isLoading,
                )
            )
        }
        // The two trailing nulls leave the screen state's last two fields empty.
        return MoneyTransferFragmentScreenUiState(
            mapper.balanceMapper.map(data.user.getCashBalance(), config),
            types,
            uiStates,
            null,
            null,
        )
    }

    /**
     * The Pix section: the player's CPF (the first identity card's number, "-" without one) and the
     * Pix amount checked against the config's Pix min and max; its description opens the contact dialog.
     */
    private fun pixForm(data: DepositDataWrapper): MoneyTransferFormUiState {
        val config = data.config
        val state = data.state
        // The Pix amount is read from the state's fenreNiaAmount field.
        val amount = state.fenreNiaAmount
        // This is the same inclusive check as the expandable sections, but against the Pix limits.
        val amountError = when {
            amount < config.depositPixMinAmount -> mapper.formatSpannable("input_error_amount_less_than_min", config.depositPixMinAmount, config.currency)
            amount > config.depositPixMaxAmount -> mapper.formatSpannable("input_error_amount_greater_than_max", config.depositPixMaxAmount, config.currency)
            else -> null
        }
        // Hints and submit text are turned into plain Strings here, which drops any spans; the
        // expandable sections keep theirs.
        return MoneyTransferFormUiState(
            type = MoneyTransferType.DEPOSIT_PIX,
            headerUiState = mapper.headerMapper.toUiState(MoneyTransferType.DEPOSIT_PIX, state.expandedType),
            topDescription = null,
            cpfHint = mapper.formatSpannable("register_hint_cpf").toString(),
            cpfValue = data.user.getDetails()?.identityDocuments
                ?.firstOrNull { it.type == ApiIdentityDocumentType.IDENTITY_CARD }?.number ?: "-",
            amountHint = mapper.formatSpannable("deposit_amount").toString(),
            amount = amount,
            amountCurrency = config.currency,
            amountFormat = config.moneyFormat,
            amountError = amountError,
            submitText = mapper.formatSpannable("deposit_button").toString(),
            submitLoading = state.isLoading,
            submitEnabled = amountError == null && !state.isLoading,
            description = SpannableStringBuilder(),
        )
    }
}
