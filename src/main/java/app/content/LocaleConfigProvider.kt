package app.content

import android.content.Context
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.menu4.MenuConfig
import app.settings.SettingsConfig
import com.bumptech.glide.c_2
import com.norrivia.core.language.LanguageType
import config2.AppConfig
import flows.distinctValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import localization3.FeatureFlags
import menu.help2.HelpConfig
import remoteconfig.RemoteConfigAccessor
import connectivity.ConnectivityChecker

/**
 * Derives locale-related configuration from remote config.
 */
class LocaleConfigProvider(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    private val countryConfig: CountryConfig,
    private val buildTypeConfig: BuildTypeConfig,
    private val context: Context,
    private val languageManager: FeatureFlags,
) : ConnectivityChecker, providers.ConnectivityChecker {

    /**
     * Only remote config emissions produce new values. Country config, build type and context are
     * the references captured at construction, and every mapped value reuses them.
     */
    val localeFlow = c_2.b0(
        observeRemoteConfigUseCase.getConfig()
            .map { configHolder -> BreakRoundPurchaseFlow(configHolder, countryConfig, buildTypeConfig, context) }
            .distinctValues(),
        0L,
        3,
    )

    /**
     * The menu config of each locale config: help links on the remote config's hosts and the help-centre URL, in the
     * current locale; the build's version, currency and responsible-gambling switch; a language change while the
     * language manager has more than one language. No source gives help sections, language or stake items, menu
     * items or the social inbox switch: they stay empty or at their defaults.
     */
    override fun localeFlow(): Flow<MenuConfig> = localeFlow.map { locale ->
        val country = locale.countryConfig as AppConfig
        MenuConfig(
            HelpConfig(
                baseUrl = locale.remoteConfig?.baseUrl.orEmpty(),
                frontendWebBaseUrl = locale.remoteConfig?.frontendUrl.orEmpty(),
                sections = emptyList(),
                versionText = country.versionName,
                productSupportHost = country.helpCenterUrl,
                locale = languageManager.getFullLocale("-"),
            ),
            SettingsConfig(
                hasLanguageChange = LanguageType.entries.size > 1,
                hasPelteTro = country.isResponsibleGamingEnabled,
                versionText = country.versionName,
                languageItems = emptyList(),
                defaultPredefinedStakes = emptyList(),
            ),
            country.currency,
            emptyList(),
            emptyList(),
        )
    }

    /** Whether the social inbox is on, from each settings config. */
    override val localeConfigProviderFlow: Flow<Boolean>
        get() = configFlow.map { it.isSocialInboxEnabled }

    /** The settings part of each menu config. */
    override val configFlow: Flow<SettingsConfig>
        get() = localeFlow().map { it.settingsConfig }
}
