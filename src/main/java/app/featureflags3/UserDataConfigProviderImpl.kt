/*
 * Reads the bundled JSON asset at most once and serves it as a UserDataConfig. readConfig parses
 * the asset into a JsonObject, reads each required key through two local helpers, takes the domain
 * endpoint from the environment holder, and then copies in the two optional keys. configFlow hands
 * every collector that one cached result.
 */
package app.featureflags3

import android.content.Context
import app.common.ContentRouteHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.config.UserDataPathSubConfig
import java.io.InputStreamReader

/**
 * The user-server settings the app is built with: the build's API endpoint, and the rest from the bundled
 * `user_data_config.json` asset. Settings the asset leaves out keep [UserDataConfig]'s defaults; those that have
 * none must be in the asset.
 */
class UserDataConfigProviderImpl(
    private val context: Context,
    private val gson: Gson,
    private val environmentConfig: ContentRouteHolder,
) : UserDataConfigProvider {

    /**
     * The asset is read on first collection, not at construction; if the read throws, lazy keeps
     * no value and the next collection tries again.
     */
    private val userDataConfig by lazy { readConfig() }

    /**
     * Each collector gets the one value, and then the flow completes.
     */
    override val configFlow: Flow<UserDataConfig> = flow { emit(userDataConfig) }

    private fun readConfig(): UserDataConfig {
        // use closes the reader and the asset stream even when parsing throws.
        val json = InputStreamReader(context.assets.open(ASSET_NAME), Charsets.UTF_8).use { reader ->
            gson.fromJson(reader, JsonObject::class.java)
        }
        // A missing key makes get return null and asString throw, as does a value of the wrong
        // kind, so every key read this way must be in the asset.
        fun string(name: String): String = json.get(name).asString
        fun flag(name: String): Boolean = json.get(name).asBoolean
        // originHeader and pathSubConfig ignore the asset. availableLicenses must list exact
        // JalteTiaType constant names, since valueOf throws on any other. The two optional keys
        // keep the constructor defaults through copy when they are absent.
        return UserDataConfig(
            originHeader = null,
            userApiEndpoint = string("userApiEndpoint"),
            legacyUserApiEndpoint = string("legacyUserApiEndpoint"),
            domainEndpoint = environmentConfig.apiEndpoint,
            kycEndpoint = string("kycEndpoint"),
            kycAuthorization = string("kycAuthorization"),
            seonApiEndpoint = string("seonApiEndpoint"),
            sessionIdName = string("sessionIdName"),
            incomeAccessEndpoint = string("incomeAccessEndpoint"),
            incomeAccessEndUserKey = string("incomeAccessEndUserKey"),
            incomeAccessMerchantId = string("incomeAccessMerchantId"),
            incomeAccessAppId = string("incomeAccessAppId"),
            transactionSuccessUrl = string("transactionSuccessUrl"),
            transactionPendingUrl = string("transactionPendingUrl"),
            transactionFailedUrl = string("transactionFailedUrl"),
            useManualRealityCheck = flag("useManualRealityCheck"),
            staticPromotionsLanguage = string("staticPromotionsLanguage"),
            staticPromotionsDomain = string("staticPromotionsDomain"),
            pathSubConfig = UserDataPathSubConfig(),
            useBonusV2Api = flag("useBonusV2Api"),
            isPromotionHubEnabled = flag("isPromotionHubEnabled"),
            primaryDateTimeFormat = string("primaryDateTimeFormat"),
            useActivateWithLoginApi = flag("useActivateWithLoginApi"),
            remoteMessagesPushUrl = string("remoteMessagesPushUrl"),
            hasValidSignalrPushData = flag("hasValidSignalrPushData"),
            useBetlerSseConnection = flag("useBetlerSseConnection"),
            useIovation = flag("useIovation"),
            hasKycFeature = flag("hasKycFeature"),
            useSetLocaleApi = flag("useSetLocaleApi"),
            isBiometricEnabled = flag("isBiometricEnabled"),
            isRafEnabled = flag("isRafEnabled"),
            isBetlerApi = flag("isBetlerApi"),
            wafIntegrationUrl = string("wafIntegrationUrl"),
            wafDomainName = string("wafDomainName"),
            availableLicenses = json.getAsJsonArray("availableLicenses").map { JalteTiaType.valueOf(it.asString) },
        ).let { config ->
            config.copy(
                staticPromotionsUrl = json.get("staticPromotionsUrl")?.asString ?: config.staticPromotionsUrl,
                hasLastLoginPopup = json.get("hasLastLoginPopup")?.asBoolean ?: config.hasLastLoginPopup,
            )
        }
    }

    companion object {
        /**
         * Opened by this exact name at the top level of the app's assets.
         */
        const val ASSET_NAME = "user_data_config.json"
    }
}
