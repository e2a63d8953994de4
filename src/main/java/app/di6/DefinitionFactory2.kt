/*
 * Builds one of many presenters, view models, mappers and helpers for Koin, choosing which by the
 * integer id fixed when the factory is created. Koin calls invoke with the current scope and the
 * parameters passed at resolution time. Most branches fill each constructor argument with
 * scope.get(), and the parameter type decides which binding is fetched. Screen-bound branches
 * first take the hosting fragment, dialog or activity from the parameters, then read its
 * "args_data" parcelable or intent URI and pass that in. Any id not listed, including negative
 * ones, builds LimitsHistoryViewModel.
 */
package app.di6

import accountlocked.ui.AccountLockedFragment
import accountlocked.ui.AccountLockedViewModel
import accountunlock.AccountUnlockViewModel
import activityargs.getArgsData
import app.account.presentation.BalanceTextMapper
import app.account.screen.UserUiTestViewModel
import app.activation.UserActivationPresenter
import app.compose.ProfileViewModel
import app.exclusion.ExclusionFragment
import app.exclusion.ExclusionPresenter
import app.identity.IdentityProviderPresenter
import app.dalvanix.DalvaNixFragment
import app.dalvanix.DalvaNixPresenter
import app.limits.LimitListViewHolderFactory
import app.moneytransfer.eligibility.MoneyTransferEligibilityDialog
import app.moneytransfer.eligibility.MoneyTransferEligibilityPresenter
import ixleto.IxleToDialogFragment
import ixleto.IxleToDialogPresenter
import app.notifications.NotificationsHubViewModel
import app.notifications.NotificationsScreen
import app.peltetro.LocalizationContext
import app.peltetro.limits.DalvaNixStore
import ixleto.mapper.IxleToMapper
import exclusiondialog.ExclusionDialog
import exclusiondialog.ExclusionDialogHost
import app.exclusion.helper.ExclusionHelper
import gamblingmenu.ExclusionStatusRepository
import forgotpassword.ForgotPasswordPresenter
import app.auth.forgotpassword.mapper.ForgotPasswordStrings
import kyc.CroatiaKycStrings
import limitshistory.LimitsHistoryViewModel
import localization3.TextFormatter
import localization4.LocalizationManagerHolder
import localization5.PelvaLix
import profiletext.LocalizedTextProvider
import money.transfer3.CannotTransferDialogMapper
import profile.ui.ProfileUiStateMapper
import peltetro.PelteTroMenuPresenter
import simpledialog.SimpleDialogPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import com.norrivia.user.feature.accountlocked.model.AccountLockedArgsData
import com.norrivia.user.feature.accountunlock.AccountUnlockActivity
import com.norrivia.user.feature.activation.UserActivationActivity
import com.norrivia.user.feature.identityprovider.IdentityProviderActivity
import com.norrivia.user.feature.identityprovider.model.IdentityProviderArgsData
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData

/**
 * Implements the function type Koin uses for a definition lambda, so a single class serves many
 * registrations, each told apart only by definitionId.
 */
