/*
 * Turns an account input into the account screen's UI state, and then into an ordered list of
 * adapter items. mapInput builds an AccountUiState from the session, the feature config and the
 * refer-a-friend data. Labels come from localization keys through formatSpannable. Each optional
 * row is produced by a provider, with a Boolean receiver of invokeIf as its gate. loadItems
 * expects the AccountUiState or null that mapInput returns, so the two methods must stay in step.
 */
package app.account.presentation

import accountmodel.AccountBonusesUiState
import accountmodel.AccountDepositLimitUiState
import accountmodel.AccountInfoUiState
import accountmodel.AccountInput
import accountmodel.AccountTransactionsUiState
import accountmodel.AccountUiState
import accountrow.AccountRowItemUiState
import app.push.toAdapterItem
import app.push.withId
import app.consent.UserManager
import app.theme3.ThemeResolver
import app.balance.getCashBalance
import balance.BalanceUiStateMapper
import base.list.BaseListMapper
import bonuses.AccountBonusesProvider
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature.account.adapter.AccountAdapter.ViewType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserMenuScreenType
import com.norrivia.user.navigation.UserScreenType
import extensions.invokeIf
import localization3.TextFormatter
import profile.ProfileSubtitleProvider
import user.model.mapping.fullName
import user.model.mapping.isRecentlyRegistered
import user.model.mapping.isValidated

