/*
 * Builds app objects for the Koin container. Each ModuleDefinitions instance is a two-argument
 * function of Scope and ParametersHolder, and its fixed index picks one constructor call in
 * invoke. Every constructor argument comes from scope.get with no qualifier and no parameters.
 * Some of those arguments are objects that other indices of this same class build, such as
 * CommonConfig, JalteTiaChecker and the share providers. The ParametersHolder passed in is never
 * read, and nothing is cached here, so each call to invoke constructs a fresh object.
 */
package app.di5

import android.content.Context
import config2.AppConfig
import appconfig.ConfigLoader
import config2.ContentRouteConfig
import app.biometric.BiometricPromptLauncher
import bonuses.BonusTextSource
import com.norrivia.games.core.CrashlyticsReporter
import com.norrivia.user.pref.UserPreferencesManager
import app.common.BuildTypeConfig
import app.common.CommonConfig
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.core.concurrency.CoroutineDispatchers
import app.core.concurrency.RxSchedulers
import app.config.PromoRulesSource
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.consent.WafTokenManager
import app.content.ConfigRepository
import app.content.AppSettingsStore
import app.content.UserSessionSource
import app.flow2.FenreNiaCancelUseCase
import app.user.dialogs.UserDialogDependencies
import app.emit.BonusRepositoryHolder
import app.emit.BonusesDependencies
import app.featureflags3.ConfigProvider
import app.featureflags3.UserDataConfigProvider
import app.dorlatec.DorlaTecViewModel
import home.HomeViewModel
import app.integration.UserStateProvider
import kotlin.Function2
import kotlin.jvm.internal.Lambda
import napoleon.licenses.RepositoryHolder
import napoleon.licenses.JalteTiaChecker
import napoleon.licenses.JalteTiaDependencies
import napoleon.licenses.JalteTiaStore
import napoleon.licenses.UserDataFlowSource
import app.remotemessages.RemoteMessagesManager as RemoteMessagesUiInteractor
import app.local.LocalPreferences
import app.local.LocalSource
import app.local.LocalSourceRepository
import localization3.FeatureFlags
import localization3.TextFormatter
import app.jaltetia.LicenseAgreementViewModel
import app.navigation.BonusNavigator
import app.navigation.MainScreenNavigator
import app.navigation.OtherAppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.limits2.PlayerLimitsManager
import promo.PromoIdGenerator
import referfriend.ReferFriendRepository
import Xj.GetReferFriendStatusUseCase
import Xj.RedeemReferFriendCodeUseCase
import Xj.ClaimReferFriendCodeUseCase
import app.registration.adapter.RegistrationGsonAdapter
import remoteconfig.ObserveRemoteConfigRxUseCase
import remoteconfig.RemoteConfigAccessor
import app.user.navigation.UserBonusNavigator
import app.analytics.ScreenVisitAnalyticsLogger
import settings.SettingsViewModel
import share.ShareChannelProvider
import share.ShareDataSource
import share.ShareDialogView
import share.ShareIntentFactory
import share.ShareLinkBuilder
import share.ShareLinkProvider
import share.ShareMessageFactory
import share.ShareMessageProvider
import share.ShareTitleProvider
import share.ShareUrlProvider
import app.analytics.user.UserEventLogger
import app.analytics.user.WelmeRixEventLogger
import brivomex.BonusStatusSource
import activitydialog.ActivityDialogUiHandler

/** Dependency definitions; [index] selects which instance is created. */
class ModuleDefinitions : Lambda<Any?>, Function2<Scope, ParametersHolder, Any?> {
    /**
     * Set once by either constructor and read only by invoke. Each value from 0 to 28 selects its
     * own branch.
     */
    @JvmField
    val index: Int

    /**
     * An arity of 2 matches the Scope and ParametersHolder arguments of invoke, so this
     * constructor agrees with the Function2 interface the class implements.
     */
    constructor(index: Int) : super(2) {
        this.index = index
    }

    /**
     * Passes arity to Lambda unchanged, with no check that it equals 2. The index is stored the
     * same way as in the other constructor.
     */
    constructor(arity: Int, index: Int) : super(arity) {
        this.index = index
    }

