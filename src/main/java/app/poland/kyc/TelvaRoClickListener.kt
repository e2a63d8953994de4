package app.poland.kyc

import accountrules.AccountRules
import android.view.View
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import com.norrivia.user.navigation.UserDialogScreenType
import dialogs.DialogNavigation
import disposables.DisposableExtensions
import formupdates.FormStateUpdate
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.util.Objects
import java.util.regex.Pattern
import kycvalidation.KycFormValidator
import navigator.Navigator
import presenteractions.PresenterAction
import scheduling.MainThread
import successhandlers.SuccessHandler
import userdata.UserManagerImpl
import validation.ValidationUtils

/**
 * type 0 opens the city/county picker; every other value validates the form and submits it.
 */
class TelvaRoClickListener(val fragment: TelvaRoFormFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val presenter = fragment.presenter
                val state = presenter.formState.currentValue() as TelvaRoFormState
                val navigator = presenter.navigator() as Navigator
                // The picker starts from the city and county already in the form state, so
                // reopening it keeps the current choice.
                DialogNavigation.openDialog(
                    navigator,
                    UserDialogScreenType.ITEM_PICKER_DIALOG,
                    ItemPickerArgsData(state.city, state.county, ItemPickerType.CITY_COUNTY),
                    4
                )
            }
            else -> {
                // The view is disabled before validation. The early returns below leave it
                // disabled, because nothing in this method enables it again.
                v!!.isEnabled = false
                fragment.hideKeyboard()
                val presenter = fragment.presenter
                val formState = presenter.formState
                val state = formState.currentValue() as TelvaRoFormState
                val inputState = presenter.inputState.currentValue() as TelvaRoFormInputState
                // Without a loaded user, nothing is validated or sent.
                val user = presenter.user ?: return
                // This throws if configData or its accountConfig is null.
                val config = presenter.configData?.accountConfig!!
                // Input validation and state validation both have to pass. A failure returns
                // before the submit handler is prepared or the form state changes.
                if (!KycFormValidator.isFormValid(
                        user,
                        config,
                        presenter.validator.validateInputs(inputState),
                        KycFormValidator.validateState(state)
                    )
                ) {
                    return
                }

                // Only a valid form gets here, so the handler is prepared and update 10 is applied
                // only for real submissions.
                presenter.submitHandler.prepare(presenter.userManager, presenter.submitContext, TelvaRoCallback(presenter, 0))
                formState.update(FormStateUpdate(10))

                // The user was checked for null above; it is read again here and asserted.
                val currentUser = presenter.user!!
                val accountConfig = presenter.configData?.accountConfig!!
                val requiresFullKyc = AccountRules.requiresFullKyc(currentUser, accountConfig)
                // The city is typed in unless the account picks city and county from a list
                val usesCityInput = requiresFullKyc && !AccountRules.hasCountyPicker(currentUser, accountConfig)
                val inputs = inputState.inputTextValues
                val bankNumber = inputs[TelvaRoFormInputTextType.BANK_NUMBER]?.toString()
                // Spaces are removed and the country prefix is added, so "12 3456 7890" becomes
                // "PL1234567890".
                val iban = "PL" + bankNumber?.replace(" ", "")

                val data: ValidateRegistrationData
                if (requiresFullKyc) {
                    val documentNumber = inputs[TelvaRoFormInputTextType.ID_OR_PASSPORT]?.toString()
                    // A null document number is treated as neither an ID card nor a passport.
                    val isIdCard = if (documentNumber != null) ValidationUtils.isIdCardNumber(documentNumber) else false
                    // Passport numbers are two letters followed by seven digits
                    val isPassport = documentNumber != null &&
                        Pattern.compile("[a-zA-Z]{2}[0-9]{7}").matcher(documentNumber.trim()).matches()

                    // A typed city is sent without a county. Picker accounts send both the picked
                    // city and the picked county.
                    data = if (usesCityInput) {
                        ValidateRegistrationData(
                            iban = iban,
                            phone = inputs[TelvaRoFormInputTextType.PHONE]?.toString(),
                            zipCode = inputs[TelvaRoFormInputTextType.ZIP]?.toString(),
                            city = inputs[TelvaRoFormInputTextType.CITY]?.toString(),
                            address = inputs[TelvaRoFormInputTextType.ADDRESS]?.toString(),
                            documentNumber = documentNumber
                        )
                    } else {
                        ValidateRegistrationData(
                            iban = iban,
                            phone = inputs[TelvaRoFormInputTextType.PHONE]?.toString(),
                            zipCode = inputs[TelvaRoFormInputTextType.ZIP]?.toString(),
                            city = state.city,
                            county = state.county,
                            address = inputs[TelvaRoFormInputTextType.ADDRESS]?.toString(),
                            documentNumber = documentNumber
                        )
                    }

                    // The document type is only set when the number matches exactly one format
                    if (isIdCard && !isPassport) {
                        data.documentType = DocumentType.ID_CARD
                    } else if (!isIdCard && isPassport) {
                        data.documentType = DocumentType.PASSPORT
                    }
                } else {
                    // Without full KYC, only the IBAN and phone are sent, and the document type is
                    // always PASSPORT.
                    data = ValidateRegistrationData(
                        iban = iban,
                        phone = inputs[TelvaRoFormInputTextType.PHONE]?.toString()
                    )
                    data.documentType = DocumentType.PASSPORT
                }
                // userId stays null when the user has no details.
                data.userId = currentUser.details()?.userId?.toString()

                // Results arrive on the main thread, so the handlers below can update the UI.
                val single = (presenter.userManager as UserManagerImpl).validateRegistration(data)
                    .observeOn(MainThread.scheduler())
                val onFinish = PresenterAction(6, presenter)
                val onSuccess = SuccessHandler(presenter, 4, data)
                val onError = TelvaRoErrorHandler(presenter, 2)
                val observer = v0_2(onSuccess, 4, onError)
                Objects.requireNonNull(observer, "observer is null")
                try {
                    single.subscribeActual(io.reactivex.rxjava3.internal.operators.single.f_2(observer, onFinish, 0))
                } catch (e: NullPointerException) {
                    // A NullPointerException from subscribing propagates unchanged; every other
                    // failure takes the branch below.
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                // The observer is added to the presenter's composite disposable, so disposing that
                // composite also ends this request.
                DisposableExtensions.addTo(presenter.compositeDisposable, observer)
            }
        }
    }
}