class AccountMapper(
    localizationManager: TextFormatter,
    private val userManager: UserManager,
    private val balanceMapper: BalanceUiStateMapper,
    val resProvider: ThemeResolver,
    val accountBonusesMapper: BalanceTextMapper
) : BaseListMapper(localizationManager, 0) {

    /**
     * The input is cast unchecked, so anything that is not an AccountInput, null included, makes
     * this throw instead of returning null.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as AccountInput
        return when {
            // A guest session yields null, so loadItems then returns an empty list. The account
            // state is built only for a logged-in user.
            !input.session.isLoggedIn -> null
            else -> {
                // Inside with(input.session), plain this is the session and its members such as
                // getCashBalance, data and details resolve on it. That is why the providers here
                // receive this@AccountMapper, while the outer AccountUiState block passes this.
                val transactionsUiState = with(input.session) {
                    AccountTransactionsUiState(
                        balanceUiState = balanceMapper.map(getCashBalance(), input.config),
                        depositTitle = "label_deposit_title".formatSpannable(),
                        withdrawTitle = "label_account_withdraw".formatSpannable(),
                        transactionsRow = AccountRowItemUiState(
                            iconDrawableRes = R.drawable.account_row_item_ic_transactions,
                            title = "transaction_list_title".formatSpannable(),
                            navigationScreenType = UserScreenType.TRANSACTIONS_MENU
                        ),
                        toolbarRow = false.invokeIf(
                            PelteTroMenuProvider(this@AccountMapper, input.config, 2)
                        ) as AccountRowItemUiState?
                    )
                }

                val accountInfoUiState = with(input.session) {
                    // The profile subtitle comes from ProfileSubtitleProvider, which also gets the
                    // session, and is gated by the config's hasProfileAccountItemSubtitle flag.
                    // The action label falls back to an empty string when the session has no full
                    // name.
                    AccountInfoUiState(
                        profileRow = AccountRowItemUiState(
                            iconDrawableRes = R.drawable.account_row_item_ic_profile,
                            title = "account.account_details".formatSpannable(),
                            subtitle = input.config.hasProfileAccountItemSubtitle.invokeIf(
                                ProfileSubtitleProvider(this@AccountMapper, 2, this)
                            ) as CharSequence?,
                            actionLabel = fullName.orEmpty(),
                            navigationScreenType = UserScreenType.PROFILE
                        ),
                        kycRow = with(input.config) {
                            // The KYC row exists only when the feature is on and either new
                            // uploads are allowed or the user is not yet validated. For example, a
                            // validated user with uploads disabled gets null and no row. A
                            // validated user with uploads enabled sees the upload-documents title
                            // instead of the verification title.
                            if (hasKycFeature && (kycUploadNewDocumentEnabled || !input.session.isValidated)) {
                                AccountRowItemUiState(
                                    iconDrawableRes = R.drawable.account_row_item_ic_id_verification,
                                    title = if (input.session.isValidated) {
                                        "label_id_verification_upload_documents_title".formatSpannable()
                                    } else {
                                        "label_id_verification_title".formatSpannable()
                                    },
                                    subtitle = input.session.isRecentlyRegistered(userManager).invokeIf(
                                        AccountMenuItemProvider(this@AccountMapper, 1)
                                    ) as CharSequence?,
                                    navigationScreenType = UserScreenType.ID_VERIFICATION
                                )
                            } else null
                        },
                        // Shown only when the external check failed and extra KYC info is present
                        failedIdVerificationRow = (data.isExternalIdVerificationFailed == true &&
                            !details?.kycAdditionalInfo.isNullOrBlank()).invokeIf(
                            AccountMenuItemProvider(this@AccountMapper, 4)
                        ) as AccountRowItemUiState?,
                        napoleonPendingApprovalRow = (input.config.country.isNapoleon() &&
                            details?.isPendingManualApproval == true).invokeIf(
                            PelteTroMenuProvider(this@AccountMapper, input.config, 1)
                        ) as AccountRowItemUiState?
                    )
                }

                // Settings, help and logout rows are always built. Bonuses, deposit limit and the
                // refer-friend row each depend on a config or input flag, and deposit limit
                // depends on pelteTroMenuTypes being non-empty. When any of these is null,
                // loadItems leaves it out.
                AccountUiState(
                    info = accountInfoUiState,
                    referAFriend = input.referAFriend,
                    transactions = transactionsUiState,
                    bonuses = input.config.hasBonusesAccountItem.invokeIf(
                        AccountBonusesProvider(this, input.bonusAmounts, input.config, 9)
                    ) as AccountBonusesUiState?,
                    depositLimit = input.config.pelteTroMenuTypes.isNotEmpty().invokeIf(
                        PelteTroMenuProvider(this, input.config, 0)
                    ) as AccountDepositLimitUiState?,
                    settings = AccountRowItemUiState(
                        iconDrawableRes = R.drawable.account_row_item_ic_settings,
                        title = "navigation_label_settings".formatSpannable(),
                        navigationScreenType = UserMenuScreenType.SETTINGS
                    ),
                    help = AccountRowItemUiState(
                        iconDrawableRes = R.drawable.account_row_item_ic_help,
                        title = "account.help_and_support".formatSpannable(),
                        navigationScreenType = UserMenuScreenType.HELP
                    ),
                    logout = AccountRowItemUiState(
                        iconDrawableRes = R.drawable.account_row_item_ic_logout,
                        title = "label_account_log_out".formatSpannable(),
                        showArrow = false,
                        navigationScreenType = UserDialogScreenType.LOGOUT_DIALOG
                    ),
                    referFriendRow = input.showReferAFriend.invokeIf(
                        AccountMenuItemProvider(this, 0)
                    ) as AccountRowItemUiState?
                )
            }
        }
    }

    /**
     * Items come in a fixed order: a 12 spacer, transactions, the optional refer-a-friend card,
     * the optional refer-friend row, account info, bonuses and deposit limit when present, then
     * settings, help and logout. A null source becomes an empty list through orEmpty.
     */
    override fun loadItems(source: Any?): List<Any> = (source as AccountUiState?)?.run {
        buildList<Any> {
            add(CommonAdapterItemType.SPACE_12.toAdapterItem())
            // Each item gets its own fixed id through withId. Settings, help, logout and the
            // refer-friend row share the simple row view type and differ only by that id and their
            // state.
            add(ViewType.ACCOUNT_TRANSACTION.toAdapterItem(transactions).withId("account_transactions"))
            // The refer-a-friend card needs both its item state and dialog args
            referAFriend.takeIf { it.itemUiState != null && it.dialogArgsData != null }?.let {
                // The spacer after the card is added only together with the card, so no extra gap
                // appears when the card is skipped.
                add(ViewType.ACCOUNT_REFER_A_FRIEND.toAdapterItem(it, "raf_item"))
                add(CommonAdapterItemType.SPACE_12.toAdapterItem())
            }
            referFriendRow?.let {
                add(ViewType.ACCOUNT_SIMPLE_ROW.toAdapterItem(it).withId("account_refer_friend"))
            }
            add(ViewType.ACCOUNT_INFO.toAdapterItem(info).withId("account_info"))
            bonuses?.let {
                add(ViewType.ACCOUNT_BONUSES.toAdapterItem(it).withId("account_bonuses"))
            }
            depositLimit?.let {
                add(ViewType.ACCOUNT_RESPONSIBLE_GAMBLING.toAdapterItem(it).withId("account_responsible_gambling"))
            }
            add(ViewType.ACCOUNT_SIMPLE_ROW.toAdapterItem(settings).withId("account_settings"))
            add(ViewType.ACCOUNT_SIMPLE_ROW.toAdapterItem(help).withId("account_help"))
            add(ViewType.ACCOUNT_SIMPLE_ROW.toAdapterItem(logout).withId("account_logout"))
        }
    }.orEmpty()
}
