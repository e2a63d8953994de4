/*
 * Routes requests for user-account screens to either a separate activity or a fragment. navigateTo
 * first turns screen types from other features into user screen types with mapToUserScreen, and
 * converts casino login args into LoginArgsData. Full-screen pre-login screens opened from outside
 * UserAccountActivity start that activity with the screen packed into its intent. Every other
 * screen gets its fragment from createFragment, which attaches typed args and an analytics name,
 * and is then handed to the inherited showFragment. The router keeps no mutable state of its own,
 * and the ID verification branch reads the current session synchronously.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.user.UserEventLogger
import app.analytics.ScreenVisitAnalyticsLogger
import useraccount.AccountNavigator
import intents.putArgsData
import fragmentargs.withArgs
import app.results.ActivityResultHost
import user.model.mapping.isValidated
import user.model.mapping.isRecentlyRegistered
import com.norrivia.activity.navigation.SplashUserScreenType
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.model.CountryType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.lotto.navigation.model.LottoUserScreenType
import com.norrivia.menu.navigation.MenuUserScreenType
import com.norrivia.menu.settings.navigation.SettingsUserScreenType
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.feature.accountlocked.model.AccountLockedArgsData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.login.model.LoginArgsData
import com.norrivia.user.feature.money.browser.MoneyTransferBrowserFragment
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import com.norrivia.user.feature.money.fenrenia.model.FenreNiaArgsData
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesArgsData
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormArgsData
import com.norrivia.user.navigation.BonusUserScreenType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import app.login.LoginFragment
import app.registration.ui.RegistrationFragment
import app.analytics2.RegistrationKycScanFragment
import forgotpassword.ForgotPasswordFragment
import app.user.nav.AccountFragment
import app.compose.ProfileFragment
import app.changepassword.ChangePasswordFragment
import app.lorrario.ui.LorraRioFragment
import app.privacysettings.PrivacySettingsView
import phoneverification.PhoneVerificationFragment
import app.dispatch7.IdentityVerificationFragment
import kycoverview.KycOverviewFragment
import app.kyc.document.KycDocumentFragment
import app.poland.kyc.TelvaRoFormFragment
import registration.kyc2.SerbiaKycFormFragment
import app.transactions.menu.TransactionsMenuScreen
import deposit.DepositFragment
import app.di.modules2.WithdrawalFragment
import app.obnetia.map.ObnetiaMapFragment
import fenretia.view.FenretiaWithdrawFragment
import peltetro.PelteTroMenuFragment
import user.limits.UserAccountListFragment
import app.dalvanix.DalvaNixFragment
import app.ui.peltetro.PelteTroDialog
import app.exclusion.ExclusionFragment
import biometrics.confirmation.BiometricConfirmationFragment
import app.dorlatec.DorlaTecScreen
import idverificationdialog.IdVerificationDialog
import app.contact.ContactDialogFragment
import logout.LogoutDialog
import transactioncancel.TransactionCancelDialog
import app.money2.MoneyTransferResultDialogFragment
import app.moneytransfer.eligibility.MoneyTransferEligibilityDialog
import ixleto.IxleToDialogFragment
import limitdetailsdialog.DalvaNixDialog
import exclusiondialog.ExclusionDialog
import app.progress.ItemPickerFragment
import simpledialog.SimpleDialogFragment
import referral.ReferAFriendDialogFragment
import polandlimit.PolandLimitDialog
import app.biometric.prompt.BiometricDialogFragment
import napoleonresponsiblegambling.NapoleonPelteTroDialog
import app.jaltetia.LicenseAgreementScreen
import account.lastlogin.LastLoginInfoDialog
import remotemessages.RemoteMessagesDialogFragment
import accountlocked.ui.AccountLockedFragment
import vanheckehub.NapoleonVanHeckeHubDialog
import vanheckeunderage.NapoleonVanHeckeUnderageDialog
import syvodor.SyvoDorFragment
import fenrenia.FenreNiaFragment
import app.notifications.NotificationsScreen
import io.ReferFriendFragment
import app.transactions.TransactionsListFragment
import transactions2.UserTransactionsScreen

/**
 * userAccountNavigator supplies the country config and the user manager that createFragment reads.
 * screenVisitAnalyticsLogger is only passed on to BaseNavigationProvider.
 */
