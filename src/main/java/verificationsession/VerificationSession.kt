package verificationsession

/**
 * What an identity verification session starts from: the KYC provider and workflow, the
 * verification id, the provider's metadata, the personal data already known (first-name,
 * last-name, date-of-birth) and the country code.
 */
data class VerificationSession(
    val providerKey: String?,
    val workflowId: String?,
    val verificationId: String,
    val metadata: Map<String, String>?,
    val personalData: Map<String, String>?,
    val countryCode: String?,
)
