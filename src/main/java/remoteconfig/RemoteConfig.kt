package remoteconfig

/**
 * The app's remote settings a verification session is started with: the KYC provider's key, the
 * language tag (its last dash-separated part is the country code) and the KYC workflow's id.
 */
data class RemoteConfig(
    val kycProviderKey: String?,
    val languageTag: String?,
    val kycWorkflowId: String?,
)
