package app.content

import app.common.BuildTypeConfig
import app.common.CommonConfig
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.featureflags3.ConfigProvider
import app.featureflags3.FeatureFlagHolder
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.UserFeatureBonusConfig
import com.bumptech.glide.c_2
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import localization3.FeatureFlags
import remoteconfig.RemoteConfigAccessor

/**
 * Builds the account feature config (UserFeatureAccountConfig) from remote config and the three
 * feature flag states, for the account, payment, registration and bonus screens.
 */
class LaunchConfigProvider(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    featureFlagsProvider: FeatureFlagStates,
    private val featureFlagHolder: FeatureFlagHolder,
    private val buildTypeConfig: BuildTypeConfig,
    val commonConfig: CommonConfig,
    val environmentConfig: ContentRouteHolder,
    val countryConfig: CountryConfig,
    val languageManager: FeatureFlags,
) : ConfigProvider {

    /**
     * combine emits nothing until remote config and all three flag states have each produced a
     * value. ScreenStateLambda case 0 maps the latest four into the config; it reads this
     * provider's country, common and environment config and language manager.
     */
    val userFeatureAccountConfig: Flow<UserFeatureAccountConfig> = c_2.b0(
        combine(
            observeRemoteConfigUseCase.getConfig(),
            featureFlagsProvider.flowOne,
            featureFlagsProvider.flowTwo,
            featureFlagsProvider.flowThree,
            ScreenStateLambda(this, 0),
        ).map { config -> config as UserFeatureAccountConfig }
            .distinctUntilChanged(),
        0L,
        3,
    )

    /** The account config, again on every change. */
    override val configFlow: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The same config as [configFlow], for callers that take only its first value. */
    override val firstFlow: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The same config as [configFlow]. */
    val accountConfigFlow: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The same config as [configFlow]. */
    val flow: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The account config as an Rx stream. */
    override val configObservable: Observable<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig.asObservable()

    /** The bonus settings the account config holds, as the bonus screens read them, again on every change. */
    @Suppress("UNCHECKED_CAST")
    val bonusConfigFlow: Flow<UserFeatureBonusConfig>
        get() = userFeatureAccountConfig.map { config ->
            UserFeatureBonusConfig(
                currency = config.currency,
                moneyFormat = config.moneyFormat,
                authCredentials = config.authCredentials,
                staticImageUrl = config.staticImageUrl,
                bonusActiveFaqUrl = config.bonusActiveFaqUrl,
                bonusTermsAndConditionsUrl = config.bonusTermsAndConditionsUrl,
                liveDealerEnabled = config.liveDealerEnabled,
                isPromotionHubEnabled = config.isPromotionHubEnabled,
                welmeRixTypesOrder = config.welmeRixTypesOrder as List<WelmeRixType>,
                isBetlerApi = config.isBetlerApi,
            )
        }

    /** The same config as [configFlow]. */
    override val config: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The same config as [configFlow]. */
    override val appConfigFlow: Flow<UserFeatureAccountConfig>
        get() = userFeatureAccountConfig

    /** The same config as [configFlow], as the user screen reads it. */
    override val userStateFlow: Flow<Any>
        get() = userFeatureAccountConfig

    /** The account config as an Rx stream. */
    override fun observeConfigAsFlow(): Observable<UserFeatureAccountConfig> = configObservable

    /** The configured country; it does not change for this instance. */
    val countryType: CountryType
        get() = countryConfig.countryType
}