class DefinitionFactory2(
    @JvmField val definitionId: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * The return type is Any, so the type each registration declares has to match what the branch
     * for its id constructs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (definitionId) {
            // One constructor dependency, resolved from the scope.
            0 -> LocalizedTextProvider(
                scope.get()
            )

            1 -> {
                // Destructuring a ParametersHolder takes its first parameter as the declared type,
                // so this definition must be resolved with the dialog passed as the first
                // parameter.
                val (dialog: MoneyTransferEligibilityDialog) = parametersHolder
                // Null arguments and a missing "args_data" entry both reach error(), which throws
                // IllegalStateException("Fragment args missing.").
                val args = dialog.arguments?.getParcelable<MoneyTransferEligibilityDialogArgsData>("args_data")
                    ?: error("Fragment args missing.")
                MoneyTransferEligibilityPresenter(
                    scope.get(),
                    scope.getScope(scope.id).get { parametersOf(dialog) },
                    args
                )
            }

            // The second argument is always the constant 1, whatever is being resolved.
            2 -> BalanceTextMapper(
                scope.get(),
                1
            )

            3 -> {
                // Reads the same bundle as id 1; only the transfer type's isDeposit flag is used,
                // to pick the mapper variant, for example a deposit gives
                // CannotTransferDialogMapper(…, 0).
                val (dialog: MoneyTransferEligibilityDialog) = parametersHolder
                val args = dialog.arguments?.getParcelable<MoneyTransferEligibilityDialogArgsData>("args_data")
                    ?: error("Fragment args missing.")
                // The last argument selects the deposit (0) or the other (1) variant.
                if (args.transferType.isDeposit) {
                    CannotTransferDialogMapper(
                        scope.get(),
                        scope.get(),
                        0
                    )
                } else {
                    CannotTransferDialogMapper(
                        scope.get(),
                        scope.get(),
                        1
                    )
                }
            }

            4 -> UserUiTestViewModel(
                scope.get()
            )

            5 -> {
                // The screen's own Fragment arguments supply the args; the five dependencies after
                // them come from the scope in declaration order.
                val (screen: NotificationsScreen) = parametersHolder
                val args = screen.arguments?.getParcelable<NotificationsHubArgsData>("args_data")
                    ?: error("Fragment args missing.")
                NotificationsHubViewModel(
                    args,
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            6 -> {
                // The args come first, followed by seven scope-resolved dependencies.
                val (fragment: AccountLockedFragment) = parametersHolder
                val args = fragment.arguments?.getParcelable<AccountLockedArgsData>("args_data")
                    ?: error("Fragment args missing.")
                AccountLockedViewModel(
                    args,
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            7 -> SimpleDialogPresenter(
                scope.get()
            )

            8 -> CroatiaKycStrings(
                scope.get()
            )

            9 -> {
                // ForgotPasswordStrings is resolved before the presenter's other dependencies and
                // passed as its second argument.
                val strings: ForgotPasswordStrings = scope.get()
                ForgotPasswordPresenter(
                    scope.get(),
                    strings,
                    scope.get()
                )
            }

            10 -> {
                // Its only input is the TextFormatter from the scope.
                val textFormatter: TextFormatter = scope.get()
                ForgotPasswordStrings(textFormatter)
            }

            11 -> {
                // The same args lookup as the dialog branches, but keyed on an ExclusionFragment
                // host.
                val (fragment: ExclusionFragment) = parametersHolder
                val args = fragment.arguments?.getParcelable<ExclusionArgsData>("args_data")
                    ?: error("Fragment args missing.")
                ExclusionPresenter(
                    args,
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            // Two scope dependencies, no parameters needed.
            12 -> ExclusionHelper(
                scope.get(),
                scope.get()
            )

            13 -> ProfileViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            14 -> ProfileUiStateMapper(
                scope.get(),
                scope.get()
            )

            15 -> PelteTroMenuPresenter(
                scope.get(),
                scope.get(),
                scope.get()
            )

            16 -> ExclusionStatusRepository(
                scope.get(),
                scope.get()
            )

            17 -> LimitListViewHolderFactory(
                scope.get()
            )

            18 -> {
                // The host here is the exclusion dialog, and its args are the only input not taken
                // from the scope.
                val (dialog: ExclusionDialog) = parametersHolder
                val args = dialog.arguments?.getParcelable<ExclusionDialogArgsData>("args_data")
                    ?: error("Fragment args missing.")
                ExclusionDialogHost(
                    args,
                    scope.get()
                )
            }

            19 -> LocalizationContext(
                scope.get(),
                scope.get()
            )

            20 -> {
                // The fragment must be the first resolution parameter, and its bundle must hold
                // DalvaNixArgsData under "args_data".
                val (fragment: DalvaNixFragment) = parametersHolder
                val args = fragment.arguments?.getParcelable<DalvaNixArgsData>("args_data")
                    ?: error("Fragment args missing.")
                DalvaNixPresenter(
                    args,
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            // Needs only one scope dependency.
            21 -> DalvaNixStore(
                scope.get()
            )

            22 -> {
                val (activity: AccountUnlockActivity) = parametersHolder
                // Intent.getData is null when the launching intent carries no data URI; the value
                // is passed to the view model unchanged.
                val uri = activity.intent.data
                // Resolved into a local before the constructor call, then passed as the third
                // argument.
                val localizationManagerHolder: LocalizationManagerHolder = scope.get()
                AccountUnlockViewModel(
                    uri,
                    scope.get(),
                    localizationManagerHolder,
                    scope.get()
                )
            }

            23 -> LocalizationManagerHolder(
                scope.get()
            )

            24 -> {
                // The activation URI comes straight from the activity's intent and may likewise be
                // null.
                val (activity: UserActivationActivity) = parametersHolder
                UserActivationPresenter(
                    activity.intent.data,
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            25 -> PelvaLix(
                scope.get()
            )

            26 -> {
                // Unlike the fragment branches, the args come through the activity's getArgsData
                // helper rather than a fragment bundle.
                val (activity: IdentityProviderActivity) = parametersHolder
                IdentityProviderPresenter(
                    activity.getArgsData<IdentityProviderArgsData>()
                )
            }

            27 -> {
                val (dialog: IxleToDialogFragment) = parametersHolder
                // The mapper is resolved before the bundle is read, so a missing "args_data" entry
                // still fails only after that resolution.
                val bonusMapper: IxleToMapper = scope.get()
                val args = dialog.arguments?.getParcelable<IxleToDialogArgsData>("args_data")
                    ?: error("Fragment args missing.")
                IxleToDialogPresenter(
                    bonusMapper,
                    args
                )
            }

            // The mapper needs a single scope dependency.
            28 -> IxleToMapper(
                scope.get()
            )

            else -> LimitsHistoryViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
