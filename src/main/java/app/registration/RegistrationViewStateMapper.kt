/*
 * Turns the registration context into the screen's UI state: a title, header and progress states,
 * and an ordered list of adapter items for the current step. Each step's list interleaves spacer
 * items with inputs, pickers, a button and linked texts, and gives each item a stable id. On the
 * second step, which fields appear depends on two mode checks against the state and account
 * config. Whether a coupon section appears depends on the dynamic link. findPickerItem separately
 * turns a picker list entry into a selected item state.
 */
package app.registration

import android.text.SpannableStringBuilder
import app.network2.BaseRegistrationPresenter
import app.push.createAdapterItem
import app.R
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.link.isBonusLink
import com.norrivia.user.feature.itempicker.model.ItemPickerData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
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
import app.theme3.ThemeResolver
import registration.presentation.RegistrationMapper
import registration2.RegistrationContentState
import registration2.RegistrationContext
import registration2.RegistrationUiState
import registrationmode.isItemPickerMode
import registrationmode.isPeselMode

/**
 * Passes its four constructor dependencies unchanged to RegistrationMapper and overrides only
 * buildFormState.
 */
class RegistrationViewStateMapper(
    textFormatter: TextFormatter,
    baseRegistrationPresenter: BaseRegistrationPresenter,
    themeResolver: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
) : RegistrationMapper(
    textFormatter,
    baseRegistrationPresenter,
    themeResolver,
    zalreZoMapper,
) {

    // Selected picker item for the given id, or null when the list has no item with that id.
    internal fun findPickerItem(pickerType: ItemPickerType, id: Long?, items: List<ItemPickerData>): ItemPickerItemUiState? {
        // find returns the first match, so with duplicate ids the earliest item wins; the result
        // is always marked selected and carries only the item's id and name plus the given picker
        // type, with flag, secondary name, phone prefix and code left null.
        return items.find { it.id == id }?.let { item ->
            ItemPickerItemUiState(
                id = item.id,
                flagUiState = null,
                name = item.name,
                secondaryName = null,
                phonePrefix = null,
                code = null,
                type = pickerType,
                isSelected = true,
            )
        }
    }

    /**
     * Assembles the whole screen state in one pass; the title, header and progress parts are built
     * for every step, while the item list is chosen by state.stepType.
     */
    override fun buildFormState(context: RegistrationContext): RegistrationUiState {
        // Positional destructuring binds the first, fourth and fifth components of the context, so
        // reordering RegistrationContext's components would silently rebind state, accountConfig
        // and dynamicLink.
        val (state, _, _, accountConfig, dynamicLink) = context

        return RegistrationUiState(
            title = resolveText("register_actionbar_title"),
            socialInviteHeaderViewModel = createAsyncState(context),
            progressViewModel = createRangeState(context),
            containerHorizontalPadding = R.dimen.dp_regular.takeIf { state.stepType != RegistrationStepType.SUCCESS },
            step = when (state.stepType) {
                // The first step is a fixed list: username, email, password, the proceed button
                // and the log-in prompt, separated by spacer items. Its stable ids are literal
                // strings, each distinct within this list.
                RegistrationStepType.FIRST -> buildList {
                    add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "top_space"))
                    add(
                        createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.USERNAME, context), "username")
                    )
                    add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_username"))
                    add(
                        createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.EMAIL, context), "email")
                    )
                    add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_email"))
                    add(
                        createAdapterItem(RegistrationItemViewType.INPUT_PASSWORD, createPasswordState(context), "password"),
                    )
                    add(createAdapterItem(CommonAdapterItemType.SPACE_8, stableId = "below_password"))
                    add(
                        createAdapterItem(RegistrationItemViewType.BUTTON, createButtonState(RegistrationButtonType.SUBMIT_FIRST_STEP, context, "register_button_proceed"), "proceed_button"),
                    )
                    add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "below_button"))
                    add(createAdapterItem(RegistrationItemViewType.SPACE_WEIGHT_1, stableId = "space_weight_1"))
                    // The log-in prompt resolves the full label into a SpannableStringBuilder,
                    // then hands that builder to l0 together with a clickable span built from the
                    // parameter key with the LOG_IN click type.
                    add(
                        createAdapterItem(
                            RegistrationItemViewType.TEXT,
                            createPlaceholder().copy(
                                text = SpannableStringBuilder(resolveText("label_register_have_account_full")).apply {
                                    com.bumptech.glide.c_2.l0(
                                        this,
                                        createClickableSpan("label_register_have_account_param_1", RegistrationSpannableClickType.LOG_IN),
                                    )
                                }
                            ),
                            "already_registered",
                        )
                    )
                    add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "bottom_space"))
                }.let { RegistrationContentState(items = it) }
                // Both mode flags are read once, before the list is built, and afterwards only
                // steer which fields are added.
                RegistrationStepType.SECOND -> {
                    val isSecondaryFieldHidden = state.isPeselMode(accountConfig)
                    val isPrimaryFieldHidden = state.isItemPickerMode(accountConfig)

                    buildList {
                        add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "top_space"))
                        add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.FIRST_NAME, context), "name"))
                        // Spacer ids interpolate the enum value after below_, tying each spacer's
                        // id to the field above it.
                        add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.FIRST_NAME}"))
                        add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.LAST_NAME, context), "surname"))
                        add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.LAST_NAME}"))
                        add(createAdapterItem(RegistrationItemViewType.PICKER, createPickerState(RegistrationPickerType.NATIONALITY, context), "nationality"))
                        add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationPickerType.NATIONALITY}"))

                        // Trace: when isPeselMode is true the block adds country of residence and
                        // the PESEL input, and isPrimaryFieldHidden is never consulted; when false
                        // it adds passport, date of birth, country of residence, a city field, zip
                        // code and address.
                        if (isSecondaryFieldHidden) {
                            // Country of residence uses the same stable id in both branches; only
                            // one branch runs, so the id appears once per list.
                            add(
                                createAdapterItem(
                                    type = RegistrationItemViewType.PICKER,
                                    data = createPickerState(RegistrationPickerType.COUNTRY_OF_RESIDENCE, context),
                                    stableId = "country_of_residence",
                                )
                            )
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationPickerType.COUNTRY_OF_RESIDENCE}"))
                            add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.PESEL, context), "pesel"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.PESEL}"))
                        } else {
                            add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.PASSPORT, context), "passport"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.PASSPORT}"))
                            add(createAdapterItem(RegistrationItemViewType.PICKER, createPickerState(RegistrationPickerType.DATE_OF_BIRTH, context), "date_of_birth"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationPickerType.DATE_OF_BIRTH}"))
                            add(createAdapterItem(RegistrationItemViewType.PICKER, createPickerState(RegistrationPickerType.COUNTRY_OF_RESIDENCE, context), "country_of_residence"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationPickerType.COUNTRY_OF_RESIDENCE}"))

                            // Within the non-PESEL branch, isItemPickerMode swaps the free-text
                            // city input for a two-line city picker, and each variant adds its own
                            // spacer id.
                            if (isPrimaryFieldHidden) {
                                add(
                                    createAdapterItem(
                                        type = RegistrationItemViewType.PICKER_TWO_LINES,
                                        data = createPickerState(RegistrationPickerType.CITY_PICKER, context),
                                        stableId = "city_picker",
                                    )
                                )
                                add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationPickerType.CITY_PICKER}"))
                            } else {
                                add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.CITY, context), "city_name"))
                                add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.CITY}"))
                            }

                            // Zip code and address follow either city variant, so their place in
                            // the list does not depend on the city mode.
                            add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.ZIP_CODE, context), "zip_code"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.ZIP_CODE}"))
                            add(createAdapterItem(RegistrationItemViewType.INPUT, createInputState(RegistrationInputType.ADDRESS, context), "address"))
                            add(createAdapterItem(CommonAdapterItemType.SPACE_7, stableId = "below_${RegistrationInputType.ADDRESS}"))
                        }

                        // Comparing with true also covers a null link: with no dynamic link, or
                        // one that is not a bonus link, the coupon section is shown; only a bonus
                        // link hides it.
                        if (dynamicLink?.isBonusLink != true) {
                            add(
                                createAdapterItem(
                                    type = RegistrationItemViewType.COUPON,
                                    data = createCouponState(
                                        data = context,
                                        coupon = dynamicLink?.let { extractPromoCode(it) }.orEmpty(),
                                        title = "label_coupon_code_generic_title",
                                        buttonHint = "label_coupon_code_generic_hint",
                                        isExpanded = true,
                                    ),
                                    stableId = "coupon",
                                )
                            )
                            add(createAdapterItem(CommonAdapterItemType.SPACE_8, stableId = "below_${RegistrationItemViewType.COUPON}"))
                        }

                        // From here on the list is the same in every mode: the terms checkbox, the
                        // privacy checkbox, the register button and a bottom spacer.
                        add(createAdapterItem(CommonAdapterItemType.SPACE_12, stableId = "below_terms_instructions"))
                        // The terms text carries two clickable spans, one with the TERMS click
                        // type and one with PRIVACY_POLICY, passed to l0 in that order.
                        add(
                            createAdapterItem(
                                type = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                                data = createTextCheckboxState(
                                    type = RegistrationTextCheckboxType.TERMS,
                                    data = context,
                                    text = SpannableStringBuilder(
                                        resolveText("stepbystep_registration_label_tc_dob"),
                                    ).apply {
                                        com.bumptech.glide.c_2.l0(
                                            this,
                                            createClickableSpan("stepbystep_registration_label_tc_dob_param1", RegistrationSpannableClickType.TERMS),
                                            createClickableSpan("stepbystep_registration_label_tc_dob_param2", RegistrationSpannableClickType.PRIVACY_POLICY),
                                        )
                                    },
                                ),
                                stableId = "terms_and_conditions",
                            )
                        )
                        add(createAdapterItem(CommonAdapterItemType.SPACE_12, stableId = "below_terms_checkbox"))
                        // This text also uses the PRIVACY_POLICY click type, so that click type
                        // can come from either checkbox text.
                        add(
                            createAdapterItem(
                                type = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                                data = createTextCheckboxState(
                                    type = RegistrationTextCheckboxType.PRIVACY,
                                    data = context,
                                    text = SpannableStringBuilder(
                                        resolveText("label_gdpr_general_privacy"),
                                    ).apply {
                                        com.bumptech.glide.c_2.l0(
                                            this,
                                            createClickableSpan("label_gdpr_link_param", RegistrationSpannableClickType.PRIVACY_POLICY),
                                        )
                                    },
                                ),
                                stableId = "privacy",
                            )
                        )
                        // This spacer's id is derived from the submit button type, following the
                        // same pattern as the below_ ids used for fields.
                        add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "above_${RegistrationButtonType.SUBMIT_SECOND_STEP}"))
                        add(
                            createAdapterItem(RegistrationItemViewType.BUTTON, createButtonState(RegistrationButtonType.SUBMIT_SECOND_STEP, context, "register_button_register"), "register_button")
                        )
                        add(createAdapterItem(CommonAdapterItemType.SPACE_24, stableId = "bottom_space"))
                    }.let { RegistrationContentState(items = it) }
                }
                RegistrationStepType.THIRD -> error("Not implemented")
                // The success step holds a single item built from the state alone, and it is the
                // only step for which containerHorizontalPadding above is null.
                RegistrationStepType.SUCCESS -> buildList {
                    add(
                        createAdapterItem(RegistrationItemViewType.SUCCESS, createEmailActivationState(state), "success_step")
                    )
                }.let { RegistrationContentState(items = it) }
                // The social step adds no items; it only sets the onboarding screen type and
                // forwards the state's social onboarding arguments as payload.
                RegistrationStepType.SOCIAL -> RegistrationContentState(screenType = UserSocialScreenType.REGISTRATION_ONBOARDING, payload = state.socialOnboardingArgsData)
                else -> error("Not implemented")
            },
        )
    }
}
