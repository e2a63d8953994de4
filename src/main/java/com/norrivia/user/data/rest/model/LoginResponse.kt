package com.norrivia.user.data.rest.model

import org.joda.time.LocalDate

/**
 * Response data of the user server.
 */
class LoginResponse(
    val token: String? = null,
    val userId: Long? = null,
    val sessionId: String? = null,
    val aAccountName: String? = null,
    val aAddressCountryNr: String? = null,
    val aBirthDate: LocalDate? = null,
    val aBirthPlace: String? = null,
    val aContactEmail: String? = null,
    val aCountryName: String? = null,
    val aCountryNr: String? = null,
    val aCurrency: String? = null,
    val aCustomerNr: String? = null,
    val aMediaPrefEmail: Boolean? = null,
    val aMediaPrefLetter: Boolean? = null,
    val aMediaPrefLocalization: Boolean? = null,
    val aMediaPrefMobile: Boolean? = null,
    val aMediaPrefSms: Boolean? = null,
    val aMobileNr: String? = null,
    val aMobileNrVerified: Boolean? = null,
    val aMobilePhoneCountryCode: String? = null,
    val aDirectBankSupportedMsisdnEnabled: Boolean? = null,
    val aIsAdult: Boolean? = null,
    val aIsGpBalanceDisplayed: Boolean? = null,
    val aIsMdReapearOffer: Boolean? = null,
    val aIsKycRequested: Boolean? = null,
    val aShowVirtualPTPromoEmailOption: Boolean? = null,
    val aShowVirtualPTUserDataOption: Boolean? = null,
    val aShowVirtualPTUserDataTelemarketing: Boolean? = null,
    val aSmsAuthentication: Boolean? = null,
    val aTelemarketingAllowed: Boolean? = null,
    val aVerifiedAccount: Boolean? = null,
    val aVerifiedDocument: Boolean? = null,
    val aVerifiedFieldsEnabled: Boolean? = null,
    val aWelcomeRepCode: String? = null,
    val aLanguage: String? = null,
    val aLang: String? = null,
    val nationalIdNr: String? = null,
    /** The player's previous login, which the last-login popup tells of. */
    val lastSession: com.norrivia.user.data.model.LastSession? = null,
)
