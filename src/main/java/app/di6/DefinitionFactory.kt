/*
 * Builds dependency-injection objects on demand. Each DefinitionFactory holds a fixed index, and
 * every call to invoke runs the matching branch. That branch pulls its collaborators from the
 * given scope and calls one constructor. Objects tied to a fragment take that fragment as the
 * first runtime parameter and read typed arguments from its bundle under the key "args_data". Two
 * of them also get a contract from the fragment's MVVM host. Several branches build types that
 * other branches then request from the scope, such as the mappers and screens used by the account,
 * biometric and KYC view models. Index 25 picks one of several registration presenters based on
 * the fragment's country type.
 */
package app.di6

import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder

import app.account.presentation.AccountMapper
import app.account.presentation.BalanceTextMapper
import app.account.presentation.ProfileImageMapper
import app.user.nav.AccountViewModel
import addresses.AddressRepository
import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import android.os.Parcelable
import balance.BalanceUiStateMapper
import app.callback.ViewPagerFragment
import app.registration.flow.RegistrationViewModel as BasicRegistrationPresenter
import basicregistration.BasicRegistrationStepMapper
import app.datetime.LocalizedDateParser
import app.obnetia.map.ObnetiaMapFragment
import app.obnetia.map.ObnetiaMapPresenter
import biometricmappers.ConfirmationStepMapper
import biometricmappers.ConfirmationTextMapper
import biometrics.BiometricsPopupConfigFactory
import app.biometric.BiometricPromptLauncher
import hostapi.CurrencyFormatter
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import biometrics.confirmation.BiometricConfirmationContract
import biometrics.confirmation.BiometricConfirmationFragment
import biometrics.confirmation.BiometricConfirmationLoggingViewModel
import biometrics.confirmation.BiometricConfirmationViewModel
import app.biometric.prompt.BiometricContract
import app.biometric.prompt.BiometricDialogFragment
import app.biometric.prompt.BiometricPopupPresenter
import app.biometric.prompt.BiometricViewModel
import com.norrivia.user.feature.money.browser.MoneyTransferBrowserFragment
import com.norrivia.user.feature.money.browser.MoneyTransferBrowserViewModel
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.fenrenia.model.FenreNiaArgsData
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesArgsData
import com.norrivia.user.pref.UserPreferencesManager
import registration.RegistrationViewModel as CompactRegistrationPresenter
import registration.RegistrationPageMapper as CompactRegistrationStepMapper
import app.featureflags3.ConfigProvider
import app.lambda.RegistrationPresenter as DefaultRegistrationPresenter
import app.lambda.RegistrationViewStateMapper as DefaultRegistrationStepMapper
import app.lambda.RegistrationFieldValidator
import app.lambda.RegistrationInputValidator
import deposit.DepositTypeObserver
import app.user.dialogs.DepositEligibilityPresenter
import registration.step.RegistrationViewModel as DetailedRegistrationPresenter
import registration.step.RegistrationStepMapper as DetailedRegistrationStepMapper
import errormessage.ZalreZoMapper
import app.registration.RegistrationPresenter as ExtendedRegistrationPresenter
import app.registration.RegistrationViewStateMapper as ExtendedRegistrationStepMapper
import app.country.mapping.IdVerificationToolbarStrings
import idverificationtoolbar.IdVerificationToolbarHost
import java.io.InvalidClassException
import app.kyc.DocumentScreen
import kyc.KycScreenFactory
import app.kyc.PassportScreen
import app.kyc.UserErrorMapper
import kycflow.KycViewModel
import localization.LocalizationManager
import pelvalix.LocalizationDependencies
import localization7.PelvaLix
import localizedpresenter.LocalizedPresenter
import app.location.LocationProvider
import app.mappers.BaseComposeFragment
import app.mappers.BaseRxFragment
import localization.holder.PasswordStrengthManager
import app.phoneprefix.PhonePrefixesSource
import fenrenia.FenreNiaFragment
import fenrenia.FenreNiaViewModel
import app.flow2.FenreNiaPollingUseCase
import app.profile2.ProfileImageMapper as ProfileImageProvider
import profiletext.LocalizedTextProvider
import bonuses.BonusDependencies
import referral.ReferAFriendDependencies
import referral.ReferAFriendDialogFragment
import referral.ReferAFriendDialogViewModel
import referafriend2.ReferAFriendTypeResolver
import referfriend2.ReferFriendConfigHolder
import referral.ReferralRepository
import app.registration.ui.RegistrationFragment
import app.registration.ui.RegistrationItemBinder
import app.registration.ui.RegistrationListener
import app.progress.AssetListRepository
import remotemessages.RemoteMessagesDialogFragment
import remotemessages.RemoteMessagesPresenter
import app.remotemessages.RemoteMessagesManager
import resource.cache.BetHistoryFormatter
import resource.cache.FiveMinuteCachePolicy
import resource.cache.LocalizedResourceCache
import app.theme3.ThemeResolver as ResProvider
import app.consent.SeonFraudService
import app.consent.UserManager
import app.consent.IovationManager
import userprofile.UserProfileInteractor
import verification.IdentityVerificationManager
import social.UserSocialProvider

