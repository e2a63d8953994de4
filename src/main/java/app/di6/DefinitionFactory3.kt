/*
 * Builds one dependency object per call, and the integer kind given at construction picks which
 * object. This lets a single class serve as the body of many dependency-injection definitions.
 * Each branch treats its first argument as a Koin scope and its second as a parameter holder. It
 * resolves collaborators from the scope by type and passes them to a constructor. Screen-bound
 * branches also take the fragment or dialog as parameter 0, read a parcelable stored under
 * "args_data" in its arguments, and stop with an error when that parcelable is absent. Some
 * branches build mappers, string holders and repositories that other branches resolve, and three
 * branches forward their fragment to a nested lookup.
 */
package app.di6

import org.koin.core.scope.Scope as DiScope
import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import app.analytics2.RegistrationKycScanFragment
import app.analytics2.RegistrationKycScanPresenter
import app.biometric.BiometricPromptLauncher
import app.changepassword.ChangePasswordViewModel
import app.consent.SeonFraudService
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.dispatch7.IdentityVerificationPresenter
import app.dispatch7.IdentityVerificationFragment
import app.errormapping.PasswordStrengthDependencies
import app.featureflag2.FeatureFlagGateway
import app.featureflag3.FeatureFlagsHolder
import app.flow2.FenreNiaStatusUseCase
import app.limits.CurrencyProvider
import app.limits.LimitListViewHolderFactory
import app.limits2.PlayerLimitsManager
import app.login.LoginFragment
import app.login.LoginViewModel
import app.money.transfer.MoneyTransferHeaderMapper
import app.poland.kyc.TelvaRoFormPresenter
import app.progress.AssetListRepository
import app.bonus.card.LocalizedResourceHolder
import app.theme3.ThemeResolver
import app.transactions.TransactionsListFragment
import app.transactions.TransactionsListPresenter
import app.transactions2.TransactionsListMapper
import app.ui.peltetro.PelteTroPresenter
import app.user.errors.ZalreZoHandler
import app.featureflags3.ConfigProvider
import app.dialog.SimpleDialogPresenter
import account.lastlogin.LastLoginInfoDialogViewModel
import common.flag.RemoteFlagMapper
import deposit.DepositFragment
import deposit.DepositPresenter
import deposit.DepositTypeObserver
import deposit.eligibility.DepositEligibilityViewModel
import errormessage.ZalreZoMapper
import localization.holder.PasswordStrengthManager
import localization3.TextFormatter
import localization6.PelvaLix
import user.limits.LimitListViewModel
import user.limits.UserAccountListFragment
import money.transfer2.DepositEligibilityArgsMapper
import money.transfer2.MoneyTransferDepositMapper
import fenretia.view.FenretiaWithdrawFragment
import fenretia.view.FenretiaWithdrawPresenter
import remoteconfig.ObserveRemoteConfigRxUseCase
import tax.TaxCalculator
import balance.BalanceUiStateMapper
import com.norrivia.user.feature.login.model.LoginArgsData
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.pref.UserPreferencesManager
import limitshistory.LimitsHistoryRepository
import peltetro.PelteTroStrings
import kycform.KycFormErrorMessages
import kycform.KycFormStrings
import payment.AppVersionProvider
import limitdetailsdialog.DalvaNixDialog
import dalvanix.DalvaNixDialogPresenter
import hostapi.ApiErrorMapper
import app.limitlist.mapper.LimitListMapper
import transactioncancel.TransactionCancelDialog
import transactioncancel.TransactionCancelDialogPresenter
import responsiblegamblingmapper.WalletResponsibleGamingStrings
import kycscan.RegistrationKycScanRepository
import identityphoto.IdentityPhotoProcessor
import lastlogin.LastLoginInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import napoleon.licenses.JalteTiaChecker
import app.banner.model.PelteTroMapper

