/*
 * Turns the registration context into the screen's UI state, which holds a title, an async state
 * from the base mapper, the content for the current step and an optional bottom resource id. The
 * step type picks the content. The social step hands off to an onboarding screen with its payload,
 * the first step builds the whole form as an ordered list of adapter items, and the success step
 * shows a single email activation item. Form items get their state from base mapper helpers, and
 * each helper is given the same context. Spacers between items are separate items.
 */
package registration

import adapter.createItem
import adapter.createS
import android.text.SpannableStringBuilder
import app.lambda.RegistrationInputValidator
import app.theme3.ThemeResolver
import com.norrivia.common.view.input.BaseNorriviaTextInputView.State
import com.norrivia.core.list.CommonAdapterItemType
import core.list.AdapterItemWrapper
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationItemViewType
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType
import com.norrivia.user.navigation.UserSocialScreenType
import errormessage.ZalreZoMapper
import localization3.TextFormatter
import registration.presentation.RegistrationMapper
import registration2.MobilePhoneItemData
import registration2.RegistrationContentState
import registration2.RegistrationContext
import registration2.RegistrationUiState
import registration2.SectionTitleItemData

/**
 * Keeps no state of its own: all four dependencies go straight to the base mapper, whose helpers
 * such as resolveText, createInputState and createButtonState this class uses.
 */
