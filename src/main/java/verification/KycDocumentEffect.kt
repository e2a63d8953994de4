package verification

/**
 * The KYC overview's request to verify the user's identity with GetID: the service's address, the
 * access token, the flow to run, the user's id there, the language and any extra flow parameters.
 */
data class KycDocumentEffect(
    val apiUrl: String,
    val token: String,
    val flowName: String,
    val externalId: String?,
    val locale: String?,
    val extraParams: Map<String, String>?,
)