// Dependency definitions; [kind] selects which object gets built.
class DefinitionFactory3(
    val kind: Int
) : Function2<Any, Any, Any> {
    /**
     * Both arguments are typed Any so the class can implement Function2, which is the shape of a
     * Koin definition: a scope receiver plus a ParametersHolder, returning the built object. The
     * return value is whatever the chosen branch constructs. Kinds 0 to 28 each have their own
     * branch, and every other value, for example 29 or -1, falls through to the login branch at
     * the end.
     */
    public override fun invoke(scope: Any, parameters: Any): Any {
        return when (kind) {
            28 -> {
                // This cast smart-casts scope to a Koin Scope for the rest of the branch, and it
                // throws ClassCastException if any other object was passed in.
                scope as DiScope
                // This branch never reads its parameters, but the cast still acts as a type check:
                // an argument that is not a ParametersHolder fails here.
                parameters as ParametersHolder
                // Passing null for both qualifier and parameters resolves the unqualified
                // definition registered for the type and gives that definition no parameters.
                val f: TextFormatter = scope.get(TextFormatter::class, null, null)
                TransactionsListMapper(f)
            }
            27 -> {
                scope as DiScope
                val params = parameters as ParametersHolder
                // The caller must pass the fragment as parameter 0, because the presenter's
                // navigation data is read from that fragment's arguments.
                val fragment: TransactionsListFragment = params.elementAt(0, TransactionsListFragment::class)
                val userManager: UserManager = scope.get(UserManager::class, null, null)
                val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                // This lookup by type is served by whatever definition the scope holds for
                // TransactionsListMapper; kind 28 is a branch that constructs one.
                val mapper: TransactionsListMapper = scope.get(TransactionsListMapper::class, null, null)
                // getArguments() returns the fragment's Bundle, or null when none was set. Both
                // null cases below end in the same IllegalStateException from error(), so the
                // message does not say whether the Bundle or the entry was missing.
                val args = fragment.getArguments()
                val navArgs = if (args != null) {
                    // The key "args_data" has to match the key used when the Bundle was filled; if
                    // it is stored under any other key, the read gives null and the branch throws.
                    val navs = args.getParcelable<UserTransactionsArgsData>("args_data")
                    if (navs != null) {
                        navs
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                // The four lookups above run before the arguments are checked, so a failing lookup
                // is reported ahead of a missing Bundle.
                TransactionsListPresenter(userManager, configProvider, mapper, navArgs)
            }
            26 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f2: TextFormatter = scope.get(TextFormatter::class, null, null)
                val res: ThemeResolver = scope.get(ThemeResolver::class, null, null)
                val remote: RemoteFlagMapper = scope.get(RemoteFlagMapper::class, null, null)
                // Kind 25 resolves this provider as the first input of the last-login dialog view
                // model.
                LastLoginInfoProvider(f2, res, remote)
            }
            25 -> {
                scope as DiScope
                parameters as ParametersHolder
                val provider: LastLoginInfoProvider = scope.get(LastLoginInfoProvider::class, null, null)
                val userManager2: UserManager = scope.get(UserManager::class, null, null)
                val prefs: UserPreferencesManager = scope.get(UserPreferencesManager::class, null, null)
                val remoteConfig: ObserveRemoteConfigRxUseCase = scope.get(ObserveRemoteConfigRxUseCase::class, null, null)
                // The arguments go in as provider, user manager, remote config and then
                // preferences, which is not the order they were resolved in. The constructor's
                // positional order is what decides which value lands where.
                LastLoginInfoDialogViewModel(provider, userManager2, remoteConfig, prefs)
            }
            24 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f3: TextFormatter = scope.get(TextFormatter::class, null, null)
                val balanceMapper: BalanceUiStateMapper = scope.get(BalanceUiStateMapper::class, null, null)
                val res2: ThemeResolver = scope.get(ThemeResolver::class, null, null)
                val tax: TaxCalculator = scope.get(TaxCalculator::class, null, null)
                val header: MoneyTransferHeaderMapper = scope.get(MoneyTransferHeaderMapper::class, null, null)
                val eligibility: DepositEligibilityArgsMapper = scope.get(DepositEligibilityArgsMapper::class, null, null)
                // This positional order differs from the lookups above: the header mapper comes
                // before the tax calculator, and the theme resolver follows the tax calculator.
                // Keep it when editing. Kind 22 resolves the resulting mapper.
                MoneyTransferDepositMapper(f3, balanceMapper, header, tax, res2, eligibility)
            }
            23 -> {
                scope as DiScope
                parameters as ParametersHolder
                val typeObserver: DepositTypeObserver = scope.get(DepositTypeObserver::class, null, null)
                // The same DepositTypeObserver type is also resolved by kind 22 for the deposit
                // presenter.
                DepositEligibilityViewModel(typeObserver)
            }
            22 -> {
                scope as DiScope
                val params3 = parameters as ParametersHolder
                // Unlike kind 27, this branch reads the fragment's arguments before any scope
                // lookup, so missing navigation data fails before a single dependency is resolved.
                val fragment3: DepositFragment = params3.elementAt(0, DepositFragment::class)
                val args3 = fragment3.getArguments()
                val navArgs3 = if (args3 != null) {
                    // A DepositArgsData stored under "args_data" is required; a null Bundle or a
                    // missing entry both raise the same error.
                    val navs3 = args3.getParcelable<DepositArgsData>("args_data")
                    if (navs3 != null) {
                        navs3
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                val mapper3: MoneyTransferDepositMapper = scope.get(MoneyTransferDepositMapper::class, null, null)
                val userManager3: UserManager = scope.get(UserManager::class, null, null)
                val dataRefresher: UserDataRefresher = scope.get(UserDataRefresher::class, null, null)
                val prefs2: UserPreferencesManager = scope.get(UserPreferencesManager::class, null, null)
                val config2: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val typeObserver2: DepositTypeObserver = scope.get(DepositTypeObserver::class, null, null)
                val seon: SeonFraudService = scope.get(SeonFraudService::class, null, null)
                val logger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                val statusUseCase: FenreNiaStatusUseCase = scope.get(FenreNiaStatusUseCase::class, null, null)
                val featureFlagsHolder: FeatureFlagsHolder = scope.get(FeatureFlagsHolder::class, null, null)
                val featureFlagGateway: FeatureFlagGateway = scope.get(FeatureFlagGateway::class, null, null)
                val versionProvider: AppVersionProvider = scope.get(AppVersionProvider::class, null, null)
                // The presenter takes thirteen positional arguments with the navigation data
                // first. Adding or reordering a dependency must follow the presenter's constructor
                // exactly, because several inputs share common supertypes.
                DepositPresenter(
                    navArgs3,
                    mapper3,
                    userManager3,
                    dataRefresher,
                    prefs2,
                    config2,
                    typeObserver2,
                    seon,
                    logger,
                    statusUseCase,
                    featureFlagsHolder,
                    featureFlagGateway,
                    versionProvider,
                )
            }
            21 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f4: TextFormatter = scope.get(TextFormatter::class, null, null)
                // Kind 20 resolves these strings for its dialog presenter.
                WalletResponsibleGamingStrings(f4)
            }
            20 -> {
                scope as DiScope
                parameters as ParametersHolder
                val walletStrings: WalletResponsibleGamingStrings = scope.get(WalletResponsibleGamingStrings::class, null, null)
                val walletPrefs: UserPreferencesManager = scope.get(UserPreferencesManager::class, null, null)
                val walletConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                // The strings come from kind 21, while preferences and config are resolved
                // separately by type.
                SimpleDialogPresenter(walletStrings, walletPrefs, walletConfig)
            }
            19 -> {
                scope as DiScope
                parameters as ParametersHolder
                val cancelFormatter: TextFormatter = scope.get(TextFormatter::class, null, null)
                // The branch wraps the shared TextFormatter; kind 18 resolves PelvaLix by type
                // under the name locHolderLambda.
                PelvaLix(cancelFormatter)
            }
            18 -> {
                scope as DiScope
                val cancelParams = parameters as ParametersHolder
                // The dialog has to be passed as parameter 0, because its arguments carry the
                // cancel data.
                val dialog: TransactionCancelDialog = cancelParams.elementAt(0, TransactionCancelDialog::class)
                val locHolderLambda: PelvaLix = scope.get(PelvaLix::class, null, null)
                // The PelvaLix lookup above happens before this check, so its failure would
                // surface first. After that, a null Bundle or a missing
                // TransactionCancelDialogArgsData throws "Fragment args missing.".
                val cancelArgs = dialog.getArguments()
                val navArgs2 = if (cancelArgs != null) {
                    val navs2 = cancelArgs.getParcelable<TransactionCancelDialogArgsData>("args_data")
                    if (navs2 != null) {
                        navs2
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                TransactionCancelDialogPresenter(locHolderLambda, navArgs2)
            }
            // Builds the resource holder that kind 16 resolves for the Fenretia withdraw presenter.
            17 -> {
                scope as DiScope
                parameters as ParametersHolder
                val resourceFormatter: TextFormatter = scope.get(TextFormatter::class, null, null)
                val resourceTheme: ThemeResolver = scope.get(ThemeResolver::class, null, null)
                LocalizedResourceHolder(resourceFormatter, resourceTheme)
            }
            16 -> {
                scope as DiScope
                val infoFragment = parameters as ParametersHolder
                // The parameter holder, named infoFragment here, must hold the withdraw fragment
                // at index 0.
                val fenretiaFragment: FenretiaWithdrawFragment = infoFragment.elementAt(0, FenretiaWithdrawFragment::class)
                val fenretiaUserManager: UserManager = scope.get(UserManager::class, null, null)
                val fenretiaConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val fenretiaResources: LocalizedResourceHolder = scope.get(LocalizedResourceHolder::class, null, null)
                // The arguments are read after three lookups and before three more. A missing
                // BrileVioArgsData therefore stops construction midway, and the seon, logger and
                // error-mapper lookups below never run.
                val arguments = fenretiaFragment.getArguments()
                val navArgs7 = if (arguments != null) {
                    val navs7 = arguments.getParcelable<BrileVioArgsData>("args_data")
                    if (navs7 != null) {
                        navs7
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                val fenretiaSeon: SeonFraudService = scope.get(SeonFraudService::class, null, null)
                val fenretiaLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                val fenretiaErrorMapper: ApiErrorMapper = scope.get(ApiErrorMapper::class, null, null)
                // The navigation data goes in fourth position here, not first as it does in the
                // deposit and limit-list branches.
                FenretiaWithdrawPresenter(
                    fenretiaUserManager,
                    fenretiaConfig,
                    fenretiaResources,
                    navArgs7,
                    fenretiaSeon,
                    fenretiaLogger,
                    fenretiaErrorMapper,
                )
            }
            15 -> {
                scope as DiScope
                parameters as ParametersHolder
                val currencyProvider: CurrencyProvider = scope.get(CurrencyProvider::class, null, null)
                // The view-holder factory needs only the currency provider resolved from the
                // scope.
                LimitListViewHolderFactory(currencyProvider)
            }
            14 -> {
                scope as DiScope
                parameters as ParametersHolder
                val limitFormatter: TextFormatter = scope.get(TextFormatter::class, null, null)
                val limitTheme: ThemeResolver = scope.get(ThemeResolver::class, null, null)
                // The mapper built here is the type kind 13 resolves for the limit-list view
                // model.
                LimitListMapper(limitFormatter, limitTheme)
            }
            13 -> {
                scope as DiScope
                val limitParams = parameters as ParametersHolder
                // The limit-list fragment must be parameter 0. Its LimitListArgsData is read
                // before any lookup, so missing data fails before the mapper, config or limits
                // manager are resolved.
                val fragment2: UserAccountListFragment = limitParams.elementAt(0, UserAccountListFragment::class)
                val args2 = fragment2.getArguments()
                val navArgs4 = if (args2 != null) {
                    val navs4 = args2.getParcelable<LimitListArgsData>("args_data")
                    if (navs4 != null) {
                        navs4
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                val mapper2: LimitListMapper = scope.get(LimitListMapper::class, null, null)
                val configProvider2: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val limitsManager: PlayerLimitsManager = scope.get(PlayerLimitsManager::class, null, null)
                // The navigation data leads, followed by the mapper, the config and the limits
                // manager.
                LimitListViewModel(
                    navArgs4,
                    mapper2,
                    configProvider2,
                    limitsManager,
                )
            }
            12 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f5: TextFormatter = scope.get(TextFormatter::class, null, null)
                // The error messages and the strings built by kind 11 wrap the same formatter
                // type; kind 10 resolves both of them.
                KycFormErrorMessages(f5)
            }
            11 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f6: TextFormatter = scope.get(TextFormatter::class, null, null)
                KycFormStrings(f6)
            }
            10 -> {
                scope as DiScope
                parameters as ParametersHolder
                val strings: KycFormStrings = scope.get(KycFormStrings::class, null, null)
                val errors: KycFormErrorMessages = scope.get(KycFormErrorMessages::class, null, null)
                val manager2: UserManager = scope.get(UserManager::class, null, null)
                val config3: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val kycLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                val featureSubscriber: UserFeatureSubscriber = scope.get(UserFeatureSubscriber::class, null, null)
                // The strings come before the error messages, which matches the kind 11 and kind
                // 12 types resolved above.
                TelvaRoFormPresenter(strings, errors, manager2, config3, kycLogger, featureSubscriber)
            }
            9 -> {
                scope as DiScope
                val detailsParams = parameters as ParametersHolder
                // The dialog at parameter 0 supplies its DalvaNixDialogArgsData, and the presenter
                // takes nothing else.
                val dialog2: DalvaNixDialog = detailsParams.elementAt(0, DalvaNixDialog::class)
                val dialogArgs = dialog2.getArguments()
                val navArgs5 = if (dialogArgs != null) {
                    val navs5 = dialogArgs.getParcelable<DalvaNixDialogArgsData>("args_data")
                    if (navs5 != null) {
                        navs5
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                // No scope lookups happen in this branch, so the only way it fails is through the
                // casts or missing arguments.
                DalvaNixDialogPresenter(navArgs5)
            }
            8 -> {
                scope as DiScope
                val photoParams = parameters as ParametersHolder
                // The verification fragment at index 0 supplies a Context for the cache directory.
                val photoFragment: IdentityVerificationFragment = photoParams.elementAt(0, IdentityVerificationFragment::class)
                val f7: TextFormatter = scope.get(TextFormatter::class, null, null)
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this processor can only be built while the fragment has a Context.
                // getCacheDir() is that Context's app-private cache directory.
                val cacheDir = photoFragment.requireContext().getCacheDir()
                IdentityPhotoProcessor(f7, cacheDir)
            }
            7 -> {
                scope as DiScope
                val verificationFragment = parameters as ParametersHolder
                val identityFragment: IdentityVerificationFragment = verificationFragment.elementAt(0, IdentityVerificationFragment::class)
                val identityUserManager: UserManager = scope.get(UserManager::class, null, null)
                val identityLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                // getScope(scope.id) looks the scope up by its own id. The lambda then passes
                // identityFragment as parameter 0, which is exactly what kind 8 reads when it
                // builds an IdentityPhotoProcessor. A plain get with null parameters would leave
                // nothing at index 0.
                val photoProcessor: IdentityPhotoProcessor = scope.getScope(scope.id).get(
                    IdentityPhotoProcessor::class,
                    null,
                    { parametersOf(identityFragment) },
                )
                val identityConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                // The photo processor goes in third position, between the logger and the config.
                IdentityVerificationPresenter(identityUserManager, identityLogger, photoProcessor, identityConfig)
            }
            6 -> {
                scope as DiScope
                val registrationFragment = parameters as ParametersHolder
                val f8: RegistrationKycScanFragment = registrationFragment.elementAt(0, RegistrationKycScanFragment::class)
                val scanFormatter: TextFormatter = scope.get(TextFormatter::class, null, null)
                // As in kind 8, this needs an attached fragment, because requireContext() throws
                // otherwise. The cache directory is handed to the repository alongside the asset
                // repository.
                val scanCacheDir = f8.requireContext().getCacheDir()
                val assetRepository: AssetListRepository = scope.get(AssetListRepository::class, null, null)
                RegistrationKycScanRepository(scanFormatter, scanCacheDir, assetRepository)
            }
            5 -> {
                scope as DiScope
                val repoFragment = parameters as ParametersHolder
                val f9: RegistrationKycScanFragment = repoFragment.elementAt(0, RegistrationKycScanFragment::class)
                val scanUserManager: UserManager = scope.get(UserManager::class, null, null)
                // The registration fragment is forwarded as parameter 0, the shape kind 6 reads to
                // build a RegistrationKycScanRepository, so the repository uses this fragment's
                // cache directory.
                val scanRepository: RegistrationKycScanRepository = scope.getScope(scope.id).get(
                    RegistrationKycScanRepository::class,
                    null,
                    { parametersOf(f9) },
                )
                val scanLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                RegistrationKycScanPresenter(scanUserManager, scanRepository, scanLogger)
            }
            4 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f10: TextFormatter = scope.get(TextFormatter::class, null, null)
                // Kind 3 resolves these strings as the first argument of its presenter.
                PelteTroStrings(f10, 0)
            }
            3 -> {
                scope as DiScope
                parameters as ParametersHolder
                val gamblingStrings: PelteTroStrings = scope.get(PelteTroStrings::class, null, null)
                val gamblingConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val gamblingUserManager: UserManager = scope.get(UserManager::class, null, null)
                // This branch builds the presenter from the kind 4 strings, the config and the
                // user manager, in that order.
                PelteTroPresenter(gamblingStrings, gamblingConfig, gamblingUserManager)
            }
            2 -> {
                scope as DiScope
                parameters as ParametersHolder
                val passwordFormatter: TextFormatter = scope.get(TextFormatter::class, null, null)
                // The local named apiErrorMapper holds a ZalreZoMapper resolved by type.
                val apiErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                val strengthManager: PasswordStrengthManager = scope.get(PasswordStrengthManager::class, null, null)
                // Kind 1 resolves the resulting dependency bundle for the change-password view
                // model.
                PasswordStrengthDependencies(passwordFormatter, apiErrorMapper, strengthManager)
            }
            1 -> {
                scope as DiScope
                parameters as ParametersHolder
                val passwordUserManager: UserManager = scope.get(UserManager::class, null, null)
                // PasswordStrengthManager is resolved here and is also an input of
                // PasswordStrengthDependencies. Whether both references point to one instance
                // depends on how its definition is scoped.
                val strengthDependencies: PasswordStrengthDependencies = scope.get(PasswordStrengthDependencies::class, null, null)
                val passwordStrengthManager: PasswordStrengthManager = scope.get(PasswordStrengthManager::class, null, null)
                val passwordConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                ChangePasswordViewModel(passwordUserManager, strengthDependencies, passwordStrengthManager, passwordConfig)
            }
            0 -> {
                scope as DiScope
                parameters as ParametersHolder
                val f11: TextFormatter = scope.get(TextFormatter::class, null, null)
                // The repository is built from the shared TextFormatter alone.
                LimitsHistoryRepository(f11)
            }
            else -> {
                // Every kind outside 0 to 28 ends up here. Any new kind must therefore get its own
                // branch, or it will silently build a LoginViewModel.
                scope as DiScope
                val loginFragment = parameters as ParametersHolder
                // The login fragment must be parameter 0; it supplies both the navigation data and
                // the parameter for the biometric launcher.
                val loginScreen: LoginFragment = loginFragment.elementAt(0, LoginFragment::class)
                // A null Bundle or a missing LoginArgsData under "args_data" throws before any
                // dependency of this branch is resolved.
                val args4 = loginScreen.getArguments()
                val navArgs6 = if (args4 != null) {
                    val navs6 = args4.getParcelable<LoginArgsData>("args_data")
                    if (navs6 != null) {
                        navs6
                    } else {
                        error("Fragment args missing.".toString())
                    }
                } else {
                    error("Fragment args missing.".toString())
                }
                val errorHandler: ZalreZoHandler = scope.get(ZalreZoHandler::class, null, null)
                val userManager4: UserManager = scope.get(UserManager::class, null, null)
                val loginLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                // The login fragment is forwarded as parameter 0 through a lookup on the scope
                // found by its own id, so the launcher's definition receives the screen it belongs
                // to.
                val biometricLauncher: BiometricPromptLauncher = scope.getScope(scope.id).get(
                    BiometricPromptLauncher::class,
                    null,
                    { parametersOf(loginScreen) },
                )
                val loginConfig: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val licenseChecker: JalteTiaChecker = scope.get(JalteTiaChecker::class, null, null)
                // The view model takes seven positional arguments with the navigation data first.
                // The biometric launcher sits between the logger and the config.
                LoginViewModel(
                    navArgs6,
                    errorHandler,
                    userManager4,
                    loginLogger,
                    biometricLauncher,
                    loginConfig,
                    licenseChecker,
                )
            }
        }
    }
}
