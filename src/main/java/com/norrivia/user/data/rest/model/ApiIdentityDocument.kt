package com.norrivia.user.data.rest.model

/**
 * One identity document of the user as the user server gives it: its kind and number.
 */
data class ApiIdentityDocument(
    val type: ApiIdentityDocumentType? = null,
    val number: String? = null,
)

/** Kinds of identity document the user server names. */
enum class ApiIdentityDocumentType {
    IDENTITY_CARD,
}
