package com.norrivia.user.data.rest.model

import android.os.Parcelable
import com.norrivia.user.data.model.DocumentType
import kotlinx.parcelize.Parcelize

/**
 * Registration fields sent for validation before the account is created. Each form fills the
 * fields it has and leaves the rest null.
 */
@Parcelize
data class ValidateRegistrationData(
    val login: String? = null,
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val birthDate: String? = null,
    val birthPlace: String? = null,
    val nationality: String? = null,
    val identificationNumber: String? = null,
    val identificationType: String? = null,
    val iban: String? = null,
    val bankAccountNumber: String? = null,
    val phone: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val county: String? = null,
    val address: String? = null,
    val documentNumber: String? = null,
    var documentType: DocumentType? = null,
    var userId: String? = null,
) : Parcelable