class RegistrationPageMapper(
    localizationManager: TextFormatter,
    validator: RegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
) : RegistrationMapper(localizationManager, validator, resProvider, zalreZoMapper) {

    /**
     * Builds a new state from data and data.state on each call and keeps nothing between calls.
     * For a given step, the items come out in a fixed order with fixed ids.
     */
    override fun buildFormState(data: RegistrationContext): RegistrationUiState {
        // The title is resolved from its text key on every step, including the social and success
        // steps.
        val title = resolveText("register_actionbar_title")
        val page = createAsyncState(data)
        val state = data.state
        val step = state.stepType
        // Chooses the content by step. SOCIAL carries a screen type and a payload, while FIRST and
        // SUCCESS carry item lists. Any step that reaches the else branch throws
        // IllegalStateException through error, so a new step type needs its own branch here.
        val registrationContentState = when (step) {
            // The social step reuses the onboarding args already held in the state, and this
            // branch builds no adapter items.
            RegistrationStepType.SOCIAL -> RegistrationContentState(
                screenType = UserSocialScreenType.REGISTRATION_ONBOARDING,
                payload = state.socialOnboardingArgsData
            )

            // Builds the form top to bottom in display order. The account section holds email,
            // username and password, and the personal section holds name, surname, JMBG, country,
            // address, city and phone. The terms text, three checkboxes and the submit button
            // follow. Every id in this list is distinct, and spacer ids are derived from the item
            // they sit next to.
            RegistrationStepType.FIRST -> {
                val elements = ArrayList<AdapterItemWrapper>().apply {
                    // Spacers are list items of their own, made by createS from a spacing type and
                    // an id.
                    add(createS(CommonAdapterItemType.SPACE_24, id = "top_space_first"))

                    // All section titles share this view type. Their ids, and the ids of the
                    // spacers below them, start with its string form followed by a suffix such as
                    // _account_info.
                    val sectionViewType = RegistrationItemViewType.SECTION_TITLE
                    add(
                        createItem(
                            viewType = sectionViewType,
                            data = SectionTitleItemData(resolveText("register_section_account_information")),
                            id = "${sectionViewType}_account_info"
                        )
                    )
                    add(createS(CommonAdapterItemType.SPACE_16, id = "below_${sectionViewType}_account_info"))

                    // Plain text fields use the INPUT view type, and their state comes from
                    // createInputState, which is given the input type together with the whole
                    // context.
                    val inputViewType = RegistrationItemViewType.INPUT
                    val emailInputType = RegistrationInputType.EMAIL
                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(emailInputType, data),
                            id = "email"
                        )
                    )

                    // SPACE_7 is the gap between consecutive fields inside a section. The last
                    // item of a section gets a larger spacer instead: SPACE_14 after the password
                    // and SPACE_24 after the phone.
                    val itemSpaceType = CommonAdapterItemType.SPACE_7
                    // This spacer id uses the enum's string form, while the username spacer below
                    // uses a literal.
                    add(createS(itemSpaceType, id = "below_$emailInputType"))

                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.USERNAME, data),
                            id = "username"
                        )
                    )

                    add(createS(itemSpaceType, id = "below_username"))

                    // The password has its own view type and state builder instead of
                    // createInputState, and no input type is passed.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.INPUT_PASSWORD,
                            data = createPasswordState(data),
                            id = "password"
                        )
                    )
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_14,
                            id = "below_password"
                        )
                    )

                    // The second section title uses the same title view type with a different text
                    // key and id suffix.
                    add(
                        createItem(
                            viewType = sectionViewType,
                            data = SectionTitleItemData(resolveText("register_section_personal_information")),
                            id = "${sectionViewType}_personal_info"
                        )
                    )
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_16,
                            id = "below_${sectionViewType}_personal_info"
                        )
                    )

                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.FIRST_NAME, data),
                            id = "name"
                        )
                    )
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.FIRST_NAME}"
                        )
                    )


                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.LAST_NAME, data),
                            id = "surname"
                        )
                    )
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.LAST_NAME}"
                        )
                    )

                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.JMBG, data),
                            id = "jmbg"
                        )
                    )
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.JMBG}"
                        )
                    )

                    // The picker state is copied with its selected value's state forced to
                    // State.NONE, so whatever state createPickerState gave that value is never
                    // shown. A null selected value stays null.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.PICKER,
                            data = createPickerState(RegistrationPickerType.COUNTRY_OF_RESIDENCE, data)
                                .let { it.copy(selectedValue = it.selectedValue?.copy(state = State.NONE)) },
                            id = "country_picker"
                        )
                    )

                    // This spacer's id comes from RegistrationInputType.COUNTRY, not from the
                    // picker type used above.
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.COUNTRY}"
                        )
                    )

                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.ADDRESS, data),
                            id = "address"
                        )
                    )
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.ADDRESS}"
                        )
                    )

                    add(
                        createItem(
                            viewType = inputViewType,
                            data = createInputState(RegistrationInputType.CITY, data),
                            id = "city_name"
                        )
                    )
                    add(
                        createS(
                            viewType = itemSpaceType,
                            id = "below_${RegistrationInputType.CITY}"
                        )
                    )

                    // The phone row combines the flag UI state with an input whose prefix comes
                    // from state.phonePrefix. Both are null until the view model has loaded phone
                    // prefixes, and until then createInputState gets a null prefix.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.PHONE_WITH_PREFIX_FLAG,
                            data = MobilePhoneItemData(
                                phoneFlag = state.phoneFlagUiState,
                                phoneInput = createInputState(
                                    RegistrationInputType.PHONE,
                                    data,
                                    prefix = state.phonePrefix
                                )
                            ),
                            id = "mobilePhone"
                        )
                    )
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_24,
                            id = "below_${RegistrationInputType.PHONE}"
                        )
                    )

                    // The third section title; the terms text and the checkboxes follow it.
                    add(
                        createItem(
                            viewType = sectionViewType,
                            data = SectionTitleItemData(resolveText("register_section_terms_and_conditions")),
                            id = "${sectionViewType}_terms"
                        )
                    )
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_24,
                            id = "below_${sectionViewType}_terms"
                        )
                    )

                    // A plain text item built from the placeholder state, with only its text
                    // replaced.
                    val textViewType = RegistrationItemViewType.TEXT
                    add(
                        createItem(
                            viewType = textViewType,
                            data = createPlaceholder().copy(
                                text = SpannableStringBuilder(resolveText("register_label_toc_instructions")).also {
                                    // The builder for the instruction text is passed along with
                                    // two clickable spans, one for terms and one for the privacy
                                    // policy, each made from its own text key and click type.
                                    // Because also returns the same builder, whatever this call
                                    // does to it is what gets stored as the text.
                                    com.bumptech.glide.c_2.l0(
                                        it,
                                        createClickableSpan(
                                            "register_label_toc_instructions_param_1",
                                            RegistrationSpannableClickType.TERMS
                                        ),
                                        createClickableSpan(
                                            "register_label_toc_instructions_param_2",
                                            RegistrationSpannableClickType.PRIVACY_POLICY
                                        )
                                    )
                                }
                            ),
                            id = "terms_instructions"
                        )
                    )

                    // SPACE_12 separates the terms text and the first two checkboxes from each
                    // other.
                    val smallSpaceType = CommonAdapterItemType.SPACE_12
                    add(createS(smallSpaceType, id = "below_terms_instructions"))

                    // Checkbox rows get their state from createTextCheckboxState, which takes a
                    // checkbox type, the context and a ready spannable text. The terms checkbox
                    // text links to both terms and the privacy policy.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                            data = createTextCheckboxState(
                                type = RegistrationTextCheckboxType.TERMS,
                                data = data,
                                text = SpannableStringBuilder(resolveText("register_label_tos_full")).also {
                                    com.bumptech.glide.c_2.l0(
                                        it,
                                        createClickableSpan(
                                            "register_label_tos_param_1",
                                            RegistrationSpannableClickType.TERMS
                                        ),
                                        createClickableSpan(
                                            "register_label_tos_param_2",
                                            RegistrationSpannableClickType.PRIVACY_POLICY
                                        )
                                    )
                                }
                            ),
                            id = "terms_and_conditions"
                        )
                    )

                    add(createS(viewType = smallSpaceType, id = "below_terms_checkbox"))

                    // The privacy checkbox text carries a single clickable span, for the privacy
                    // policy.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                            data = createTextCheckboxState(
                                type = RegistrationTextCheckboxType.PRIVACY,
                                data = data,
                                text = SpannableStringBuilder(resolveText("label_gdpr_general_privacy")).also {
                                    com.bumptech.glide.c_2.l0(
                                        it,
                                        createClickableSpan(
                                            "label_gdpr_link_param",
                                            RegistrationSpannableClickType.PRIVACY_POLICY
                                        )
                                    )
                                }
                            ),
                            id = "privacy"
                        )
                    )

                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_16,
                            id = "below_privacy_checkbox"
                        )
                    )

                    // The PEP checkbox text gets no clickable spans.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                            data = createTextCheckboxState(
                                type = RegistrationTextCheckboxType.PEP,
                                data = data,
                                text = SpannableStringBuilder(resolveText("register_label_pep"))
                            ),
                            id = "pep"
                        )
                    )
                    // This spacer's id names the button below it, unlike the below_ ids used
                    // elsewhere.
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_24,
                            id = "above_${RegistrationButtonType.SUBMIT_FIRST_STEP}"
                        )
                    )

                    // The submit button uses the SUBMIT_FIRST_STEP type, which is the only button
                    // type RegistrationViewModel acts on when it is clicked.
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.BUTTON,
                            data = createButtonState(
                                RegistrationButtonType.SUBMIT_FIRST_STEP,
                                data = data,
                                labelKey = "register_button_register"
                            ),
                            id = "register_button"
                        )
                    )

                    // The list ends with one more spacer after the button.
                    add(
                        createS(
                            viewType = CommonAdapterItemType.SPACE_24,
                            id = "bottom_space"
                        )
                    )
                }

                RegistrationContentState(items = elements)
            }

            // The success step shows one item whose state is built from state alone, not from the
            // whole context.
            RegistrationStepType.SUCCESS -> {
                val elements = ArrayList<AdapterItemWrapper>().apply {
                    add(
                        createItem(
                            viewType = RegistrationItemViewType.SUCCESS,
                            data = createEmailActivationState(state),
                            id = "success_step"
                        )
                    )
                }

                RegistrationContentState(items = elements)
            }

            RegistrationStepType.THIRD -> {
                error("Not implemented")
            }

            else -> error("Invalid registration step.")
        }

        // Resource id passed for every step except the success step
        val bottomResId = takeIf { state.stepType != RegistrationStepType.SUCCESS }?.let { 2131166130 }

        // takeIf is called on the mapper itself, which is never null, so bottomResId is null only
        // on SUCCESS. The third argument is always null.
        return RegistrationUiState(title, page, null, registrationContentState, bottomResId)
    }
}
