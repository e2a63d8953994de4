package com.norrivia.user.data.model

/**
 * Body of the registration's second step: the identity data the first step validated, with the
 * identity document as Base64 content and its file name.
 */
data class UserRegistrationSecondStepData(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val nationality: String?,
    val address: String?,
    val identificationNumber: String?,
    val identificationType: String?,
    val document: String?,
    val documentName: String,
)
