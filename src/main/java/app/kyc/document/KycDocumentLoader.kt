/*
 * Produces, when called, the payload for one of two uploads from the presenter's current KYC
 * document state. Action 0 builds the registration second-step data from the validated
 * registration arguments plus the encoded document image. Any other action builds a verification
 * document from the stored file. In both cases the name from DocumentFileNames goes with the
 * content.
 */
package app.kyc.document

import android.util.Base64
import app.kyc2.DocumentFileNames
import app.user.session.VerificationDocument
import com.norrivia.user.data.model.UserRegistrationSecondStepData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import imaging.ImageEncoder
import java.io.File
import java.util.concurrent.Callable

internal class KycDocumentLoader(
    private val action: Int,
    private val presenter: KycDocumentPresenter,
) : Callable<Any> {

    override fun call(): Any = when (action) {
        0 -> {
            val validateData = presenter.argsData.validateRegistrationData!!
            val state = presenter.stateStore.state as KycDocumentState
            val documentName = DocumentFileNames.fileNameFor(state)
            val document = state.documentImagePath?.let {
                ImageEncoder.encode(File(it), 1500.0, true, 100)
            }
            // The identification type is passed only when an identification number exists;
            // otherwise it is null. A state with no image path sends null content but still gets a
            // name.
            UserRegistrationSecondStepData(
                validateData.firstName,
                validateData.lastName,
                validateData.middleName,
                validateData.birthDate,
                validateData.birthPlace,
                validateData.nationality,
                validateData.address,
                validateData.identificationNumber,
                if (validateData.identificationNumber != null) validateData.identificationType else null,
                document,
                documentName,
            )
        }

        else -> {
            val c_2 = presenter.stateStore.state as KycDocumentState
            val s_1 = DocumentFileNames.fileNameFor(c_2)
            val file = File(c_2.documentImagePath!!)
            // The encoding is chosen by the generated name, not the path. A name ending in ".pdf"
            // is sent as Base64 of the raw bytes, and anything else goes through the image
            // encoder.
            val content = if (s_1.endsWith(".pdf")) {
                Base64.encodeToString(file.readBytes(), 0)
            } else {
                ImageEncoder.encode(file, 1500.0, true, 100)
            }
            VerificationDocument(content!!, s_1)
        }
    }
}