    /**
     * Returns Any?, so one class can serve every definition, and the caller receives the built
     * object typed only as Any?. Named arguments are evaluated in the order written. If the scope
     * lacks a definition for one of them, scope.get throws at that argument and no object is
     * built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (index) {
            // CountryConfig requested here is also requested by indices 2, 3 and 7. UserManager is
            // shared with indices 2 and 14.
            0 -> UserSessionSource(
                remoteConfig = scope.get(RemoteConfigAccessor::class, null, null),
                userManager = scope.get(UserManager::class, null, null),
                countryConfig = scope.get(CountryConfig::class, null, null),
            )

            // ScreenVisitAnalyticsLogger is also what MainScreenNavigator at index 8 receives.
            // WelmeRixEventLogger is requested only by this branch.
            1 -> BonusNavigator(
                userBonusNavigator = scope.get(UserBonusNavigator::class, null, null),
                analyticsEventLogger = scope.get(WelmeRixEventLogger::class, null, null),
                screenVisitAnalyticsLogger = scope.get(ScreenVisitAnalyticsLogger::class, null, null),
            )

            // Takes JalteTiaChecker, which index 9 builds. UserDialogDependencies (index
            // 14) takes one too.
            2 -> UserStateProvider(
                userManager = scope.get(UserManager::class, null, null),
                userInteractor = scope.get(UserDataRefresher::class, null, null),
                countryConfig = scope.get(CountryConfig::class, null, null),
                environmentConfig = scope.get(ContentRouteHolder::class, null, null),
                isNapoleonLicenceAcceptedUseCase = scope.get(JalteTiaChecker::class, null, null),
                forceShowNapoleonLicensesUseCase = scope.get(RepositoryHolder::class, null, null),
                biometricAuthUiManager = scope.get(BiometricPromptLauncher::class, null, null),
                featureFlagsProvider = scope.get(FeatureFlagStates::class, null, null),
            )

            // ConfigRepository at index 7 asks the scope for a CommonConfig, which this branch can
            // supply.
            3 -> CommonConfig(countryConfig = scope.get(CountryConfig::class, null, null))
            // Indices 4, 5 and 6 take nothing from the scope, so their construction cannot fail on
            // a missing definition.
            4 -> ContentRouteConfig()
            5 -> AppConfig()
            6 -> ConfigLoader()
            // Requests both FeatureFlagStates and FeatureFlags, which are distinct types.
            // BuildTypeConfig and AppSettingsStore are requested by no other branch.
            7 -> ConfigRepository(
                remoteConfig = scope.get(RemoteConfigAccessor::class, null, null),
                featureFlagStates = scope.get(FeatureFlagStates::class, null, null),
                buildTypeConfig = scope.get(BuildTypeConfig::class, null, null),
                commonConfig = scope.get(CommonConfig::class, null, null),
                countryConfig = scope.get(CountryConfig::class, null, null),
                featureFlags = scope.get(FeatureFlags::class, null, null),
                appSettings = scope.get(AppSettingsStore::class, null, null),
            )

            // PromoIdGenerator, OtherAppNavigator, RegistrationGsonAdapter and PromoRulesSource
            // are requested only here, and no branch of this class builds them.
            8 -> MainScreenNavigator(
                promoIdGenerator = scope.get(PromoIdGenerator::class, null, null),
                otherAppNavigator = scope.get(OtherAppNavigator::class, null, null),
                registrationGsonAdapter = scope.get(RegistrationGsonAdapter::class, null, null),
                promoRulesSource = scope.get(PromoRulesSource::class, null, null),
                screenVisitAnalyticsLogger = scope.get(ScreenVisitAnalyticsLogger::class, null, null),
            )

            // UserDataFlowSource is also read by LicenseAgreementViewModel at index 16, which
            // pairs it with JalteTiaStore.
            9 -> JalteTiaChecker(
                getNapoleonLicensesUseCase = scope.get(UserDataFlowSource::class, null, null),
                userDataConfigProvider = scope.get(UserDataConfigProvider::class, null, null),
            )

            // LocalSource is the only argument, and no branch here constructs that type.
            10 -> LocalSourceRepository(localSource = scope.get(LocalSource::class, null, null))
            // Indices 11 and 12 run the same constructor with the same Context lookup. Each call
            // yields its own new LocalPreferences.
            11 -> LocalPreferences(context = scope.get(Context::class, null, null))
            12 -> LocalPreferences(context = scope.get(Context::class, null, null))
            // Like indices 11 and 12, this branch needs a Context from the scope, so all three
            // resolve only where an Android Context is registered.
            13 -> WafTokenManager(
                context = scope.get(Context::class, null, null),
                eventLogger = scope.get(CrashlyticsReporter::class, null, null),
            )

            // With thirteen arguments, this is the largest definition here.
            // RemoteMessagesUiInteractor is an import alias for RemoteMessagesManager, so the
            // scope is queried for RemoteMessagesManager. The schedulers it gets are RxSchedulers,
            // unlike the CoroutineDispatchers given to indices 17 and 18.
            14 -> UserDialogDependencies(
                userManager = scope.get(UserManager::class, null, null),
                limitsManager = scope.get(PlayerLimitsManager::class, null, null),
                remoteMessagesUiInteractor = scope.get(RemoteMessagesUiInteractor::class, null, null),
                welmeRixInteractor = scope.get(BonusStatusSource::class, null, null),
                userPreferencesManager = scope.get(UserPreferencesManager::class, null, null),
                shouldShowNapoleonLicensesPopupUseCase = scope.get(JalteTiaDependencies::class, null, null),
                isNapoleonLicenceAcceptedUseCase = scope.get(JalteTiaChecker::class, null, null),
                getFenreNiaResultUseCase = scope.get(FenreNiaCancelUseCase::class, null, null),
                userFeatureAccountConfigProvider = scope.get(ConfigProvider::class, null, null),
                shouldShowDorlaTecPopupUseCase = scope.get(BonusesDependencies::class, null, null),
                remoteConfig = scope.get(RemoteConfigAccessor::class, null, null),
                rxSchedulers = scope.get(RxSchedulers::class, null, null),
                activityDialogUiHandler = scope.get(ActivityDialogUiHandler::class, null, null),
            )

            // BonusRepositoryHolder is requested only by this branch. UserEventLogger is requested
            // only here too.
            15 -> DorlaTecViewModel(
                userEventLogger = scope.get(UserEventLogger::class, null, null),
                bonusRepositoryHolder = scope.get(BonusRepositoryHolder::class, null, null),
            )

            // ConfigProvider is shared with indices 14, 17 and 18. Any change to how
            // ConfigProvider is registered reaches all four.
            16 -> LicenseAgreementViewModel(
                getNapoleonLicensesUseCase = scope.get(UserDataFlowSource::class, null, null),
                updateNapoleonLicensesUseCase = scope.get(JalteTiaStore::class, null, null),
                configProvider = scope.get(ConfigProvider::class, null, null),
            )

            // The parameter named schedulers receives CoroutineDispatchers, the same type
            // HomeViewModel at index 18 gets.
            17 -> SettingsViewModel(
                configProvider = scope.get(ConfigProvider::class, null, null),
                schedulers = scope.get(CoroutineDispatchers::class, null, null),
                userPreferencesManager = scope.get(UserPreferencesManager::class, null, null),
            )

            // Same dependencies as index 17 plus ObserveRemoteConfigRxUseCase, which only this
            // branch requests.
            18 -> HomeViewModel(
                observeRemoteConfigRxUseCase = scope.get(ObserveRemoteConfigRxUseCase::class, null, null),
                schedulers = scope.get(CoroutineDispatchers::class, null, null),
                configProvider = scope.get(ConfigProvider::class, null, null),
                userPreferencesManager = scope.get(UserPreferencesManager::class, null, null),
            )

            // ShareLinkBuilder at index 23 obtains this object through its shareMessageFactory
            // argument.
            19 -> ShareMessageFactory(
                textFormatter = scope.get(TextFormatter::class, null, null),
                bonusTextSource = scope.get(BonusTextSource::class, null, null),
            )

            // Indices 20 to 22 each take one ReferFriendRepository from the scope. Whether they
            // share an instance depends on how that repository is registered.
            20 -> ClaimReferFriendCodeUseCase(referFriendRepository = scope.get(ReferFriendRepository::class, null, null))
            21 -> RedeemReferFriendCodeUseCase(referFriendRepository = scope.get(ReferFriendRepository::class, null, null))
            22 -> GetReferFriendStatusUseCase(referFriendRepository = scope.get(ReferFriendRepository::class, null, null))
            // Six of its ten arguments are types this class builds: indices 19, 24, 25, 27 and 28,
            // and the ShareUrlProvider from the else branch. ShareIntentFactory from index 26 is
            // not among them. ShareDialogView and ShareDataSource are built by no branch here.
            23 -> ShareLinkBuilder(
                textFormatter = scope.get(TextFormatter::class, null, null),
                featureFlags = scope.get(FeatureFlags::class, null, null),
                shareMessageProvider = scope.get(ShareMessageProvider::class, null, null),
                shareTitleProvider = scope.get(ShareTitleProvider::class, null, null),
                shareLinkProvider = scope.get(ShareLinkProvider::class, null, null),
                shareChannelProvider = scope.get(ShareChannelProvider::class, null, null),
                shareUrlProvider = scope.get(ShareUrlProvider::class, null, null),
                shareDialogView = scope.get(ShareDialogView::class, null, null),
                shareDataSource = scope.get(ShareDataSource::class, null, null),
                shareMessageFactory = scope.get(ShareMessageFactory::class, null, null),
            )

            // Indices 24 to 28 and the else branch each pass a TextFormatter under the name
            // localizationManager, followed by a literal 0 as the second positional argument.
            24 -> ShareLinkProvider(localizationManager = scope.get(TextFormatter::class, null, null), 0)
            25 -> ShareTitleProvider(localizationManager = scope.get(TextFormatter::class, null, null), 0)
            26 -> ShareIntentFactory(localizationManager = scope.get(TextFormatter::class, null, null), 0)
            27 -> ShareMessageProvider(localizationManager = scope.get(TextFormatter::class, null, null), 0)
            // The else branch that follows handles index 29 and any other unlisted value, negative
            // ones included. An out-of-range index therefore builds a ShareUrlProvider rather than
            // throwing.
            28 -> ShareChannelProvider(localizationManager = scope.get(TextFormatter::class, null, null), 0)
            else -> ShareUrlProvider(localizationManager = scope.get(TextFormatter::class, null, null), 0)
        }
    }
}
