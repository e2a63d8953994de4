package com.norrivia.user.feature.verification.newkyc.document.models

import android.os.Parcelable
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import kotlinx.parcelize.Parcelize

/**
 * The KYC document screen's arguments: the registration data when the screen continues a
 * registration, and the id of a document already on file.
 */
@Parcelize
data class KycDocumentArgsData(
    val validateRegistrationData: ValidateRegistrationData?,
    val documentId: String? = null,
) : Parcelable
