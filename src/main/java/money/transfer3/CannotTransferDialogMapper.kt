/*
 * Builds the UI state for a dialog shown when a money transfer cannot go ahead, in a deposit or a
 * withdrawal form picked by kind. buildDialogData picks the string keys and the list of allowed
 * types. buildDialog formats the title, a description listing the allowed types, a support text
 * with a styled payment methods part, and the help link. describeType turns a MoneyTransferType
 * into localized text, both for that list and for the description's argument. The formatter and
 * theme resolver are shared fields, so the three-argument constructor must have run before
 * buildDialogData is called.
 */
package money.transfer3

import android.text.SpannableStringBuilder
import app.di.StringUtils.capitalizeFirst
import app.text.spans.SpannablePart
import app.theme3.ThemeResolver
import com.bumptech.glide.c_2
import com.norrivia.user.R
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import localization3.TextFormatter
import money.transfer.eligibility.MoneyTransferEligibilityDialogDataWrapper
import money.transfer.eligibility.MoneyTransferEligibilityDialogUiState

class CannotTransferDialogMapper(
    private val localizationManager: TextFormatter,
) {
    // 0 builds the deposit dialog, any other value the withdrawal dialog
    private var kind: Int = 0
    /**
     * localizer and resProvider are set only by the secondary constructor. After the primary
     * constructor alone, buildDialog throws UninitializedPropertyAccessException on its first read
     * of localizer.
     */
    private lateinit var localizer: TextFormatter
    private lateinit var resProvider: ThemeResolver

    /**
     * The same formatter goes to the primary constructor and to localizer, so describeType (which
     * reads localizationManager) and buildDialog format through one object.
     */
    constructor(
        localizationManager: TextFormatter,
        resProvider: ThemeResolver,
        kind: Int,
    ) : this(localizationManager) {
        this.kind = kind
        this.localizer = localizationManager
        this.resProvider = resProvider
    }

    /**
     * The two branches differ only in their keys and allowed list. Both pass a span count of 1 and
     * take the help URL from data.config.
     */
    internal fun buildDialogData(data: MoneyTransferEligibilityDialogDataWrapper) =
        when (kind) {
            0 ->
                buildDialog(
                    titleKey = "label_popup_cannot_deposit_title",
                    argsDataWrapper = data,
                    allowedTypesTitleKeyFull = "label_popup_cannot_deposit_description_long",
                    allowedTypesTitleKeyShort = "label_popup_cannot_deposit_description_short",
                    allowedTypesTitleSpanCount = 1,
                    allowedTypes = data.getAllowedDepositsIds(),
                    supportTextKeyFull = "label_popup_cannot_deposit_support_full",
                    supportTextKeyParam1 = "label_popup_cannot_deposit_support_param_1",
                    paymentMethodsUrl = data.config.paymentMethodsUrl,
                )

            else ->
                buildDialog(
                    titleKey = "label_popup_cannot_withdraw_title",
                    argsDataWrapper = data,
                    allowedTypesTitleKeyFull = "label_popup_cannot_withdraw_description_long",
                    allowedTypesTitleKeyShort = "label_popup_cannot_withdraw_description_short",
                    allowedTypesTitleSpanCount = 1,
                    allowedTypes = data.getAllowedWithdrawIds(),
                    supportTextKeyFull = "label_popup_cannot_withdraw_support_full",
                    supportTextKeyParam1 = "label_popup_cannot_withdraw_support_param_1",
                    paymentMethodsUrl = data.config.paymentMethodsUrl,
                )
        }

    /**
     * All texts come from localizer except type names, which come from describeType. The allowed
     * types decide which description key is used, and the support text is built on top of that
     * description.
     */
    private fun buildDialog(
        titleKey: String,
        argsDataWrapper: MoneyTransferEligibilityDialogDataWrapper,
        allowedTypesTitleKeyFull: String,
        allowedTypesTitleKeyShort: String,
        allowedTypesTitleSpanCount: Int,
        allowedTypes: List<MoneyTransferType>,
        supportTextKeyFull: String,
        supportTextKeyParam1: String,
        paymentMethodsUrl: String,
    ): MoneyTransferEligibilityDialogUiState {
        val title = this.localizer.formatSpannable(titleKey)
        // An empty allowedTypes picks the short key with no arguments. Otherwise the long key gets
        // the argument type's name, then one "- " entry per allowed type. For example, a deposit
        // with only online allowed gives the long text followed by a single "- " entry for the
        // online name.
        val allowedTypesTitle =
            if (allowedTypes.isNotEmpty()) {
                // capitalizedTypeName holds the lowercased plain text of the argument transfer
                // type's description, since toString drops any spans before lowercase runs.
                val capitalizedTypeName =
                    describeType(argsDataWrapper.argsData.transferType)
                        .toString()
                        .lowercase()
                SpannableStringBuilder(
                    this.localizer.formatSpannable(
                        allowedTypesTitleKeyFull,
                        *Array(allowedTypesTitleSpanCount) { capitalizedTypeName },
                    ),
                ).apply {
                    // Entries keep the order returned by getAllowedDepositsIds or
                    // getAllowedWithdrawIds, and each follows a c_2.n call on the builder.
                    allowedTypes.forEach { type ->
                        c_2.n(this)
                        append("- " + describeType(type))
                    }
                }
            } else {
                this.localizer.formatSpannable(allowedTypesTitleKeyShort)
            }
        // The support text follows the allowed types description after an empty line
        val supportText =
            SpannableStringBuilder(allowedTypesTitle)
                .apply {
                    c_2.n(this)
                    c_2.n(this)
                }.append(this.localizer.formatSpannable(supportTextKeyFull))
                .apply {
                    // Inside apply, this is the builder, so the mapper's fields are reached
                    // through this@CannotTransferDialogMapper. The part takes its color from the
                    // mainColor theme attribute, its typeface from linkTypeface, and the id
                    // "payment_methods".
                    c_2.l0(
                        this,
                        SpannablePart(
                            text =
                                this@CannotTransferDialogMapper.localizer.formatSpannable(
                                    supportTextKeyParam1,
                                ),
                            textColor = this@CannotTransferDialogMapper.resProvider.getColor(R.attr.mainColor),
                            typeface = this@CannotTransferDialogMapper.resProvider.getTypeface(R.attr.linkTypeface),
                            clickableId = "payment_methods",
                        ),
                    )
                }
        // toString drops any spans from the formatted link title before capitalizeFirst runs, so
        // infoTitle is plain text.
        return MoneyTransferEligibilityDialogUiState(
            title = title,
            description = supportText,
            infoTitle =
                this.localizer
                    .formatSpannable(
                        "label_help_payment_methods_title",
                    ).toString()
                    .capitalizeFirst(),
            infoUrl = paymentMethodsUrl,
            buttonLabel = this.localizer.formatSpannable("label_popup_okay"),
        )
    }

    /**
     * This when is an expression over the enum with no else branch. A new MoneyTransferType
     * constant therefore does not compile until it is mapped here. Online, bank transfer and
     * obnetia withdrawals reuse the deposit keys.
     */
    private fun describeType(type: MoneyTransferType) =
        when (type) {
            MoneyTransferType.DEPOSIT_ONLINE -> this.localizationManager.formatSpannable("deposit_online")
            MoneyTransferType.DEPOSIT_BANK_TRANSFER -> this.localizationManager.formatSpannable("deposit_bank_transfer")
            MoneyTransferType.DEPOSIT_OBNETIA -> this.localizationManager.formatSpannable("deposit_bet_shop")
            MoneyTransferType.DEPOSIT_PAYSPOT -> this.localizationManager.formatSpannable("deposit_payspot")
            MoneyTransferType.DEPOSIT_FENRETIA -> this.localizationManager.formatSpannable("label_deposit_fenretia_title")
            MoneyTransferType.DEPOSIT_PIX -> this.localizationManager.formatSpannable("deposit_pix")
            MoneyTransferType.DEPOSIT_TRANSAKS -> this.localizationManager.formatSpannable("deposit_transaks")
            // Instant withdrawal has its own key, though getAllowedWithdrawIds adds it only under
            // the obnetia permission.
            MoneyTransferType.WITHDRAW_INSTANT -> this.localizationManager.formatSpannable("withdrawal_instant")
            MoneyTransferType.WITHDRAW_ONLINE -> this.localizationManager.formatSpannable("deposit_online")
            MoneyTransferType.WITHDRAW_BANK_TRANSFER -> this.localizationManager.formatSpannable("deposit_bank_transfer")
            MoneyTransferType.WITHDRAW_OBNETIA -> this.localizationManager.formatSpannable("deposit_bet_shop")
            MoneyTransferType.WITHDRAW_FENRETIA -> this.localizationManager.formatSpannable("label_withdrawal_fenretia_title")
            MoneyTransferType.WITHDRAW_PIX -> this.localizationManager.formatSpannable("withdrawal_pix")
            MoneyTransferType.WITHDRAW_TRANSAKS -> this.localizationManager.formatSpannable("withdraw_transaks")
        }

    /**
     * Flags are checked in a fixed order (bank transfer, obnetia, online), and no config flag is
     * read. With all three false the list is empty and buildDialog falls back to the short
     * description.
     */
    private fun MoneyTransferEligibilityDialogDataWrapper.getAllowedDepositsIds(): List<MoneyTransferType> {
        val allowedTypes = ArrayList<MoneyTransferType>()
        if (argsData.isDepositBankTransferAllowed) {
            allowedTypes.add(MoneyTransferType.DEPOSIT_BANK_TRANSFER)
        }
        if (argsData.isDepositObnetiaAllowed) {
            allowedTypes.add(MoneyTransferType.DEPOSIT_OBNETIA)
        }
        if (argsData.isDepositOnlineAllowed) {
            allowedTypes.add(MoneyTransferType.DEPOSIT_ONLINE)
        }
        return allowedTypes
    }

    /**
     * A obnetia or online permission alone adds nothing. Each type also needs its own config flag.
     * For example, obnetia allowed with both obnetia flags off yields no obnetia entries.
     */
    private fun MoneyTransferEligibilityDialogDataWrapper.getAllowedWithdrawIds(): List<MoneyTransferType> {
        // Example: bank transfer and obnetia allowed, with withdrawObnetiaEnabled and
        // withdrawInstantEnabled on, gives [WITHDRAW_BANK_TRANSFER, WITHDRAW_OBNETIA,
        // WITHDRAW_INSTANT]. Bank transfer needs no config flag.
        val allowedTypes = ArrayList<MoneyTransferType>()
        if (argsData.isWithdrawBankTransferAllowed) {
            allowedTypes.add(MoneyTransferType.WITHDRAW_BANK_TRANSFER)
        }
        if (argsData.isWithdrawObnetiaAllowed) {
            if (config.withdrawObnetiaEnabled) {
                allowedTypes.add(MoneyTransferType.WITHDRAW_OBNETIA)
            }
            if (config.withdrawInstantEnabled) {
                allowedTypes.add(MoneyTransferType.WITHDRAW_INSTANT)
            }
        }
        if (argsData.isWithdrawOnlineAllowed) {
            if (config.withdrawOnlineEnabled) {
                allowedTypes.add(MoneyTransferType.WITHDRAW_ONLINE)
            }
            if (config.fenretiaEnabled) {
                allowedTypes.add(MoneyTransferType.WITHDRAW_FENRETIA)
            }
        }
        return allowedTypes
    }
}