/**
 * Implements the two-argument function type directly, so one instance can serve as a definition
 * lambda. The index is set at construction and is the only state, so a given instance always runs
 * the same branch. Only index 25 varies the class it returns, based on runtime arguments. Any
 * index outside 0 to 28, including negative ones, falls to the last branch and yields a
 * UserProfileInteractor instead of failing.
 */
class DefinitionFactory(
    @JvmField val index: Int
) : (DiScope, ParametersHolder) -> Any {

    /**
     * Each branch resolves its collaborators with scope.get(type, null, null), which means no
     * qualifier and no parameters. Each lookup throws if the scope cannot supply that type, so one
     * missing binding stops the build before the branch's constructor runs. Lookups run in source
     * order, which often differs from the constructor's argument order; only the order inside the
     * constructor call decides which value lands where. The last expression of a branch is the
     * returned object.
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any = when (index) {
        0 -> {
            // Like every branch that builds no fragment-bound object, this one never reads
            // parameters, so passing extra parameters has no effect here.
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            // LocalizationDependencies and PelvaLix in branch 9 are both built from the
            // LocalizationManager alone.
            LocalizationDependencies(localizationManager)
        }
        1 -> {
            // The toolbar strings are the type branch 2 constructs from the LocalizationManager
            // and the ResProvider alias, so this host depends on that definition being reachable
            // from the same scope.
            val idVerificationToolbarStrings: IdVerificationToolbarStrings =
                scope.get(IdVerificationToolbarStrings::class, null, null)
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            val userFeatureSubscriber: UserFeatureSubscriber = scope.get(UserFeatureSubscriber::class, null, null)
            IdVerificationToolbarHost(
                idVerificationToolbarStrings,
                userManager,
                configProvider,
                userEventLogger,
                userFeatureSubscriber
            )
        }
        2 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
            // ResProvider is an import alias for the theme resolver class. Branches 10 and 16 take
            // the same alias, and every registration case under index 25 passes it to its step
            // mapper as the third argument.
            IdVerificationToolbarStrings(localizationManager, resProvider)
        }
        3 -> {
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            // AccountMapper is the type branch 10 builds. The plain ProfileImageMapper fetched
            // next is the one branch 21 builds, not the class imported under the alias
            // ProfileImageProvider.
            val accountMapper: AccountMapper = scope.get(AccountMapper::class, null, null)
            val profileImageMapper: ProfileImageMapper = scope.get(ProfileImageMapper::class, null, null)
            val referAFriendDependencies: ReferAFriendDependencies =
                scope.get(ReferAFriendDependencies::class, null, null)
            // Named bonusesMapper but typed UserSocialProvider. The registration cases fetch the
            // same type under the same name and, like this view model, pass it right after the
            // config provider.
            val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
            val currencyFormatter: CurrencyFormatter = scope.get(CurrencyFormatter::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            val bonusDependencies: BonusDependencies = scope.get(BonusDependencies::class, null, null)
            val referFriendConfigHolder: ReferFriendConfigHolder = scope.get(ReferFriendConfigHolder::class, null, null)
            // The argument order differs from the lookup order: bonusesMapper and
            // currencyFormatter come third and fourth, ahead of the two mappers fetched earlier. A
            // change to this constructor's parameters must be matched in this call, because moving
            // the lookups changes nothing.
            AccountViewModel(
                userManager,
                configProvider,
                bonusesMapper,
                currencyFormatter,
                accountMapper,
                profileImageMapper,
                referAFriendDependencies,
                userEventLogger,
                bonusDependencies,
                referFriendConfigHolder
            )
        }
        4 -> {
            // Both mappers are the types branches 6 and 7 build, each from the LocalizationManager
            // plus the literal 0.
            val confirmationTextMapper: ConfirmationTextMapper = scope.get(ConfirmationTextMapper::class, null, null)
            val confirmationStepMapper: ConfirmationStepMapper = scope.get(ConfirmationStepMapper::class, null, null)
            val userPreferencesManager: UserPreferencesManager = scope.get(UserPreferencesManager::class, null, null)
            // No fragment is involved. Index 5 builds a logging view model for the same screen
            // from a contract taken from the fragment instead.
            BiometricConfirmationViewModel(confirmationTextMapper, confirmationStepMapper, userPreferencesManager)
        }
        5 -> {
            // The host checks run in a fixed order: ViewPagerFragment, then BaseRxFragment, then
            // BaseComposeFragment, and the first match wins. The casts use as, not as?. A host whose
            // contract is not a BiometricConfirmationContract throws ClassCastException rather
            // than trying the next host. A fragment that matches no host throws
            // InvalidClassException naming its class.
            val fragment: BiometricConfirmationFragment = parameters.elementAt(0, BiometricConfirmationFragment::class)
            // The contract is taken from whichever MVVM host the fragment implements.
            val biometricConfirmationContract =
                (fragment as? ViewPagerFragment)?.let { it.createViewModel() as BiometricConfirmationContract }
                    ?: (fragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as BiometricConfirmationContract }
                    ?: (fragment as? BaseComposeFragment)?.let { it.createViewModel() as BiometricConfirmationContract }
                    ?: throw InvalidClassException(fragment.javaClass.name + " is not an MVVM fragment.")
            // The logger is fetched only after the contract is obtained. A fragment that fails the
            // host checks therefore throws before this branch makes any scope lookup.
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            BiometricConfirmationLoggingViewModel(biometricConfirmationContract, userEventLogger)
        }
        6 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            // The literal 0 second argument also appears in branches 7, 14, 19 and 20, in each
            // case after the LocalizationManager.
            ConfirmationTextMapper(localizationManager, 0)
        }
        7 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            ConfirmationStepMapper(localizationManager, 0)
        }
        8 -> {
            // PelvaLix is resolved from the scope, not built inline, so this presenter gets
            // whatever instance the scope hands out for that type.
            val pelvaLix: PelvaLix = scope.get(PelvaLix::class, null, null)
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            // PelvaLix is the type branch 9 builds from the LocalizationManager alone.
            LocalizedPresenter(pelvaLix, userManager, userEventLogger)
        }
        9 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            PelvaLix(localizationManager)
        }
        10 -> {
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            val balanceUiStateMapper: BalanceUiStateMapper = scope.get(BalanceUiStateMapper::class, null, null)
            val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
            val balanceTextMapper: BalanceTextMapper = scope.get(BalanceTextMapper::class, null, null)
            // The LocalizationManager goes first even though the UserManager was fetched first. No
            // branch here constructs BalanceUiStateMapper or BalanceTextMapper, so both must be
            // bound elsewhere in the scope.
            AccountMapper(localizationManager, userManager, balanceUiStateMapper, resProvider, balanceTextMapper)
        }
        11 -> {
            // The caller must supply the fragment as the first parameter; elementAt reads position
            // 0 and returns it as a FenreNiaFragment.
            val fenreNiaFragment: FenreNiaFragment = parameters.elementAt(0, FenreNiaFragment::class)
            // The as cast binds tighter than the elvis. A null arguments bundle or a missing key
            // yields null and becomes IllegalStateException. A parcelable of some other class
            // under "args_data" fails the cast with ClassCastException instead. Branches 15, 17,
            // 25, 27 and 28 repeat this pattern with their own args types.
            val argsData = fenreNiaFragment.arguments?.getParcelable<Parcelable>("args_data") as FenreNiaArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            val localizedResourceCache: LocalizedResourceCache = scope.get(LocalizedResourceCache::class, null, null)
            val fiveMinuteCachePolicy: FiveMinuteCachePolicy = scope.get(FiveMinuteCachePolicy::class, null, null)
            val betHistoryFormatter: BetHistoryFormatter = scope.get(BetHistoryFormatter::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val fenreNiaPollingUseCase: FenreNiaPollingUseCase =
                scope.get(FenreNiaPollingUseCase::class, null, null)
            // The args come first. The other five arguments follow in the same order they were
            // fetched, so adding a dependency means matching the constructor's position, not the
            // lookup order.
            FenreNiaViewModel(
                argsData,
                localizedResourceCache,
                fiveMinuteCachePolicy,
                betHistoryFormatter,
                configProvider,
                fenreNiaPollingUseCase
            )
        }
        12 -> {
            // Only the fragment parameter is read here, and no contract is taken from it. Any
            // BiometricDialogFragment works, whatever host class it extends, which is not true of
            // branch 13.
            val biometricDialogFragment: BiometricDialogFragment = parameters.elementAt(0, BiometricDialogFragment::class)
            val biometricsPopupConfigFactory: BiometricsPopupConfigFactory =
                scope.get(BiometricsPopupConfigFactory::class, null, null)
            val userPreferencesManager: UserPreferencesManager = scope.get(UserPreferencesManager::class, null, null)
            // The launcher is resolved in the scope found by this scope's own id. It receives the
            // fragment through FragmentParametersDefinition with the value 2, where branch 13
            // passes 3.
            val targetScope = scope.getScope(scope.id)
            val biometricPromptLauncher: BiometricPromptLauncher = targetScope.get(
                BiometricPromptLauncher::class,
                null,
                FragmentParametersDefinition(biometricDialogFragment, 2)
            )
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            // The user preferences manager, fetched second, is passed last, after the UserManager.
            BiometricViewModel(biometricsPopupConfigFactory, biometricPromptLauncher, userManager, userPreferencesManager)
        }
        13 -> {
            // This uses the same host order and cast rules as branch 5, but expects a
            // BiometricContract. Unlike branch 12, which builds the view model for the same
            // fragment type, this branch fails if the fragment is not an MVVM host.
            val biometricDialogFragment: BiometricDialogFragment = parameters.elementAt(0, BiometricDialogFragment::class)
            // The contract is taken from whichever MVVM host the fragment implements.
            val biometricDialogContract =
                (biometricDialogFragment as? ViewPagerFragment)?.let { it.createViewModel() as BiometricContract }
                    ?: (biometricDialogFragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as BiometricContract }
                    ?: (biometricDialogFragment as? BaseComposeFragment)?.let { it.createViewModel() as BiometricContract }
                    ?: throw InvalidClassException(biometricDialogFragment.javaClass.name + " is not an MVVM fragment.")
            // Same scope-by-id lookup as branch 12, but the parameters definition carries 3
            // instead of 2, so the launcher sees a different value from the one it gets in branch
            // 12 for the same fragment.
            val targetScope = scope.getScope(scope.id)
            val biometricPromptLauncher: BiometricPromptLauncher = targetScope.get(
                BiometricPromptLauncher::class,
                null,
                FragmentParametersDefinition(biometricDialogFragment, 3)
            )
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            // The contract comes first, then the launcher and the logger. Unlike branch 12,
            // neither the UserManager nor the preferences manager is used.
            BiometricPopupPresenter(biometricDialogContract, biometricPromptLauncher, userEventLogger)
        }
        14 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            // This is the config factory that branch 12 requests from the scope for
            // BiometricViewModel.
            BiometricsPopupConfigFactory(localizationManager, 0)
        }
        15 -> {
            val obnetiaMapFragment: ObnetiaMapFragment = parameters.elementAt(0, ObnetiaMapFragment::class)
            // Missing or mistyped args throw here, before any of the four scope lookups below run.
            val argsData = obnetiaMapFragment.arguments?.getParcelable<Parcelable>("args_data") as ObnetiaMapArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            val localizedDateParser: LocalizedDateParser = scope.get(LocalizedDateParser::class, null, null)
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val locationProvider: LocationProvider = scope.get(LocationProvider::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            // The args go last, after the location provider, whereas branches 11, 17, 25, 27 and
            // 28 pass them first. The date parser is the type branch 16 builds.
            ObnetiaMapPresenter(userManager, configProvider, localizedDateParser, locationProvider, argsData)
        }
        16 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
            LocalizedDateParser(localizationManager, resProvider)
        }
        17 -> {
            val remoteMessagesDialogFragment: RemoteMessagesDialogFragment =
                parameters.elementAt(0, RemoteMessagesDialogFragment::class)
            // Args failures surface before the UserManager, messages manager or logger is fetched.
            val argsData = remoteMessagesDialogFragment.arguments
                ?.getParcelable<Parcelable>("args_data") as RemoteMessagesArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val remoteMessagesManager: RemoteMessagesManager = scope.get(RemoteMessagesManager::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            // The args lead, and the three scope dependencies follow in their lookup order.
            RemoteMessagesPresenter(argsData, userManager, remoteMessagesManager, userEventLogger)
        }
        18 -> {
            // DocumentScreen, PassportScreen, KycScreenFactory and UserErrorMapper are the types
            // branches 19, 20, 22 and 23 build. No branch here builds the other five dependencies.
            val documentScreen: DocumentScreen = scope.get(DocumentScreen::class, null, null)
            val passportScreen: PassportScreen = scope.get(PassportScreen::class, null, null)
            val phonePrefixesSource: PhonePrefixesSource = scope.get(PhonePrefixesSource::class, null, null)
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val kycScreenFactory: KycScreenFactory = scope.get(KycScreenFactory::class, null, null)
            val userErrorMapper: UserErrorMapper = scope.get(UserErrorMapper::class, null, null)
            val userFeatureSubscriber: UserFeatureSubscriber = scope.get(UserFeatureSubscriber::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            // Arguments are passed in exactly the order they were fetched above, nine in all.
            KycViewModel(
                documentScreen,
                passportScreen,
                phonePrefixesSource,
                userManager,
                kycScreenFactory,
                userErrorMapper,
                userFeatureSubscriber,
                configProvider,
                userEventLogger
            )
        }
        19 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            DocumentScreen(localizationManager, 0)
        }
        20 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            PassportScreen(localizationManager, 0)
        }
        21 -> {
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            val profileImageProvider: ProfileImageProvider = scope.get(ProfileImageProvider::class, null, null)
            // The result is app.account.presentation.ProfileImageMapper. Its second argument is
            // app.profile2.ProfileImageMapper, imported under the alias ProfileImageProvider.
            // Changing either import changes which class this branch builds or which one it needs.
            ProfileImageMapper(localizationManager, profileImageProvider)
        }
        // The only branch with neither scope lookups nor parameters; it calls the no-argument
        // constructor directly.
        22 -> KycScreenFactory()
        23 -> {
            val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            // The ZalreZoMapper comes first here. Each registration case looks up the same type
            // twice, once for its field validator and once for its step mapper.
            UserErrorMapper(zalreZoMapper, localizationManager)
        }
        24 -> {
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val depositTypeObserver: DepositTypeObserver = scope.get(DepositTypeObserver::class, null, null)
            // Two lookups and no fragment; the UserManager goes first, then the deposit type
            // observer.
            DepositEligibilityPresenter(userManager, depositTypeObserver)
        }
        25 -> {
            // Here the args do more than feed a constructor: their country type decides which
            // presenter class is returned, which is why invoke declares only Any.
            val registrationFragment: RegistrationFragment = parameters.elementAt(0, RegistrationFragment::class)
            val argsData = registrationFragment.arguments
                ?.getParcelable<Parcelable>("args_data") as RegistrationArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            // A null countryType maps to -1, which matches no case, so the else throws a plain
            // Exception reading "Presenter for null not implemented!". An enum value whose mapped
            // number lies outside 1 to 7 fails the same way with its own name in the message. The
            // table is indexed by ordinal, so it must stay in step with the enum's declaration
            // order.
            val countryType = argsData.countryType
            // Branch numbers come from the country type's switch mapping.
            when (if (countryType == null) -1 else CountryTypeMapping.`$EnumSwitchMapping$0`[countryType.ordinal]) {
                // This is the only registration flow that also gets IdentityVerificationManager
                // and AddressRepository (the view model's KYC rest and registration KYC managers).
                1 -> {
                    // Each case fetches the LocalizationManager twice, once for the validator and
                    // once for the step mapper. Both are plain unqualified lookups of the same
                    // type.
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    // The one validator instance goes to the presenter and to the step mapper.
                    // Rebuilding it separately for either would let the two validate with
                    // different settings. Mapped value 2 builds the same validator class with 3
                    // (Poland's rules) instead of 4 (Romania's).
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 4)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    // The field validator is constructed here, not resolved. It wraps the
                    // ZalreZoMapper with a number that varies per case: 2 here, then 1, 3, 0, 4
                    // and 3 for cases 2, 3, 4 or 5, 6 and 7.
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 2)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    // Every step mapper class takes the same four arguments in this order, with
                    // the shared validator second. Several registration classes share simple names
                    // across packages, so only the import aliases keep the cases apart.
                    val registrationStepMapper = DetailedRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    // Named registrationInteractor but typed AssetListRepository. Every case
                    // passes it immediately after the step mapper.
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val identityVerificationManager: IdentityVerificationManager =
                        scope.get(IdentityVerificationManager::class, null, null)
                    val addressRepository: AddressRepository = scope.get(AddressRepository::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    // With thirteen arguments this is the largest presenter. It lacks the
                    // PhonePrefixesSource that cases 3 to 7 pass last, and in its place takes the
                    // two verification-related inputs before the logger.
                    DetailedRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        identityVerificationManager,
                        addressRepository,
                        userEventLogger
                    )
                }
                // The extended pair receives the same inputs as the detailed one, minus the
                // identity verification manager and the address repository. It takes no phone
                // prefix source either.
                2 -> {
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 3)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 1)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationStepMapper = ExtendedRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    // Eleven arguments; with no verification or phone prefix inputs, the logger
                    // follows the IovationManager directly.
                    ExtendedRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        userEventLogger
                    )
                }
                // Cases 3 and 7 build the identical compact presenter and step mapper, with
                // validator setting 1 and field setting 3. Editing only one of them makes those
                // two country types behave differently.
                3 -> {
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 1)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 3)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationStepMapper = CompactRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    val phonePrefixesSource: PhonePrefixesSource = scope.get(PhonePrefixesSource::class, null, null)
                    // CompactRegistrationPresenter is registration.RegistrationViewModel under an
                    // alias. Like the default and basic presenters, it takes the phone prefix
                    // source as its twelfth and last argument.
                    CompactRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        userEventLogger,
                        phonePrefixesSource
                    )
                }
                // Mapped values 4 and 5 share one case, so both country types get the default
                // presenter, with validator and field settings both 0.
                4, 5 -> {
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 0)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 0)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationStepMapper = DefaultRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    val phonePrefixesSource: PhonePrefixesSource = scope.get(PhonePrefixesSource::class, null, null)
                    // The default presenter is app.lambda.RegistrationPresenter under an alias,
                    // with the same twelve-argument order as the compact and basic ones.
                    DefaultRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        userEventLogger,
                        phonePrefixesSource
                    )
                }
                // Mapped value 6 uses the basic pair, with validator setting 2 and field setting
                // 4. Its presenter is app.registration.flow.RegistrationViewModel imported under
                // the alias BasicRegistrationPresenter.
                6 -> {
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 2)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 4)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationStepMapper = BasicRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    val phonePrefixesSource: PhonePrefixesSource = scope.get(PhonePrefixesSource::class, null, null)
                    BasicRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        userEventLogger,
                        phonePrefixesSource
                    )
                }
                // Built exactly as in case 3, argument for argument.
                7 -> {
                    val validatorLocalizationManager: LocalizationManager =
                        scope.get(LocalizationManager::class, null, null)
                    val passwordStrengthManager: PasswordStrengthManager =
                        scope.get(PasswordStrengthManager::class, null, null)
                    val registrationValidator =
                        RegistrationInputValidator(validatorLocalizationManager, passwordStrengthManager, 1)
                    val userManager: UserManager = scope.get(UserManager::class, null, null)
                    val fieldErrorMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationFieldValidator = RegistrationFieldValidator(fieldErrorMapper, 3)
                    val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                    val bonusesMapper: UserSocialProvider = scope.get(UserSocialProvider::class, null, null)
                    val dynamicLinkManager: DynamicLinkManager = scope.get(DynamicLinkManager::class, null, null)
                    val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                    val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                    val zalreZoMapper: ZalreZoMapper = scope.get(ZalreZoMapper::class, null, null)
                    val registrationStepMapper = CompactRegistrationStepMapper(
                        localizationManager,
                        registrationValidator,
                        resProvider,
                        zalreZoMapper
                    )
                    val registrationInteractor: AssetListRepository =
                        scope.get(AssetListRepository::class, null, null)
                    val userSessionManager: IovationManager = scope.get(IovationManager::class, null, null)
                    val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
                    val phonePrefixesSource: PhonePrefixesSource = scope.get(PhonePrefixesSource::class, null, null)
                    CompactRegistrationPresenter(
                        argsData,
                        userManager,
                        registrationFieldValidator,
                        registrationValidator,
                        configProvider,
                        bonusesMapper,
                        dynamicLinkManager,
                        registrationStepMapper,
                        registrationInteractor,
                        userSessionManager,
                        userEventLogger,
                        phonePrefixesSource
                    )
                }
                else -> throw Exception("Presenter for $countryType not implemented!")
            }
        }
        26 -> {
            // The listener comes from the scope, not from a fragment parameter, so this binder
            // works only in a scope that can resolve a RegistrationListener.
            val registrationListener: RegistrationListener = scope.get(RegistrationListener::class, null, null)
            RegistrationItemBinder(registrationListener)
        }
        27 -> {
            val referAFriendDialogFragment: ReferAFriendDialogFragment =
                parameters.elementAt(0, ReferAFriendDialogFragment::class)
            val argsData = referAFriendDialogFragment.arguments
                ?.getParcelable<Parcelable>("args_data") as ReferAFriendDialogArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            // The resolver and repository are fetched only after the args are read, so a fragment
            // without args fails before any lookup.
            val referAFriendTypeResolver: ReferAFriendTypeResolver =
                scope.get(ReferAFriendTypeResolver::class, null, null)
            val referralRepository: ReferralRepository = scope.get(ReferralRepository::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            // The args come first, then the resolver, repository, config and logger in the order
            // they were fetched.
            ReferAFriendDialogViewModel(
                argsData,
                referAFriendTypeResolver,
                referralRepository,
                configProvider,
                userEventLogger
            )
        }
        28 -> {
            val moneyTransferBrowserFragment: MoneyTransferBrowserFragment =
                parameters.elementAt(0, MoneyTransferBrowserFragment::class)
            val argsData = moneyTransferBrowserFragment.arguments
                ?.getParcelable<Parcelable>("args_data") as MoneyTransferBrowserArgsData?
                ?: throw IllegalStateException("Fragment args missing.")
            // These five lookups run only after the args cast succeeds, and the fraud service type
            // is requested by no other branch.
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
            val seonFraudService: SeonFraudService = scope.get(SeonFraudService::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            // The args come first. The other five arguments keep their lookup order, which puts
            // the UserManager last, unlike most other branches, where it comes early.
            MoneyTransferBrowserViewModel(
                argsData,
                configProvider,
                localizationManager,
                seonFraudService,
                userEventLogger,
                userManager
            )
        }
        else -> {
            // This fallback has no guard on index and serves every index not listed above. Its
            // arguments follow the lookup order, and none come from parameters.
            val userManager: UserManager = scope.get(UserManager::class, null, null)
            val userEventLogger: UserEventLogger = scope.get(UserEventLogger::class, null, null)
            val localizedTextProvider: LocalizedTextProvider = scope.get(LocalizedTextProvider::class, null, null)
            val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val userFeatureSubscriber: UserFeatureSubscriber = scope.get(UserFeatureSubscriber::class, null, null)
            UserProfileInteractor(
                userManager,
                userEventLogger,
                localizedTextProvider,
                configProvider,
                userFeatureSubscriber
            )
        }
    }
}
