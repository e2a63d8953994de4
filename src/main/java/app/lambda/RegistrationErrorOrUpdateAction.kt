package app.lambda

import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.registration.common.models.RegistrationState

// Shows the mapped error message in a snackbar
internal fun registrationErrorAction(presenter: RegistrationPresenter): (Throwable) -> Unit = { error ->
    presenter.view().showSnackbar(
        SnackbarInfo(
            message = presenter.mapper.getErrorMessage(error, presenter.errorParams(error))
        )
    )
}

// Fills in the fixed document type value
internal fun documentTypeUpdate(presenter: RegistrationPresenter): RegistrationState.() -> RegistrationState = {
    copy(
        documentType = presenter.mapper.resolveText("register_belgium_document_type_value").toString(),
        isDocumentTypePrefilled = true,
        documentTypeId = presenter.documentTypeId
    )
}
