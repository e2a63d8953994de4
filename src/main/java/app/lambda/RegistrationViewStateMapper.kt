/*
 * Maps a RegistrationContext to the RegistrationUiState that the registration screen renders, and
 * chooses the content by the current step type. For the first step it builds one flat list of
 * adapter items in display order: spacers, section titles, inputs, pickers, a checkbox and a
 * submit button. Which sections appear depends on two things: whether an identity provider result
 * exists, and whether manual entry is collapsed. Before building that list, it derives a date of
 * birth from a typed document number when the state has none. Every input and picker of the step
 * is then created from that enriched context. The success and social steps yield either a single
 * success item or a screen-type payload instead of a list.
 */
package app.lambda

import app.push.AdapterItemFactory
import app.text.spans.SpannablePart
import app.theme3.ThemeResolver
import errormessage.ZalreZoMapper
import localization3.TextFormatter
import android.text.SpannableStringBuilder
import com.bumptech.glide.c_2
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationItemViewType
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType
import com.norrivia.user.navigation.UserSocialScreenType
import conditional.runIf
import core.list.AdapterItemWrapper
import org.joda.time.DateTime
import registration.presentation.RegistrationMapper
import registration2.InputState
import registration2.ManualEntryToggleData
import registration2.MobilePhoneItemData
import registration2.RegistrationButtonData
import registration2.RegistrationContentState
import registration2.RegistrationContext
import registration2.RegistrationUiState
import registration2.SectionTitleItemData
import registration2.SuccessRowItemData

/**
 * Passes all four dependencies to the RegistrationMapper constructor. Of the four, only validator
 * is also kept as a property of this class.
 */
