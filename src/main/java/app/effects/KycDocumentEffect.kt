package app.effects

import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import io.reactivex.rxjava3.functions.Consumer
import registration3.BaseRegistrationPresenter

/**
 * The registration form's check of one input (kind 2, the only one its presenter builds): each
 * distinct typed text is sent for server validation with the validation data the presenter's API
 * mapper builds for that input from the shown form; a refusal's field errors go to the presenter's
 * API-error state. Inputs the mapper builds no data for are not sent.
 */
class KycDocumentEffect(
    val presenter: BaseRegistrationPresenter,
    val kind: Int,
    val inputType: RegistrationInputType,
) : Consumer<CharSequence> {

    override fun accept(text: CharSequence) {
        val context = presenter.coordinator ?: return
        val data = presenter.apiMapper.createValidationData(inputType, context) ?: return
        presenter.disposables.add(
            presenter.userManager.validateRegistration(data)
                .subscribe({ }, { presenter.mapErrorToFieldErrors(it) })
        )
    }
}
