package com.norrivia.user.data.rest.model.requests

/**
 * Body of updatePrivacyConsent: the contact channels the player agrees to.
 */
data class UpdatePrivacyConsentBodyRequest(
    val marketingConsent: Boolean?,
    val emailConsent: Boolean?,
    val smsConsent: Boolean?,
    val phoneConsent: Boolean?,
    val pushConsent: Boolean?,
)
