/*
 * Turns the result of a money transfer into the state of the result dialog. The icon depends only
 * on the status. The title and description depend first on whether the transfer is a deposit, and
 * for withdrawals on the transfer type. mapToUiState calls the three result getters on the same
 * wrapper and copies the transaction code and betshop name straight from argsData. Texts come from
 * localizationManager by key, and the icon is resolved from a theme attribute through resProvider.
 */
package app.money.result

import android.text.SpannableStringBuilder
import app.extensions.containsAny
import com.norrivia.user.R
import app.theme3.ThemeResolver
import com.bumptech.glide.c_2
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import feature.moneytransfer.result.MoneyTransferResultDialogUiState
import localization3.TextFormatter
import org.joda.time.DateTime

internal class MoneyTransferResultFormatter(
    private val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver
) {
    private val createdAt: DateTime = DateTime()

    /** The text formatter the result texts are localized with. */
    val localizer: TextFormatter
        get() = localizationManager

    /** The dialog's state: icon, title and description from the type and status, and the transaction code and betshop. */
    fun mapToUiState(data: MoneyTransferResultDialogDataWrapper) = MoneyTransferResultDialogUiState(
        headerImageRes = getResultIconRes(data),
        title = getResultTitle(data),
        description = getResultDescription(data),
        transactionCode = data.argsData.transactionCode,
        obnetiaInfo = data.argsData.obnetiaName,
        submitButtonLabel = localizationManager.formatSpannable("label_popup_okay"),
    )

    /**
     * Picks a title key from the deposit flag and the status. For example, a deposit with status
     * FAILURE gives "label_deposit_result_failure_title". Withdrawals ignore the status, so a
     * failed withdrawal still gets a requested or success title.
     */
    fun getResultTitle(data: MoneyTransferResultDialogDataWrapper): SpannableStringBuilder =
        with(data.argsData) {
            if (transferType.isDeposit) {
                // This when is used as a value, so it must cover every status. A new
                // MoneyTransferResultStatus value will need a branch here and in the other status
                // checks below.
                when (status) {
                    MoneyTransferResultStatus.SUCCESS -> localizationManager.formatSpannable("label_deposit_result_success")
                    MoneyTransferResultStatus.FAILURE -> localizationManager.formatSpannable("label_deposit_result_failure_title")
                }
            } else {
                when {
                    // Obnetia and instant withdrawals get the "requested" title; every other
                    // withdrawal type gets the success title.
                    transferType.containsAny(
                        MoneyTransferType.WITHDRAW_OBNETIA,
                        MoneyTransferType.WITHDRAW_INSTANT
                    ) -> {
                        localizationManager.formatSpannable("label_withdrawal_result_requested_title")
                    }
                    else -> {
                        localizationManager.formatSpannable("label_withdrawal_result_success_title")
                    }
                }
            }
        }

    /**
     * Resolves a theme attribute rather than a fixed drawable, so the icon follows the active
     * theme. The transfer type plays no part.
     */
    fun getResultIconRes(data: MoneyTransferResultDialogDataWrapper) =
        when (data.argsData.status) {
            MoneyTransferResultStatus.SUCCESS -> resProvider.getResourceIdForAttr(R.attr.icTransactionSuccess)
            MoneyTransferResultStatus.FAILURE -> resProvider.getResourceIdForAttr(R.attr.icTransactionFailure)
        }

    /**
     * Deposits depend on the status. Withdrawals depend only on the exact type: instant gets two
     * texts, obnetia gets the code text, and every other type gets the general success
     * description.
     */
    fun getResultDescription(data: MoneyTransferResultDialogDataWrapper): CharSequence {
        return with(data.argsData) {
            when {
                transferType.isDeposit -> when (status) {
                    // A successful deposit has no description text.
                    MoneyTransferResultStatus.SUCCESS -> ""
                    MoneyTransferResultStatus.FAILURE -> localizationManager.formatSpannable("label_deposit_result_failure_description")
                }
                else -> when {
                    // Instant withdrawals show the email info first, then the code description
                    // that obnetia withdrawals also use.
                    transferType == MoneyTransferType.WITHDRAW_INSTANT -> {
                        // The email info text and the code description text are placed into one
                        // fresh builder through c_2 calls.
                        SpannableStringBuilder().apply {
                            c_2.p(this, localizationManager.formatSpannable("label_withdrawal_result_success_email_info"))
                            c_2.n(this)
                            c_2.n(this)
                            c_2.p(this, localizationManager.formatSpannable("label_withdrawal_result_success_description_code"))
                        }
                    }
                    // Obnetia withdrawals get only the code description, without the email info
                    // that instant withdrawals add.
                    transferType == MoneyTransferType.WITHDRAW_OBNETIA -> {
                        localizationManager.formatSpannable("label_withdrawal_result_success_description_code")
                    }
                    else -> localizationManager.formatSpannable("label_withdrawal_result_success_description")
                }
            }
        }
    }
}
