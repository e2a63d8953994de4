package com.norrivia.user.data.model

import com.norrivia.link.DynamicLink

/**
 * What a registration sends to the server. Each market's form fills its own fields and leaves the
 * rest null; the data is serialized as it stands.
 */
data class UserRegistrationData(
    val username: String? = null,
    val login: String? = null,
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val pesel: String? = null,
    val jmbg: String? = null,
    val cnp: String? = null,
    val identityNumber: String? = null,
    val idType: String? = null,
    val idPassport: String? = null,
    val birthDate: String? = null,
    val dateOfBirth: String? = null,
    val countryCode: String? = null,
    val countryOfResidence: String? = null,
    val county: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val street: String? = null,
    val address: String? = null,
    /** The phone as a number (Poland, prefix apart in [phonePrefix]) or as prefixed text (Brazil). */
    val phone: Any? = null,
    val phonePrefix: Long? = null,
    val mobilePhone: String? = null,
    val canDisplayAnyByCode: Boolean? = null,
    val termsAccepted: Boolean? = null,
    val isAcceptedTerms: Boolean? = null,
    val ageConfirmed: Boolean? = null,
    val privacyAccepted: Boolean? = null,
    val isGdprAccepted: Boolean? = null,
    val dataProcessingAccepted: Boolean? = null,
    val marketingConsent: Boolean? = null,
    val marketingAccepted: Boolean? = null,
    val isPep: Boolean? = null,
    val coupon: String? = null,
    val referralLink: String? = null,
    val affiliateLink: String? = null,
    val iovationBlackBox: String? = null,
    val deviceRequestId: String? = null,
    val registrationToken: String? = null,
    val firstExtra: String? = null,
    val secondExtra: String? = null,
    val dynamicLink: DynamicLink? = null,
    val secondaryDynamicLink: DynamicLink? = null,
)
