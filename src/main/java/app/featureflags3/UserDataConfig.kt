/*
 * Holds the settings for the user data layer: API, KYC, income-access and WAF endpoints,
 * transaction result URLs, static promotions paths and many feature switches. As a data class it
 * gives value equality, copy and toString over every field, and callers must pass each field that
 * has no default.
 */
package app.featureflags3

import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import user.config.UserDataPathSubConfig

/**
 * Defaults are loggingEnabled off, countryCode "com", platform "android", locale and
 * frontendEndpoint null, overrideLicenseAcceptanceCheck on, and usePlayerDetailsV2Api,
 * usePlayerLicenseApi, both popup flags and both hasPelteTro flags off; originHeader is nullable
 * but has no default, so it must still be given, even as null.
 */
data class UserDataConfig(
    val loggingEnabled: Boolean = false,
    val countryCode: String = "com",
    val originHeader: String?,
    val userApiEndpoint: String,
    val legacyUserApiEndpoint: String,
    val domainEndpoint: String,
    val kycEndpoint: String,
    val kycAuthorization: String,
    val seonApiEndpoint: String,
    val sessionIdName: String,
    val incomeAccessEndpoint: String,
    val incomeAccessEndUserKey: String,
    val incomeAccessMerchantId: String,
    val incomeAccessAppName: String = "org.example.app",
    val incomeAccessAppId: String,
    val transactionSuccessUrl: String,
    val transactionPendingUrl: String,
    val transactionFailedUrl: String,
    val useManualRealityCheck: Boolean,
    val staticPromotionsUrl: String = "https://static.assets.example/promotions/",
    val staticPromotionsLanguage: String,
    val staticPromotionsDomain: String,
    val pathSubConfig: UserDataPathSubConfig,
    val useBonusV2Api: Boolean,
    val usePlayerDetailsV2Api: Boolean = false,
    val isPromotionHubEnabled: Boolean,
    val hasPelteTroLimitPopupInfo: Boolean = false,
    val hasPelteTroPromptAfterLogin: Boolean = false,
    val primaryDateTimeFormat: String,
    val useActivateWithLoginApi: Boolean,
    val remoteMessagesPushUrl: String,
    val hasValidSignalrPushData: Boolean,
    val useBetlerSseConnection: Boolean,
    val useIovation: Boolean,
    val hasLastLoginPopup: Boolean = false,
    val hasKycVerifyPopup: Boolean = false,
    val hasKycFeature: Boolean,
    val useSetLocaleApi: Boolean,
    val locale: String? = null,
    val usePlayerLicenseApi: Boolean = false,
    val isBiometricEnabled: Boolean,
    val platform: String = "android",
    val isRafEnabled: Boolean,
    val isBetlerApi: Boolean,
    val wafIntegrationUrl: String,
    val wafDomainName: String,
    val availableLicenses: List<JalteTiaType>,
    val frontendEndpoint: String? = null,
    val overrideLicenseAcceptanceCheck: Boolean = true
)
