package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: the user's identity verification, its id and the details the
 * provider read (its metadata and the fields it extracted from the document, by label).
 */
class ApiUserVerification(
    val verificationId: String? = null,
    val details: Details? = null,
) {
    class Details(
        val metadata: Metadata? = null,
        val extractedFields: Map<String, String>? = null,
    )

    class Metadata(
        val values: Map<String, String>? = null,
    )
}