class RegistrationViewStateMapper(
    localizationManager: TextFormatter,
    private val validator: RegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper
) : RegistrationMapper(
    localizationManager,
    validator,
    resProvider,
    zalreZoMapper
) {

    /**
     * Title and asynchronous state are resolved for every step, including SOCIAL, where no items
     * are listed. The step type then selects the content: a built item list for FIRST, one success
     * item for SUCCESS, a screen type with its payload for SOCIAL, and an IllegalStateException
     * from the else branch for any other step.
     */
    override fun buildFormState(data: RegistrationContext): RegistrationUiState {
        val title = resolveText("register_actionbar_title")
        val asyncState = createAsyncState(data)
        val registrationState = data.state
        // The when is used as an expression, so each branch either yields a
        // RegistrationContentState or throws; nothing after it runs for a step that throws.
        val formState = when (registrationState.stepType) {

            // Items are appended strictly in display order, so moving a block in this code moves
            // it on screen. Three layouts result. With a provider result: a confirmation row plus
            // account fields. Without one and with manual entry expanded: the provider button, the
            // toggle and every section. Without one and collapsed: only the provider button and
            // toggle, then the bottom spacer, with no register button.
            RegistrationStepType.FIRST -> {
                // Mutable so that each optional section can be appended only when its condition
                // holds; the finished list is handed to RegistrationContentState at the end of
                // this branch.
                val mainFormList = mutableListOf<AdapterItemWrapper>()

                // Wraps the state that may carry a date of birth parsed from the document number.
                // All field states below are created from this copy, while data itself is left
                // untouched. Because withDateOfBirthFromDocument only copies dateOfBirth, this
                // state differs from registrationState in that one field at most.
                val stateWithIdentityDetails = data.copy(state = withDateOfBirthFromDocument(data))

                // A non-null identity provider result is the only signal used here. It both hides
                // the provider button and toggle, and swaps the personal, address and identity
                // sections for a confirmation row.
                val hasVerifiedIdentityProvider =
                    registrationState.identityProviderResult != null

                if (!hasVerifiedIdentityProvider) {
                    // The outer buildList receives a finished inner list through let and addAll,
                    // and the inner list is where items are actually added. The same nesting is
                    // used for every section below, and the result is always one flat list in the
                    // order written.
                    val identityProviderSection = buildList {
                        buildList {
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_12,
                                    id = "above_${RegistrationItemViewType.IDENTITY_PROVIDER}"
                                )
                            )

                            // Read from the enriched context; apart from a possibly derived
                            // dateOfBirth, its loading and collapse flags equal those of
                            // registrationState.
                            val identityProviderState = stateWithIdentityDetails.state
                            val isIdentityProviderLoading = identityProviderState.isIdentityProviderLoading
                            // Disabled while either request flag is set. For example,
                            // isIdentityProviderLoading = false with isLoading = true still gives
                            // false, and both false gives true.
                            val isButtonEnabled = !isIdentityProviderLoading && !identityProviderState.isLoading
                            // Wrapped in a SpannableStringBuilder because it is passed to c_2.l0
                            // together with two SpannablePart values that carry the bold typeface.
                            // The same builder is then used as the provider button item's title.
                            val identityProviderDescription = SpannableStringBuilder(
                                resolveText("register_itsme_description")
                            )
                            c_2.l0(
                                identityProviderDescription,
                                SpannablePart(
                                    text = resolveText("register_itsme_description_arg_1"),
                                    typeface = resProvider.getBoldTypeface()
                                ),
                                SpannablePart(
                                    text = resolveText("register_itsme_description_arg_2"),
                                    typeface = resProvider.getBoldTypeface()
                                )
                            )
                            // Label of the provider button; the loading and enabled flags computed
                            // above are stored beside it in RegistrationButtonData.
                            val identityProviderButton = resolveText("register_itsme_button_text")
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.IDENTITY_PROVIDER,
                                    item = RegistrationButtonData(
                                        title = identityProviderDescription,
                                        buttonText = identityProviderButton,
                                        isSubmitButtonLoading = isIdentityProviderLoading,
                                        isSubmitButtonEnabled = isButtonEnabled,
                                    ),
                                    adapterItemTag = RegistrationItemViewType.IDENTITY_PROVIDER.toString()
                                )
                            )

                            // Spacer between the provider button and the manual entry toggle; its
                            // id is derived from the toggle's view type, like the spacer below the
                            // toggle.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_14,
                                    id = "above_${RegistrationItemViewType.MANUAL_ENTRY_TOGGLE}"
                                )
                            )
                            // The toggle icon follows isManualEntryCollapsed. The same flag, read
                            // from registrationState, decides below whether the manual sections
                            // are built, and both states carry the same value, so the icon and the
                            // shown content agree.
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.MANUAL_ENTRY_TOGGLE,
                                    item = ManualEntryToggleData(
                                        text = resolveText("register_manual_details_button_text"),
                                        // Drawable resource ids of the toggle icon for both states
                                        drawableRes = if (identityProviderState.isManualEntryCollapsed) {
                                            2131232033
                                        } else {
                                            2131232039
                                        }
                                    ),
                                    adapterItemTag = RegistrationItemViewType.MANUAL_ENTRY_TOGGLE.toString()
                                )
                            )
                            // Small gap under the toggle. In the collapsed layout, the next item
                            // is the bottom spacer; otherwise it is the account section spacer.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_2,
                                    id = "below_${RegistrationItemViewType.MANUAL_ENTRY_TOGGLE}"
                                )
                            )
                        }.let { itemViewModels ->
                            addAll(itemViewModels)
                        }
                    }
                    // Reached only without a provider result, so the provider section and the
                    // confirmation row never appear in the same list.
                    mainFormList.addAll(identityProviderSection)
                }

                // True when verified or when manual entry is expanded. For example, no provider
                // result with isManualEntryCollapsed = true gives false, which leaves only the
                // provider section and the bottom spacer.
                val shouldFillPersonalDetails =
                    hasVerifiedIdentityProvider || !registrationState.isManualEntryCollapsed

                if (shouldFillPersonalDetails) {
                    // The verified branch renders the confirmation row and the email, username and
                    // password inputs only. Name, phone, address and identity document inputs are
                    // not part of it.
                    val personalDetailsSections = if (hasVerifiedIdentityProvider) {
                        buildList {
                            buildList {
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "above_identity_provider_${RegistrationItemViewType.SUCCESS_ROW}"
                                    )
                                )

                                // Text shown in the confirmation row, which takes the place of the
                                // provider button once a result exists.
                                val verifiedSuccessRow =
                                    resolveText("register_itsme_identity_confirmed_text")
                                val verifiedSuccessRowState = SuccessRowItemData(
                                    text = verifiedSuccessRow
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SUCCESS_ROW,
                                        item = verifiedSuccessRowState,
                                        adapterItemTag = "identity_provider_${RegistrationItemViewType.SUCCESS_ROW}"
                                    )
                                )
                                // The spacer id "above_account_info" is also used in the manual
                                // branch. Only one branch is ever built, so the id occurs once in
                                // a given list.
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "above_account_info"
                                    )
                                )

                                // Account section title, resolved with the same key in both
                                // branches.
                                val accountSectionTitle =
                                    resolveText("register_section_account_information")
                                val accountSectionTitleState = SectionTitleItemData(
                                    title = accountSectionTitle
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SECTION_TITLE,
                                        item = accountSectionTitleState,
                                        adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_account_info"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "below_${RegistrationItemViewType.SECTION_TITLE}_account_info"
                                    )
                                )
                                // Email input built from the enriched context, with the fixed tag
                                // "email" shared with the manual branch.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.EMAIL,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "email"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.EMAIL}"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.USERNAME,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "username"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_username"
                                    )
                                )
                                // The password uses its own item type and its own state builder
                                // rather than createInputState.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT_PASSWORD,
                                        item = createPasswordState(stateWithIdentityDetails),
                                        adapterItemTag = "password"
                                    )
                                )
                                // The verified branch ends here. The profession input from the
                                // shared closing sections follows directly after this spacer.
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_14,
                                        id = "below_password"
                                    )
                                )
                            }.let { itemViewModels ->
                                addAll(itemViewModels)
                            }
                        }
                    } else {
                        // Manual branch. Four inner lists are appended in this order: account
                        // information, personal information, residential address, identity
                        // details.
                        buildList {
                            buildList {
                                // Identical start to the verified account block, minus the
                                // confirmation row and its spacer.
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "above_account_info"
                                    )
                                )

                                val accountSectionTitle =
                                    resolveText("register_section_account_information")
                                val accountSectionTitleState = SectionTitleItemData(
                                    title = accountSectionTitle
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SECTION_TITLE,
                                        item = accountSectionTitleState,
                                        adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_account_info"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "below_${RegistrationItemViewType.SECTION_TITLE}_account_info"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.EMAIL,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "email"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.EMAIL}"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.USERNAME,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "username"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_username"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT_PASSWORD,
                                        item = createPasswordState(stateWithIdentityDetails),
                                        adapterItemTag = "password"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_14,
                                        id = "below_password"
                                    )
                                )
                            }.let { itemViewModels ->
                                addAll(itemViewModels)
                            }

                            // No leading spacer here, because the preceding list already ends with
                            // the spacer below the password.
                            buildList {
                                val personalSectionTitle =
                                    resolveText(key = "register_section_personal_information")
                                val personalSectionTitleState = SectionTitleItemData(
                                    title = personalSectionTitle
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SECTION_TITLE,
                                        item = personalSectionTitleState,
                                        adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_personal_info"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "below_${RegistrationItemViewType.SECTION_TITLE}_personal_info"
                                    )
                                )
                                // First and last name inputs use the tags "name" and "surname",
                                // which differ from their input type names.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.FIRST_NAME,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "name"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.FIRST_NAME}"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.LAST_NAME,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "surname"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.LAST_NAME}"
                                    )
                                )
                                // The phone row combines the prefix flag with a phone input built
                                // using the state's phonePrefix. The prefix update functions
                                // always set phoneFlagUiState and phonePrefix together, and both
                                // are read here from the same state.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.PHONE_WITH_PREFIX_FLAG,
                                        item = MobilePhoneItemData(
                                            phoneFlag = stateWithIdentityDetails.state.phoneFlagUiState,
                                            phoneInput = createInputState(
                                                type = RegistrationInputType.PHONE,
                                                data = stateWithIdentityDetails,
                                                prefix = stateWithIdentityDetails.state.phonePrefix
                                            )
                                        ),
                                        adapterItemTag = "mobilePhone"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.PHONE}"
                                    )
                                )
                            }.let { itemViewModels ->
                                addAll(itemViewModels)
                            }

                            // Residential address block: title, spacer, address, city and zip code
                            // inputs, then the country-of-residence picker.
                            buildList {
                                val residentialAddressSectionTitle =
                                    resolveText(key = "register_section_residential_address")
                                val residentialAddressSectionTitleState = SectionTitleItemData(
                                    title = residentialAddressSectionTitle
                                )
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SECTION_TITLE,
                                        item = residentialAddressSectionTitleState,
                                        adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_residential_address"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "below_${RegistrationItemViewType.SECTION_TITLE}_residential_address"
                                    )
                                )

                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.ADDRESS,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "address"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.ADDRESS}"
                                    )
                                )

                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.CITY,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "city_name"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.CITY}"
                                    )
                                )

                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.ZIP_CODE,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "zip_code"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.ZIP_CODE}"
                                    )
                                )
                                // Picker created from the enriched context like the inputs; the
                                // picker type selects which value it presents.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.PICKER,
                                        item = createPickerState(
                                            type = RegistrationPickerType.COUNTRY_OF_RESIDENCE,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "country_picker"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.COUNTRY}"
                                    )
                                )
                            }.let { itemViewModels ->
                                addAll(itemViewModels)
                            }

                            // Identity details block: document type, document number, nationality,
                            // date of birth, place of birth. The date-of-birth picker receives the
                            // enriched context, which is where a date parsed from the document
                            // number is held.
                            buildList {
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.SECTION_TITLE,
                                        item = SectionTitleItemData(
                                            title = resolveText("register_section_identity_details")
                                        ),
                                        adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_identity_details"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_16,
                                        id = "below_${RegistrationItemViewType.SECTION_TITLE}_identity_details"
                                    )
                                )

                                // selectedValue is copied only when present. A null selection
                                // stays null, and the rest of the picker state is kept as
                                // createPickerState built it.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.PICKER,
                                        item = createPickerState(
                                            type = RegistrationPickerType.DOCUMENT_TYPE,
                                            data = stateWithIdentityDetails
                                        ).let { base ->
                                            base.copy(
                                                // Document type picker is shown with the neutral input state
                                                selectedValue = base.selectedValue?.copy(state = BaseNorriviaTextInputView.State.NONE)
                                            )
                                        },
                                        adapterItemTag = "document_type_picker"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationPickerType.DOCUMENT_TYPE}"
                                    )
                                )

                                // Replaces the generic hint and adds a mask with eleven '#'
                                // positions and four separators, 15 characters in all. That is the
                                // exact length withDateOfBirthFromDocument requires before it
                                // tries to parse a date.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT_MASKED,
                                        item = createInputState(
                                            type = RegistrationInputType.DOCUMENT_NUMBER,
                                            data = stateWithIdentityDetails
                                        ).let { inputState: InputState ->
                                            inputState.copy(
                                                hint = resolveText("register_hint_id_number"),
                                                mask = "##.##.##-###.##"
                                            )
                                        },
                                        adapterItemTag = "document_number"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.DOCUMENT_NUMBER}"
                                    )
                                )

                                // Nationality picker; its code and name are among the fields
                                // initialCountryUpdate writes.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.PICKER,
                                        item = createPickerState(
                                            type = RegistrationPickerType.NATIONALITY,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "nationality"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationPickerType.NATIONALITY}"
                                    )
                                )

                                // Date-of-birth picker; when the state had no date, this is where
                                // a value derived from the document number can show.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.PICKER,
                                        item = createPickerState(
                                            type = RegistrationPickerType.DATE_OF_BIRTH,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "date_of_birth"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationPickerType.DATE_OF_BIRTH}"
                                    )
                                )
                                // Last item of the manual branch, followed only by its own spacer
                                // before the shared sections.
                                add(
                                    AdapterItemFactory.createViewItem(
                                        type = RegistrationItemViewType.INPUT,
                                        item = createInputState(
                                            type = RegistrationInputType.PLACE_OF_BIRTH,
                                            data = stateWithIdentityDetails,
                                        ),
                                        adapterItemTag = "place_of_birth"
                                    )
                                )
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_7,
                                        id = "below_${RegistrationInputType.PLACE_OF_BIRTH}"
                                    )
                                )
                            }.let { itemViewModels ->
                                addAll(itemViewModels)
                            }
                        }
                    }
                    // Appends whichever personal-details branch was chosen. The closing sections
                    // below are the same for both branches.
                    mainFormList.addAll(personalDetailsSections)

                    // Profession, the terms checkbox and the register button are added for both
                    // the verified and the manual layout, always after the branch-specific items.
                    val finalSections = buildList {
                        buildList {
                            // Profession comes before the terms title in both layouts, since it is
                            // part of the shared closing sections rather than of either branch.
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.INPUT,
                                    item = createInputState(
                                        type = RegistrationInputType.PROFESSION,
                                        data = stateWithIdentityDetails,
                                    ),
                                    adapterItemTag = "profession"
                                )
                            )
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.PROFESSION}"
                                )
                            )

                            // Terms title with a larger spacer under it than the other section
                            // titles.
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.SECTION_TITLE,
                                    item = SectionTitleItemData(
                                        title = resolveText("register_section_terms_and_conditions")
                                    ),
                                    adapterItemTag = "${RegistrationItemViewType.SECTION_TITLE}_terms"
                                )
                            )
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "below_${RegistrationItemViewType.SECTION_TITLE}_terms"
                                )
                            )

                            // The checkbox text starts from the full terms label. Two clickable
                            // spans are built from separate keys, one with click type TERMS and
                            // one with PRIVACY_POLICY.
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                                    item = createTextCheckboxState(
                                        type = RegistrationTextCheckboxType.TERMS,
                                        data = stateWithIdentityDetails,
                                        text = SpannableStringBuilder(resolveText("register_label_tos_full")).apply {
                                            // Runs inside apply, so the builder handed to c_2.l0
                                            // is the same object that becomes the checkbox text.
                                            c_2.l0(
                                                this,
                                                createClickableSpan(
                                                    key = "register_label_tos_param_1",
                                                    clickType = RegistrationSpannableClickType.TERMS
                                                ),
                                                createClickableSpan(
                                                    key = "register_label_tos_param_2",
                                                    clickType = RegistrationSpannableClickType.PRIVACY_POLICY
                                                )
                                            )
                                        }
                                    ),
                                    adapterItemTag = "terms_and_conditions"
                                )
                            )

                        }.let { itemViewModels ->
                            addAll(itemViewModels)
                        }

                        // Last inner list: a spacer above the submit button and the button itself.
                        buildList {
                            // One value drives both the spacer id and createButtonState, so the
                            // two stay tied to the same button type.
                            val registerButtonType = RegistrationButtonType.SUBMIT_FIRST_STEP
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "above_$registerButtonType"
                                )
                            )
                            add(
                                AdapterItemFactory.createViewItem(
                                    type = RegistrationItemViewType.BUTTON,
                                    item = createButtonState(
                                        type = registerButtonType,
                                        data = stateWithIdentityDetails,
                                        labelKey = "register_button_register"
                                    ),
                                    adapterItemTag = "register_button"
                                )
                            )
                        }.let { itemViewModels ->
                            addAll(itemViewModels)
                        }

                    }

                    // Added only when personal details are shown. The collapsed, unverified layout
                    // therefore has no submit button.
                    mainFormList.addAll(finalSections)
                }

                // Added in every FIRST-step layout, including the collapsed one, so the list
                // always ends with this spacer.
                mainFormList.add(
                    AdapterItemFactory.createSpaceItem(
                        type = CommonAdapterItemType.SPACE_24,
                        id = "bottom_space"
                    )
                )
                // Only items is given by name; the other RegistrationContentState parameters take
                // their default values.
                RegistrationContentState(items = mainFormList)
            }

            RegistrationStepType.THIRD -> {

                throw IllegalStateException("Not implemented")
            }

            // Uses the raw registrationState, not the date-enriched copy, and builds a one-item
            // list.
            RegistrationStepType.SUCCESS -> {
                val successState = buildList {
                    add(
                        AdapterItemFactory.createViewItem(
                            type = RegistrationItemViewType.SUCCESS,
                            item = createEmailActivationState(registrationState),
                            adapterItemTag = "success_step"
                        )
                    )
                }
                RegistrationContentState(items = successState)
            }

            // No adapter items: the content carries a screen type and the onboarding arguments
            // stored in the state.
            RegistrationStepType.SOCIAL -> {
                RegistrationContentState(
                    screenType = UserSocialScreenType.REGISTRATION_ONBOARDING,
                    payload = registrationState.socialOnboardingArgsData
                )
            }

            else -> throw IllegalStateException("Invalid registration step.")
        }
        // Resource id passed for every step except the success step
        val backButtonIcon = takeIf { registrationState.stepType != RegistrationStepType.SUCCESS }?.run { 2131166130 }
        // Arguments are positional. The third is always null, and backButtonIcon is null on the
        // success step.
        return RegistrationUiState(
            title,
            asyncState,
            null,
            formState,
            backButtonIcon
        )
    }

    /**
     * Returns the state with a date of birth parsed from the document number input, or the state
     * unchanged. Parsing is tried only when the input map has a DOCUMENT_NUMBER key and no date is
     * set yet, so an existing date is never overwritten.
     */
    fun withDateOfBirthFromDocument(data: RegistrationContext): RegistrationState {
        val state = data.state
        // Checks only that the key is present. A key mapped to a null value still passes and is
        // then rejected by the length check below.
        val containsDocument =
            data.inputState.inputs.containsKey(RegistrationInputType.DOCUMENT_NUMBER)
        return if (containsDocument && state.dateOfBirth == null) {
            val documentNumberValue = data.inputState.inputs[RegistrationInputType.DOCUMENT_NUMBER]
            // Any exception thrown inside, such as a parse failure or a failed cast to DateTime,
            // becomes null through getOrNull, so this method does not throw because of the
            // document number.
            val uiDateOfBirth = runCatching {
                // A null value turns into the four-character text "null" through toString, which
                // then fails the 15-character check.
                val documentNumber = documentNumberValue?.trim().toString()
                // Only digits go to the national number check. For example, "12.34.56-789.01"
                // gives the eleven digits "12345678901", while the length check uses the full
                // 15-character masked text.
                val digits = documentNumber.filter { it.isDigit() }
                // The full masked number has 15 characters
                val isValidDocument = documentNumber.length == 15 && RegistrationInputValidator.isValidNationalNumber(digits)
                // The parse runs only when both the length and the national number checks pass.
                // The parser gets the masked text, not the digits, with a second argument of 0,
                // and its result is cast to DateTime. A date later than the current moment is
                // dropped to null.
                runIf(isValidDocument) {
                    (JmbgDateParser(documentNumber, 0).invoke() as DateTime)
                        .takeIf { timeLocal -> !timeLocal.isAfterNow }
                }
            }.getOrNull()

            // uiDateOfBirth is null after an invalid, unparsable or future value, which leaves
            // dateOfBirth null as it was; all other fields are copied unchanged.
            state.copy(
                dateOfBirth = uiDateOfBirth,
            )
        } else {
            // Returned as is when there is no document input or a date of birth is already set.
            state
        }
    }

}
