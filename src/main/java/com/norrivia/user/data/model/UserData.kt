package com.norrivia.user.data.model

import com.norrivia.user.data.rest.model.ContactPreference

/**
 * The player's flags and contact preferences kept with the session; every field may be unknown.
 */
data class UserData(
    val verifiedDocument: Boolean? = null,
    val smsAuthentication: Boolean? = null,
    val mediaPrefPhone: Boolean? = null,
    val mediaPrefSms: Boolean? = null,
    val mediaPrefLetter: Boolean? = null,
    val mediaPrefMobile: Boolean? = null,
    val mediaPrefLocalization: Boolean? = null,
    val aEmailNotAllowed: Boolean? = null,
    val mediaPrefEmail: Boolean? = null,
    val isAdult: Boolean? = null,
    val contactEmailAllowed: List<String>? = null,
    val language: String? = null,
    val welmeRixEligible: Boolean? = null,
    val directBankSupportedMsisdnEnabled: Boolean? = null,
    val isGpBalanceDisplayed: Boolean? = null,
    val isMdReapearOffer: Boolean? = null,
    val showVirtualPTPromoEmailOption: Boolean? = null,
    val showVirtualPTUserDataOption: Boolean? = null,
    val showVirtualPTUserDataTelemarketing: Boolean? = null,
    val telemarketingAllowed: Boolean? = null,
    val isKycRequested: Boolean? = null,
    val welcomeRepCode: String? = null,
    val isExternalIdVerificationFailed: Boolean? = null,
    val contactPreferences: List<ContactPreference>? = null,
    val marketingConsent: Boolean? = null,
    val emailVerified: Boolean? = null,
    val phoneVerified: Boolean? = null,
    val playerId: String? = null,
    // Null when the player never chose; only an explicit false blocks the biometric login offer.
    val biometricLoginEnabled: Boolean? = null,
    val hasSetPin: Boolean? = null,
    // The identity the player registered with (document, birth date, phone) and their product.
    val documentNumber: String? = null,
    val documentType: String? = null,
    val birthdate: String? = null,
    val gsmNumber: String? = null,
    val productCode: String? = null,
    // The newsletter and in-app message consents the privacy settings save sends with the marketing consent.
    val newsletter: Boolean? = null,
    val inAppMessages: Boolean? = null,
    // Whether the account is active (the login's isActive()); null when the server does not say.
    val active: Boolean? = null,
) {
    /** The account's active flag, as the login screen reads it after a login. */
    fun isActive(): Boolean? = active

    /** The privacy settings' update: the three marketing consents and the contact preferences. */
    constructor(marketing: Boolean, newsletter: Boolean, inAppMessages: Boolean, preferences: List<ContactPreference>) :
        this(marketingConsent = marketing, contactPreferences = preferences, newsletter = newsletter, inAppMessages = inAppMessages)
}
