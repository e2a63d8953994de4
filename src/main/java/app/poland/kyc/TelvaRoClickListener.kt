/*
 * Handles clicks on the KYC form. Type 0 opens a city and county picker seeded with the current
 * selection. Any other type submits the form. Submission reads the presenter's current form and
 * input states, checks them against the user and the account config, logs analytics and updates
 * the form state. It then builds a ValidateRegistrationData and sends it to the user manager,
 * observing the result on the main thread. On success it logs again and navigates to the document
 * step with that same data; the subscription joins the presenter's disposables.
 */
package app.poland.kyc

import android.os.Bundle
import android.view.View
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import app.util.CommonUtils
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import deposit.MultiLambda
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.util.Objects
import java.util.regex.Pattern
import kycform.KycFormStrings
import validation.ValidationUtils

class TelvaRoClickListener(val fragment: TelvaRoFormFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val presenter = fragment.presenter
                val state = presenter.formStateSubject.currentState()
                val navigator = presenter.view() as NavigationHandler
                // The current city and county are passed so the picker opens on the existing
                // selection.
                UiHelpers.showDialog(
                    navigator,
                    UserDialogScreenType.ITEM_PICKER_DIALOG,
                    ItemPickerArgsData(state.city, state.county, ItemPickerType.CITY_COUNTY),
                    4
                )
            }
            else -> {
                // Disabled before any check, so a repeated tap cannot start a second submission
                // while this one is in progress.
                v!!.isEnabled = false
                fragment.hideKeyboard()
                val presenter = fragment.presenter
                val formState = presenter.formStateSubject
                val state = formState.currentState()
                val inputState = presenter.inputStateSubject.currentState()
                // With no user session the click stops here, after the keyboard has already been
                // hidden.
                val user = presenter.userSession ?: return
                // This throws if no form data (with its config) has come yet.
                val config = presenter.formDataWrapper?.config!!
                // An invalid form returns before any analytics, state update or network call.
                if (!KycFormStrings.isFormValid(
                        user,
                        config,
                        presenter.mapper.mapFields(inputState),
                        KycFormStrings.mapCheckboxes(state)
                    )
                ) {
                    return
                }

                // The value the logger supplies goes into a Bundle under DataFeatureAccount and on
                // to EntriesBundleLogger kind 0; kind 1 is used the same way after success.
                presenter.kycAnalyticsLogger.subscribe(presenter.userManager, presenter.userFeatureAccountConfigProvider) {
                    EntriesBundleLogger(presenter, 0)(Bundle().apply { putString("DataFeatureAccount", it) })
                }
                // MultiLambda kind 10 is applied to the form state before the request. onFinish
                // applies kind 11 to it.
                formState.updateState { MultiLambda(10)(it) as TelvaRoFormState }

                // Read again after the checks above, which already returned or threw if either was
                // missing.
                val currentUser = presenter.userSession!!
                val accountConfig = presenter.formDataWrapper?.config!!
                val requiresFullKyc = CommonUtils.isKycRequired(currentUser, accountConfig)
                // The city is typed in unless the account picks city and county from a list
                val usesCityInput = requiresFullKyc && !CommonUtils.isForeigner(currentUser, accountConfig)
                val inputs = inputState.inputTextValues
                val bankNumber = inputs[TelvaRoFormInputTextType.BANK_NUMBER]?.toString()
                // Spaces are stripped and PL is prefixed, so "12 3456" becomes "PL123456".
                val iban = "PL" + bankNumber?.replace(" ", "")

                val data: ValidateRegistrationData
                if (requiresFullKyc) {
                    val documentNumber = inputs[TelvaRoFormInputTextType.ID_OR_PASSPORT]?.toString()
                    // Only the passport check trims the number. " AB1234567 " still matches the
                    // passport pattern, while the ID card check receives it untrimmed.
                    val isIdCard = if (documentNumber != null) ValidationUtils.isIdCardNumber(documentNumber) else false
                    // Passport numbers are two letters followed by seven digits
                    val isPassport = documentNumber != null &&
                        Pattern.compile("[a-zA-Z]{2}[0-9]{7}").matcher(documentNumber.trim()).matches()

                    // Typed city input sends the CITY field. Otherwise the city and county come
                    // from the form state set by the picker.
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
                    // Without full KYC only the IBAN and phone are sent, and the document type is
                    // always PASSPORT.
                    data = ValidateRegistrationData(
                        iban = iban,
                        phone = inputs[TelvaRoFormInputTextType.PHONE]?.toString()
                    )
                    data.documentType = DocumentType.PASSPORT
                }
                // userId stays null when the user has no details.
                data.userId = currentUser.details?.userId?.toString()

                // Results are observed on the main thread because the callbacks update UI state
                // and navigate.
                val single = presenter.userManager.validateRegistration(data)
                    .observeOn(AndroidSchedulers.mainThread())
                // onFinish is handed to the subscribing wrapper together with the observer.
                val onFinish = Action { formState.updateState { MultiLambda(11)(it) as TelvaRoFormState } }
                // A valid form goes on to the document step with the checked data.
                val onSuccess = Consumer<Any> {
                    presenter.kycAnalyticsLogger.subscribe(presenter.userManager, presenter.userFeatureAccountConfigProvider) {
                        EntriesBundleLogger(presenter, 1)(Bundle().apply { putString("DataFeatureAccount", it) })
                    }
                    // The navigation carries the same object that was sent for validation,
                    // including its userId and documentType.
                    fragment.navigate(UserScreenType.KYC_DOCUMENT, KycDocumentArgsData(data), Modality.UNSPECIFIED)
                }
                // Errors go to KycFormStateConsumer kind 2.
                val onError = KycFormStateConsumer(presenter, 2)
                val observer = v0_2(onSuccess, 4, onError)
                Objects.requireNonNull(observer, "observer is null")
                // A NullPointerException from subscribing is rethrown unchanged. Any other
                // throwable is passed to a_2.f with the message "subscribeActual failed", and the
                // result is thrown.
                try {
                    single.subscribe(io.reactivex.rxjava3.internal.operators.single.f_2(observer, onFinish, 0))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                // Added to the presenter's disposables so it can be disposed together with the
                // presenter's other subscriptions.
                presenter.disposables.add(observer)
            }
        }
    }
}