class UserScreenRouter(
    private val userAccountNavigator: AccountNavigator,
    private val analyticsEventLogger: UserEventLogger,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    /**
     * Normalizes the screen, adapts the args, and then picks one of two routes. A matching
     * pre-login screen goes to UserAccountActivity; everything else, including dialogs, goes to an
     * in-place fragment.
     */
    override fun navigateTo(activity: Activity?, screen: ScreenType, args: Any?, modality: Modality) {
        // The mapping runs first so that later checks and the fragment factory only ever see user
        // screen types. For example, MenuUserScreenType.REGISTER arrives here as
        // UserScreenType.REGISTRATION.
        val userScreen = screen.mapToUserScreen()
        // Casino login carries its own args; convert them to the user login args.
        val newArgs = if (screen == CasinoUserScreenType.LOGIN) {
            // The safe cast gives null for missing or other args, so license and launchGameOnHold
            // are then both passed as null.
            val casinoLoginArgs = args as? CasinoLoginArgsData
            LoginArgsData(
                jalteTiaType = JalteTiaType.fromLicenseCode(casinoLoginArgs?.license),
                launchGameOnHold = casinoLoginArgs?.isLaunchGameOnHold,
            )
        } else {
            args
        }
        // All three conditions must hold. For example, LOGIN requested from the main activity
        // takes the activity route. The same LOGIN requested while already inside
        // UserAccountActivity falls through to the fragment route. Dialog types never start the
        // activity.
        if (userScreen.isPreLoginScreen() && activity !is UserAccountActivity && !userScreen.isDialog) {
            // With a null activity this branch does nothing: no activity is started and no
            // fragment is created.
            activity?.let {
                // The target screen and its args travel inside ScreenData. Args that are not
                // Parcelable are replaced by null rather than failing, so such payloads are lost
                // on this route.
                val activityArgs = UserAccountActivityArgsData(
                    ScreenData(
                        screenType = userScreen,
                        data = newArgs as? Parcelable,
                    ),
                )
                val intent = Intent(it, UserAccountActivity::class.java)
                intent.putArgsData(activityArgs)
                // The launcher is used only when the activity implements ActivityResultHost and
                // its navigationLauncher is non-null. Otherwise the activity is started with a
                // plain startActivity and no launcher callback is involved.
                val launcher = (it as? ActivityResultHost)?.navigationLauncher
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    it.startActivity(intent)
                }
            }
        } else {
            // The caller's modality is ignored for these three screens, which are always shown as
            // MODAL. For example, ACCOUNT requested with any modality still ends up MODAL, while
            // DEPOSIT opened inside UserAccountActivity keeps the caller's value.
            val newModality = when (userScreen) {
                UserScreenType.ACCOUNT -> Modality.MODAL
                UserScreenType.REFER_FRIEND -> Modality.MODAL
                // So does the exclusion: its finish closes the main screen's modal stack.
                UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION -> Modality.MODAL
                else -> modality
            }
            // createFragment runs eagerly here, so any cast failure or unsupported screen throws
            // before showFragment is reached.
            showFragment(
                fragmentActivity = activity,
                screen = userScreen,
                fragment = createFragment(userScreen, screenArgs = newArgs),
                modality = newModality,
            )
        }
    }

    /**
     * Expects an already-mapped screen type, because it does not call mapToUserScreen itself. A
     * raw CasinoUserScreenType.LOGIN would fall to the else branch and throw. The first when
     * builds the fragment and the second picks its analytics name.
     */
    override fun createFragment(screen: ScreenType, screenArgs: Any?): Fragment {
        val fragment = when (screen) {
            UserScreenType.LOGIN -> {
                // Null or wrong-type args fall back to a default LoginArgsData, so login can
                // always be opened without a payload.
                val loginArgs = screenArgs as? LoginArgsData ?: LoginArgsData()
                LoginFragment()
                    .withArgs(loginArgs)
            }

            UserScreenType.REGISTRATION -> {
                val registerArgs = screenArgs as? RegistrationArgsData ?: RegistrationArgsData()
                // The args are rebuilt so that countryType always comes from the config provider
                // and overrides any caller value. Only extra is carried over from the incoming
                // args.
                val newArgs = RegistrationArgsData(
                    countryType = userAccountNavigator.configProvider.getCountryType(),
                    extra = registerArgs.extra,
                )
                RegistrationFragment().withArgs(newArgs)
            }

            // This screen takes no arguments; any screenArgs given are ignored.
            UserScreenType.REGISTRATION_KYC_SCAN -> {
                RegistrationKycScanFragment()
            }

            UserScreenType.FORGOT_PASSWORD -> ForgotPasswordFragment()
            UserScreenType.ACCOUNT -> AccountFragment()
            UserScreenType.PROFILE -> ProfileFragment()
            UserScreenType.CHANGE_PASSWORD -> ChangePasswordFragment()
            UserScreenType.CHANGE_PHONE -> LorraRioFragment()
            UserScreenType.PRIVACY_SETTINGS -> PrivacySettingsView()
            UserScreenType.PHONE_VERIFICATION -> PhoneVerificationFragment()
            // Chooses among three verification screens from the country and the current session.
            UserScreenType.ID_VERIFICATION -> {
                val userManager = userAccountNavigator.userManager
                // blockingGet blocks the calling thread until the login event stream emits its
                // first item. If the stream completes without emitting, firstOrError signals an
                // error and blockingGet rethrows it, so no fragment is returned.
                val session = userManager.getLoginEventsOnIo().firstOrError().blockingGet()
                val isRecentlyRegistered = session.isRecentlyRegistered(userManager)
                val isAccountVerified = session.isValidated
                // Romania always gets IdentityVerificationFragment. Poland gets the document
                // screen if the personal number is present, the user registered recently, or the
                // account is validated. Serbia applies the last two tests only, and every other
                // country gets the overview.
                when (userAccountNavigator.configProvider.getCountryType()) {
                    CountryType.ROMANIA -> IdentityVerificationFragment()
                    // Worked case: a Polish user whose details are null has a null personal
                    // number, so the first test is false. If the user registered recently, the OR
                    // is still true and KycDocumentFragment is returned.
                    CountryType.POLAND -> if (
                        !session.details?.personalNumber.isNullOrBlank() || isRecentlyRegistered || isAccountVerified
                    ) {
                        KycDocumentFragment().withArgs(
                            arguments = KycDocumentArgsData(null),
                        )
                    } else {
                        KycOverviewFragment()
                    }
                    CountryType.SERBIA -> if (isRecentlyRegistered || isAccountVerified) {
                        KycDocumentFragment().withArgs(
                            arguments = KycDocumentArgsData(null),
                        )
                    } else {
                        KycOverviewFragment()
                    }
                    else -> KycOverviewFragment()
                }
            }
            UserScreenType.KYC_OVERVIEW -> KycOverviewFragment()
            // This is a hard cast, so any other type, including null, throws ClassCastException.
            // The same precondition holds for every later branch that uses a plain as.
            UserScreenType.POLAND_KYC_FORM -> TelvaRoFormFragment().withArgs(
                arguments = screenArgs as TelvaRoFormArgsData,
            )
            UserScreenType.SERBIA_KYC_FORM -> SerbiaKycFormFragment()
            UserScreenType.KYC_DOCUMENT -> KycDocumentFragment().withArgs(
                arguments = screenArgs as KycDocumentArgsData,
            )
            UserScreenType.TRANSACTIONS_MENU -> TransactionsMenuScreen()
            // All six transaction tabs share one branch and pass the same args object on
            // unchanged. Only the fragment class differs between them.
            UserTransactionsScreenType.TRANSACTIONS_BETS,
            UserTransactionsScreenType.TRANSACTIONS_VIRTUALS,
            UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER,
            UserTransactionsScreenType.TRANSACTIONS_GAMES,
            UserTransactionsScreenType.TRANSACTIONS_STANDARD,
            UserTransactionsScreenType.TRANSACTIONS_DICE,
            -> {
                // The enabled flag of the args selects UserTransactionsScreen when true and
                // TransactionsListFragment when false. After the cast, screenArgs is smart-cast,
                // so both withArgs calls receive UserTransactionsArgsData.
                if ((screenArgs as UserTransactionsArgsData).enabled) {
                    UserTransactionsScreen().withArgs(
                        arguments = screenArgs,
                    )
                } else {
                    TransactionsListFragment().withArgs(
                        arguments = screenArgs,
                    )
                }
            }
            UserScreenType.DEPOSIT -> {
                // A deposit opened without args, for example from another feature's DEPOSIT
                // mapping, gets DepositArgsData(null) instead of failing.
                val depositArgs = (screenArgs as? DepositArgsData) ?: DepositArgsData(null)
                DepositFragment()
                    .withArgs(depositArgs)
            }
            UserScreenType.WITHDRAW -> WithdrawalFragment()
            // A missing map payload defaults to ObnetiaMapArgsData(null).
            UserScreenType.OBNETIA_MAP -> ObnetiaMapFragment().withArgs(
                arguments = screenArgs as? ObnetiaMapArgsData ?: ObnetiaMapArgsData(null),
            )

            // Unlike the map and deposit branches, there is no fallback here, so the caller must
            // supply BrileVioArgsData.
            UserScreenType.WITHDRAW_FENRETIA -> FenretiaWithdrawFragment().withArgs(
                arguments = screenArgs as BrileVioArgsData,
            )

            // This fragment receives its args through a Bundle built by bundleOf under the key
            // "args_data", instead of through withArgs like the other branches.
            UserScreenType.MONEY_TRANSFER_BROWSER -> {
                val browserArgs = screenArgs as MoneyTransferBrowserArgsData
                MoneyTransferBrowserFragment().apply {
                    arguments = bundleOf("args_data" to browserArgs)
                }
            }
            UserScreenType.RESPONSIBLE_GAMBLING_MENU -> PelteTroMenuFragment()
            UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST -> UserAccountListFragment().withArgs(
                arguments = screenArgs as LimitListArgsData,
            )

            UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS -> DalvaNixFragment().withArgs(
                arguments = screenArgs as DalvaNixArgsData,
            )

            // The Poland variant shares the analytics name "responsible_gambling" with the menu
            // screen below.
            UserScreenType.RESPONSIBLE_GAMBLING_POLAND -> PelteTroDialog()
            // The cast is required, and navigateTo also forces this screen to MODAL.
            UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION -> ExclusionFragment().withArgs(
                arguments = screenArgs as ExclusionArgsData,
            )

            UserScreenType.BIOMETRIC_CONFIRMATION -> BiometricConfirmationFragment()
            // The dialog types start here. Those built without withArgs ignore any screenArgs that
            // are passed.
            UserDialogScreenType.FTD_REMINDER_DIALOG -> DorlaTecScreen()
            UserDialogScreenType.ID_VERIFICATION_DIALOG -> IdVerificationDialog()
            UserDialogScreenType.CONTACT_DIALOG -> ContactDialogFragment()
            UserDialogScreenType.LOGOUT_DIALOG -> LogoutDialog()
            // A plain cast with no fallback, as in the other dialog branches below that attach
            // args.
            UserDialogScreenType.TRANSACTION_CANCEL_DIALOG -> TransactionCancelDialog()
                .withArgs(screenArgs as TransactionCancelDialogArgsData)

            UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG -> MoneyTransferResultDialogFragment()
                .withArgs(arguments = screenArgs as MoneyTransferResultDialogArgsData)
            UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG -> MoneyTransferEligibilityDialog().withArgs(
                arguments = screenArgs as MoneyTransferEligibilityDialogArgsData,
            )
            UserDialogScreenType.MONEY_TRANSFER_BONUS_DIALOG -> IxleToDialogFragment()
                .withArgs(arguments = screenArgs as IxleToDialogArgsData)

            UserDialogScreenType.LIMIT_DETAILS_DIALOG -> DalvaNixDialog()
                .withArgs(arguments = screenArgs as DalvaNixDialogArgsData)
            UserDialogScreenType.RESPONSIBLE_GAMBLING_EXCLUSION_DIALOG -> ExclusionDialog()
                .withArgs(arguments = screenArgs as ExclusionDialogArgsData)

            UserDialogScreenType.ITEM_PICKER_DIALOG -> ItemPickerFragment()
                .withArgs(arguments = screenArgs as ItemPickerArgsData)
            // Built with no arguments.
            UserDialogScreenType.EXIT_KYC_DIALOG -> SimpleDialogFragment()
            UserDialogScreenType.INVITE_FRIENDS -> ReferAFriendDialogFragment()
                .withArgs(screenArgs as ReferAFriendDialogArgsData)

            UserDialogScreenType.POLAND_RESPONSIBLE_GAMBLING_LIMIT_DIALOG -> PolandLimitDialog()
            UserDialogScreenType.BIOMETRIC_DIALOG -> BiometricDialogFragment()
            UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG -> NapoleonPelteTroDialog()
            // The same class also serves UserScreenType.NAPOLEON_LICENSE below; the screen type is
            // the only thing that differs.
            UserDialogScreenType.NAPOLEON_LICENSE_DIALOG -> LicenseAgreementScreen()
            UserDialogScreenType.LAST_LOGIN_INFO_DIALOG -> LastLoginInfoDialog()
            UserDialogScreenType.REMOTE_MESSAGE -> RemoteMessagesDialogFragment()
                .withArgs(screenArgs as RemoteMessagesArgsData)

            // Requires AccountLockedArgsData. Null throws here as well, since the cast is not
            // safe.
            UserScreenType.ACCOUNT_LOCKED -> AccountLockedFragment().withArgs(screenArgs as AccountLockedArgsData)

            UserScreenType.NAPOLEON_LICENSE -> LicenseAgreementScreen()
            UserDialogScreenType.NAPOLEON_VAN_HECKE_HUB_DIALOG -> NapoleonVanHeckeHubDialog()
            UserDialogScreenType.NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG -> NapoleonVanHeckeUnderageDialog()
            // Built with no arguments.
            UserScreenType.ACCOUNT_REOPEN -> SyvoDorFragment()
            UserScreenType.PIX_DEPOSIT -> FenreNiaFragment()
                .withArgs(screenArgs as FenreNiaArgsData)
            // Requires NotificationsHubArgsData.
            UserScreenType.NOTIFICATIONS_HUB -> NotificationsScreen().withArgs(screenArgs as NotificationsHubArgsData)

            // navigateTo always opens this screen as MODAL.
            UserScreenType.REFER_FRIEND -> ReferFriendFragment().withArgs(screenArgs as ReferFriendArgsData)
            else -> throw IllegalArgumentException("Navigation for $screen is not provided.")
        }
        // Only the screens listed here get an analytics name; all others get null. For example,
        // REGISTRATION and every dialog except logout and invite map to null. Each transaction tab
        // gets its own distinct name.
        val screenName = when (screen) {
            UserScreenType.LOGIN -> "login"
            UserScreenType.FORGOT_PASSWORD -> "forgot_password"
            UserScreenType.ACCOUNT -> "user_account"
            UserScreenType.PROFILE -> "user_profile"
            UserScreenType.CHANGE_PHONE -> "user_change_personal_details"
            UserScreenType.PRIVACY_SETTINGS -> "user_privacy_settings"
            UserScreenType.RESPONSIBLE_GAMBLING_MENU,
            UserScreenType.RESPONSIBLE_GAMBLING_POLAND,
            -> "responsible_gambling"
            UserScreenType.CHANGE_PASSWORD -> "user_password_change"
            UserScreenType.PHONE_VERIFICATION -> "user_phone_verification"
            UserScreenType.ID_VERIFICATION -> "user_id_verification"
            UserScreenType.TRANSACTIONS_MENU -> "transactions_history"
            UserTransactionsScreenType.TRANSACTIONS_BETS -> "transactions_history_bets"
            UserTransactionsScreenType.TRANSACTIONS_STANDARD -> "transactions_history_standard"
            UserTransactionsScreenType.TRANSACTIONS_GAMES -> "transactions_history_casino_and_games"
            UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> "transactions_history_golden_race_virtuals"
            UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> "transactions_history_live_dealer"
            UserTransactionsScreenType.TRANSACTIONS_DICE -> "transactions_history_dice"
            UserScreenType.DEPOSIT -> "account_balance_deposit"
            UserScreenType.WITHDRAW -> "account_balance_withdraw"
            UserScreenType.OBNETIA_MAP -> "shop_locations"
            UserDialogScreenType.LOGOUT_DIALOG -> "user_logout"
            UserDialogScreenType.INVITE_FRIENDS -> "raf_invite"
            UserScreenType.REFER_FRIEND -> "refer_friend"
            else -> null
        }
        // Called for every fragment, including those whose name is null; what a null name means is
        // left to the base class.
        setAnalyticsName(fragment, screenName)
        return fragment
    }

    companion object {
        /**
         * Translates feature-specific screen enums into user screen types. Each inner when is
         * exhaustive over its enum. Types of any other kind, including UserScreenType itself, are
         * returned unchanged, so calling it twice gives the same result. For example,
         * CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG becomes a dialog type, not a full screen.
         */
        fun ScreenType.mapToUserScreen(): ScreenType = when (this) {
            is SplashUserScreenType -> when (this) {
                SplashUserScreenType.LOGIN -> UserScreenType.LOGIN
                SplashUserScreenType.REGISTRATION -> UserScreenType.REGISTRATION
            }
            is CasinoUserScreenType -> when (this) {
                CasinoUserScreenType.LOGIN -> UserScreenType.LOGIN
                CasinoUserScreenType.DEPOSIT -> UserScreenType.DEPOSIT
                CasinoUserScreenType.WITHDRAW -> UserScreenType.WITHDRAW
                CasinoUserScreenType.ACCOUNT -> UserScreenType.ACCOUNT
                CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG -> UserDialogScreenType.NAPOLEON_LICENSE_DIALOG
            }
            is LottoUserScreenType -> when (this) {
                LottoUserScreenType.ACCOUNT -> UserScreenType.ACCOUNT
                LottoUserScreenType.LOGIN -> UserScreenType.LOGIN
                LottoUserScreenType.DEPOSIT -> UserScreenType.DEPOSIT
            }
            is MenuUserScreenType -> when (this) {
                MenuUserScreenType.ACCOUNT -> UserScreenType.ACCOUNT
                MenuUserScreenType.DEPOSIT -> UserScreenType.DEPOSIT
                MenuUserScreenType.LOGIN -> UserScreenType.LOGIN
                MenuUserScreenType.REGISTER -> UserScreenType.REGISTRATION
                MenuUserScreenType.OBNETIA_MAP -> UserScreenType.OBNETIA_MAP
            }
            is SettingsUserScreenType -> when (this) {
                SettingsUserScreenType.MARKETING_CONSENT -> UserScreenType.PRIVACY_SETTINGS
                SettingsUserScreenType.CHANGE_PHONE_NUMBER -> UserScreenType.CHANGE_PHONE
                SettingsUserScreenType.CHANGE_PASSWORD -> UserScreenType.CHANGE_PASSWORD
                SettingsUserScreenType.RESPONSIBLE_GAMBLING -> UserScreenType.RESPONSIBLE_GAMBLING_MENU
                SettingsUserScreenType.LICENSE_PREFERENCE -> UserScreenType.NAPOLEON_LICENSE
            }
            is BonusUserScreenType -> when (this) {
                BonusUserScreenType.LOGIN -> UserScreenType.LOGIN
                BonusUserScreenType.DEPOSIT -> UserScreenType.DEPOSIT
            }
            else -> this
        }

        /**
         * Maps first, so foreign types are checked as well. For example,
         * LottoUserScreenType.DEPOSIT maps to DEPOSIT and returns true. Exactly six user screens
         * count as pre-login, and in navigateTo this check is combined with the activity and
         * dialog tests.
         */
        fun ScreenType.isPreLoginScreen(): Boolean {
            val screen = mapToUserScreen()
            return screen == UserScreenType.LOGIN ||
                screen == UserScreenType.REGISTRATION ||
                screen == UserScreenType.DEPOSIT ||
                screen == UserScreenType.WITHDRAW ||
                screen == UserScreenType.ID_VERIFICATION ||
                screen == UserScreenType.BIOMETRIC_CONFIRMATION
        }
    }
}
