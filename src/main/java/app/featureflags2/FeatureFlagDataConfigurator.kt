package app.featureflags2

import android.content.Context
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.user.session.UserSession
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.core.model.CountryType
import featureflag.LaunchDarklyFlagRepository

/**
 * Builds the feature-flag user data of a session and configures the flag clients with it, one per
 * mobile key.
 */
class FeatureFlagDataConfigurator(
    private val mobileKeys: Map<String, String?>,
    private val installationIdPreferencesManager: InstallationIdPreferencesManager,
) {

    /**
     * Only NAPOLEON_DICE gives the "dice" app type; every other country gives "games". The user
     * is known by the account id of the session's details.
     */
    fun createUserData(
        session: UserSession,
        countryConfig: CountryConfig,
        config: ContentRouteHolder,
    ): FeatureFlagConfig = FeatureFlagConfig(
        externalUserUUID = session.details?.accountId,
        registrationDateTimeMillis = session.details?.registrationDate?.millis,
        mobileKeys = mobileKeys,
        appType = if (countryConfig.countryType === CountryType.NAPOLEON_DICE) "dice" else "games",
        deviceInstallationId = installationIdPreferencesManager.installationId,
    )

    /**
     * The context is keyed by the installation id, so an anonymous device keeps its flags across
     * logins.
     */
    fun configure(
        context: Context,
        data: FeatureFlagConfig,
        installationIdPreferencesManager: InstallationIdPreferencesManager,
    ) {
        val ldContext = LaunchDarklyFlagRepository.buildContext(
            LDContext.builder(data.externalUserUUID ?: installationIdPreferencesManager.installationId),
            data,
            data,
        )
        LDClient.init(data.mobileKeys.filterValues { it != null }.mapValues { it.value!! }, ldContext)
    }
}
