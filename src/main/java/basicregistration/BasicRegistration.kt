/*
 * Builds the registration screen's item list for whichever step the context's state is on.
 * buildFormState appends spacer and row items to one list in display order, then wraps that list
 * with the title and the async state in a RegistrationUiState. The local helpers input and button
 * pair each row with a fixed spacer, so every adapter id stays unique within a step. Each row's
 * data comes from RegistrationMapper's inherited create*State methods, and all of them get the
 * same context.
 */
package basicregistration

import adapter.createItem
import adapter.createS
import android.text.SpannableStringBuilder
import app.lambda.RegistrationInputValidator
import app.theme3.ThemeResolver
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationItemViewType
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType
import core.list.AdapterItemWrapper
import errormessage.ZalreZoMapper
import localization.LocalizationManager
import registration.presentation.RegistrationMapper
import registration2.MobilePhoneItemData
import registration2.RegistrationContentState
import registration2.RegistrationContext
import registration2.RegistrationUiState

// The basic (Brazil) registration flow's step mapper, named only by the Koin definitions
// (app.di6.DefinitionFactory); its presenter is app.registration.flow.RegistrationViewModel.
// FIRST asks for the CPF and the birth date (SUBMIT_FIRST_STEP checks them with the regulator), SECOND for the
// personal details, THIRD for the account, which the view model registers (SUBMIT_THIRD_STEP); the button types
// are the ones RegistrationInputValidator's variant 2 checks. SUCCESS is the e-mail activation.
class BasicRegistrationStepMapper(
    localizationManager: LocalizationManager,
    registrationValidator: RegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
) : RegistrationMapper(localizationManager, registrationValidator, resProvider, zalreZoMapper) {

    /**
     * The whole list is rebuilt from the context on every call. Items appear in the order they are
     * added, and each carries the string id given here, for example "document_number" followed by
     * its spacer "below_document_number".
     */
    override fun buildFormState(data: RegistrationContext): RegistrationUiState {
        val state = data.state
        val elements = ArrayList<AdapterItemWrapper>()
        // Adds an input row and then a SPACE_7 spacer whose id is derived from the row's:
        // input(EMAIL, "email") yields the ids "email" and "below_email".
        fun input(type: RegistrationInputType, id: String, prefix: String? = null) {
            elements.add(createItem(viewType = RegistrationItemViewType.INPUT, data = createInputState(type, data, prefix), id = id))
            elements.add(createS(CommonAdapterItemType.SPACE_7, id = "below_$id"))
        }
        // Puts a SPACE_24 spacer before the button. Both ids come from the button type's string
        // form, with "above_" prefixed for the spacer, so every step's button gets distinct ids.
        fun button(type: RegistrationButtonType, labelKey: String) {
            elements.add(createS(CommonAdapterItemType.SPACE_24, id = "above_$type"))
            elements.add(createItem(viewType = RegistrationItemViewType.BUTTON, data = createButtonState(type, data, labelKey), id = "$type"))
        }
        // Only FIRST, SECOND, THIRD and SUCCESS are handled. Any other step type reaches error()
        // and throws IllegalStateException, so a new step needs its own branch here.
        when (state.stepType) {
            RegistrationStepType.FIRST -> {
                elements.add(createS(CommonAdapterItemType.SPACE_24, id = "top_space_step1"))
                input(RegistrationInputType.DOCUMENT_NUMBER, "document_number")
                // No spacer follows the birth date picker; the SPACE_24 that button adds before
                // the submit button separates them.
                elements.add(createItem(viewType = RegistrationItemViewType.PICKER, data = createPickerState(RegistrationPickerType.DATE_OF_BIRTH, data), id = "date_of_birth"))
                button(RegistrationButtonType.SUBMIT_FIRST_STEP, "register_button_next")
            }

            RegistrationStepType.SECOND -> {
                elements.add(createS(CommonAdapterItemType.SPACE_24, id = "top_space_step2"))
                input(RegistrationInputType.FIRST_NAME, "name")
                input(RegistrationInputType.LAST_NAME, "surname")
                // The country picker does not go through input, so its "below_" spacer is added by
                // hand on the next line, keeping the same id pattern.
                elements.add(createItem(viewType = RegistrationItemViewType.PICKER, data = createPickerState(RegistrationPickerType.COUNTRY_OF_RESIDENCE, data), id = "country_of_residence"))
                elements.add(createS(CommonAdapterItemType.SPACE_7, id = "below_country_of_residence"))
                input(RegistrationInputType.ADDRESS, "address")
                input(RegistrationInputType.CITY, "city_name")
                input(RegistrationInputType.ZIP_CODE, "zip_code")
                // The phone row is a single item that joins the flag state with an input state
                // built using the state's phone prefix.
                elements.add(
                    createItem(
                        viewType = RegistrationItemViewType.PHONE_WITH_PREFIX_FLAG,
                        data = MobilePhoneItemData(
                            phoneFlag = state.phoneFlagUiState,
                            phoneInput = createInputState(RegistrationInputType.PHONE, data, prefix = state.phonePrefix)
                        ),
                        id = "mobilePhone"
                    )
                )
                button(RegistrationButtonType.SUBMIT_SECOND_STEP, "register_button_next")
            }

            RegistrationStepType.THIRD -> {
                elements.add(createS(CommonAdapterItemType.SPACE_24, id = "top_space_step3"))
                input(RegistrationInputType.EMAIL, "email")
                input(RegistrationInputType.USERNAME, "username")
                // The password row has its own state builder and is followed by a SPACE_14 spacer
                // instead of the SPACE_7 that input adds.
                elements.add(createItem(viewType = RegistrationItemViewType.INPUT_PASSWORD, data = createPasswordState(data), id = "password"))
                elements.add(createS(CommonAdapterItemType.SPACE_14, id = "below_password"))
                // The terms text is wrapped in a SpannableStringBuilder so the terms and
                // privacy-policy clickable spans can be attached to that builder inside also
                // before it becomes the row's text.
                elements.add(
                    createItem(
                        viewType = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                        data = createTextCheckboxState(
                            type = RegistrationTextCheckboxType.TERMS,
                            data = data,
                            text = SpannableStringBuilder(resolveText("register_label_tos_full")).also {
                                com.bumptech.glide.c_2.l0(
                                    it,
                                    createClickableSpan("register_label_tos_param_1", RegistrationSpannableClickType.TERMS),
                                    createClickableSpan("register_label_tos_param_2", RegistrationSpannableClickType.PRIVACY_POLICY)
                                )
                            }
                        ),
                        id = "terms_and_conditions"
                    )
                )
                // SPACE_12 keeps the two checkbox rows closer together than the SPACE_24 that sits
                // before the register button.
                elements.add(createS(CommonAdapterItemType.SPACE_12, id = "below_terms_checkbox"))
                elements.add(
                    createItem(
                        viewType = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                        data = createTextCheckboxState(
                            type = RegistrationTextCheckboxType.MARKETING_PREFERENCES,
                            data = data,
                            text = SpannableStringBuilder(resolveText("register_label_marketing_preferences"))
                        ),
                        id = "marketing_preferences"
                    )
                )
                button(RegistrationButtonType.SUBMIT_THIRD_STEP, "register_button_register")
            }

            // The success step has no top spacer and no button. Its single row is built from the
            // state alone rather than from the whole context.
            RegistrationStepType.SUCCESS -> elements.add(
                createItem(viewType = RegistrationItemViewType.SUCCESS, data = createEmailActivationState(state), id = "success_step")
            )

            else -> error("Invalid registration step.")
        }
        // Every step, SUCCESS included, ends with the same bottom spacer, so the id "bottom_space"
        // occurs once per list.
        elements.add(createS(CommonAdapterItemType.SPACE_24, id = "bottom_space"))
        // takeIf on the mapper is non-null unless the step is SUCCESS. bottomResId is therefore
        // the resource id on FIRST to THIRD and null on the success step.
        val bottomResId = takeIf { state.stepType != RegistrationStepType.SUCCESS }?.let { 2131166130 }
        // The third argument is always null here. The others are, in order, the resolved title,
        // the async state, the item list and the bottom resource.
        return RegistrationUiState(
            resolveText("register_actionbar_title"),
            createAsyncState(data),
            null,
            RegistrationContentState(items = elements),
            bottomResId
        )
    }
}
