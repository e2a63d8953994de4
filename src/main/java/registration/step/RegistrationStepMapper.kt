/*
 * Builds the registration screen state for whichever step the registration context is on.
 * buildFormState first resolves the toolbar title and two header states. It then maps the step
 * type either to an ordered list of adapter items, for the FIRST, SECOND and SUCCESS steps, or to
 * a screen reference with a payload, for the SOCIAL step. Each list alternates content items with
 * spacer items, and every item carries a string id that is distinct within its list. Input,
 * picker, checkbox, button, coupon and clickable text states come from helper methods inherited
 * from RegistrationMapper.
 */
package registration.step

import android.text.SpannableStringBuilder
import app.network2.BaseRegistrationPresenter
import app.push.AdapterItem
import app.push.AdapterItemFactory
import app.theme3.ThemeResolver
import com.bumptech.glide.c_2
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.link.DynamicLinkUtils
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
import registration2.KycScanState
import registration2.RegistrationContentState
import registration2.RegistrationContext
import registration2.RegistrationUiState
import app.R

/**
 * Adds only the per-step layouts; every constructor dependency is handed to RegistrationMapper
 * unchanged, and the helpers used below come from that superclass.
 */
class RegistrationStepMapper(
    localizationManager: TextFormatter,
    registrationPresenter: BaseRegistrationPresenter,
    resProvider: ThemeResolver,
    apiErrorMapper: ZalreZoMapper
) : RegistrationMapper(localizationManager, registrationPresenter, resProvider, apiErrorMapper) {

    /**
     * data.state.stepType picks the layout, data.dynamicLink controls the coupon and
     * data.state.socialOnboardingArgsData feeds the social step. data itself goes to each input,
     * picker, checkbox, coupon and button helper.
     */
    override fun buildFormState(data: RegistrationContext): RegistrationUiState {
        // The title key does not depend on the step, so every step, success included, shows the
        // same toolbar title.
        val toolbarTitle = resolveText("register_actionbar_title")

        // Both header states are built before the step branch and for every step. They are
        // returned as socialInviteHeaderViewModel and progressViewModel respectively, whatever the
        // step.
        val formState = createAsyncState(data)

        val headerState = createRangeState(data)

        // Each branch shown here yields a RegistrationContentState: items for the form and success
        // steps, and a screen type with a payload for the social step.
        val stepState = when (data.state.stepType) {
            // The first step yields 12 items. Five are content: the username, email and password
            // inputs, the proceed button and the sign-in text. The other seven are spacers, the
            // weight spacer among them.
            RegistrationStepType.FIRST -> RegistrationContentState(
                        items = mutableListOf<AdapterItem<*>>().apply {
                            // Positional arguments are type, then id, the same pair that the named
                            // createSpaceItem calls below pass.
                            add(AdapterItemFactory.createSpaceItem(CommonAdapterItemType.SPACE_24, "top_space_first"))

                            // User name
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.USERNAME,
                                        data = data,
                                    ),
                                    id = "username",
                                )
                            )
                            // Spacer ids are built from the string form of the constant above
                            // them, for example "below_" followed by the USERNAME input type. This
                            // keeps them distinct from plain content ids such as "username".
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.USERNAME}",
                                )
                            )

                            // Email
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.EMAIL,
                                        data = data,
                                    ),
                                    id = "email",
                                )
                            )
                            // Same SPACE_7 gap as after the username; the password block below
                            // closes with SPACE_8 instead.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.EMAIL}",
                                )
                            )

                            // Password
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT_PASSWORD,
                                    data = createPasswordState(
                                        data = data,
                                    ),
                                    id = "password",
                                )
                            )
                            // The password row has its own state builder and INPUT_PASSWORD view
                            // type and passes no input type, yet its spacer id still uses the
                            // PASSWORD input constant.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_8,
                                    id = "below_${RegistrationInputType.PASSWORD}",
                                )
                            )

                            // Submit button
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.BUTTON,
                                    data = createButtonState(
                                        data = data,
                                        type = RegistrationButtonType.SUBMIT_FIRST_STEP,
                                        labelKey = "register_button_proceed",
                                    ),
                                    id = "proceed_button",
                                )
                            )
                            // After this SPACE_24 comes the weight spacer, between the button and
                            // the sign-in text. It is the only spacer typed with a
                            // RegistrationItemViewType constant rather than a
                            // CommonAdapterItemType one.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "below_${RegistrationButtonType.SUBMIT_FIRST_STEP}",
                                )
                            )

                            // Space
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = RegistrationItemViewType.SPACE_WEIGHT_1,
                                    id = "space_weight_1",
                                )
                            )

                            // Already have an account text
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.TEXT,
                                    data = createPlaceholder().copy(
                                        text = SpannableStringBuilder(resolveText("label_register_have_account_full")).also {
                                            // The whole sentence comes from one key and the link
                                            // word from a separate param key; the builder and one
                                            // clickable span with the LOG_IN click type are handed
                                            // to c_2.l0. createPlaceholder().copy keeps every
                                            // other property of the placeholder and replaces only
                                            // its text.
                                            c_2.l0(
                                                it,
                                                createClickableSpan(
                                                    key = "label_register_have_account_param_1",
                                                    clickType = RegistrationSpannableClickType.LOG_IN
                                                )
                                            )
                                        }
                                    ),
                                    id = "already_registered",
                                )
                            )

                            // The id "bottom_space" recurs at the end of the second step, but the
                            // two lists are separate results, so the ids never meet in one list.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "bottom_space",
                                )
                            )
                        }
                    )
            // The second step yields 26 items with the coupon and 24 without. The content is the
            // KYC scan block, six personal fields, the optional coupon, the terms text, two
            // checkboxes and the register button, with fourteen or thirteen spacers between them.
            RegistrationStepType.SECOND -> RegistrationContentState(
                        items = mutableListOf<AdapterItem<*>>().apply {
                            add(AdapterItemFactory.createSpaceItem(CommonAdapterItemType.SPACE_12, "top_space_second"))

                            // Scan Id button
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.KYC_SCAN,
                                    data = KycScanState(
                                        title = resolveText("register_scan_id_description"),
                                        buttonText = resolveText("register_button_scan_id"),
                                    ),
                                    id = RegistrationItemViewType.KYC_SCAN.toString(),
                                )
                            )

                            // The KYC item is built directly as a KycScanState from two resolved
                            // keys, not through a helper. Its id is the view type's string form,
                            // and this spacer prepends "below_" to that same string.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "below_${RegistrationItemViewType.KYC_SCAN}",
                                )
                            )

                            // First name
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.FIRST_NAME,
                                        data = data,
                                    ),
                                    id = "name",
                                )
                            )
                            // From the first name through the phone, each field is followed by a
                            // SPACE_7 spacer named after its own type constant.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.FIRST_NAME}",
                                )
                            )

                            // Last name
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.LAST_NAME,
                                        data = data,
                                    ),
                                    id = "surname",
                                )
                            )
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.LAST_NAME}",
                                )
                            )

                            // CNP
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.CNP,
                                        data = data,
                                    ),
                                    id = "cnp",
                                )
                            )
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.CNP}",
                                )
                            )

                            // City picker
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.PICKER_TWO_LINES,
                                    data = createPickerState(
                                        type = RegistrationPickerType.CITY_PICKER,
                                        data = data,
                                    ),
                                    id = "city_picker",
                                )
                            )
                            // The city row is a picker, not an input: it uses createPickerState
                            // with the two-line picker view type, and its spacer is named after
                            // the picker constant.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationPickerType.CITY_PICKER}",
                                )
                            )

                            // Address
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT,
                                    data = createInputState(
                                        type = RegistrationInputType.ADDRESS,
                                        data = data,
                                    ),
                                    id = "address",
                                )
                            )
                            // The next row is the only input given a prefix, passed to
                            // createInputState, and the only one using the INPUT_PREFIXED view
                            // type.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.ADDRESS}",
                                )
                            )

                            // Phone
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.INPUT_PREFIXED,
                                    data = createInputState(
                                        type = RegistrationInputType.PHONE,
                                        data = data,
                                        prefix = "07"
                                    ),
                                    id = "mobilePhone",
                                )
                            )
                            // Last of the SPACE_7 field spacers; what follows depends on the
                            // dynamic link.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_7,
                                    id = "below_${RegistrationInputType.PHONE}",
                                )
                            )

                            // Promo code
                            val dynamicLink = data.dynamicLink
                            // The coupon and its spacer are added only when there is no dynamic
                            // link or isPromoLinkValid rejects it. With a valid promo link both
                            // are skipped, and the list goes straight to the terms spacer, giving
                            // the 24-item case.
                            if (dynamicLink == null || !DynamicLinkUtils.isPromoLinkValid(dynamicLink)) {
                                // With no link, or when extractPromoCode returns null, the code is "".
                                // The last createCouponState argument is then false, and it is
                                // true only for a non-blank code such as "ABC".
                                val promoCode = (if (dynamicLink != null) extractPromoCode(dynamicLink) else null) ?: ""
                                // The id "coupon" is fixed, while its spacer id uses the COUPON
                                // view type constant. The two nulls are passed positionally, so
                                // createCouponState's parameter order decides which parameters
                                // they fill.
                                add(
                                    AdapterItemFactory.createItem(
                                        type = RegistrationItemViewType.COUPON,
                                        data = createCouponState(
                                            data,
                                            promoCode,
                                            null,
                                            null,
                                            promoCode.isNotBlank(),
                                        ),
                                        id = "coupon",
                                    )
                                )
                                // When the coupon is present, this SPACE_8 and the SPACE_16 that
                                // follows stack before the terms text.
                                add(
                                    AdapterItemFactory.createSpaceItem(
                                        type = CommonAdapterItemType.SPACE_8,
                                        id = "below_${RegistrationItemViewType.COUPON}",
                                    )
                                )
                            }

                            // Terms and privacy policy instructions
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_16,
                                    id = "above_terms_instructions",
                                )
                            )

                            // The instructions text carries two links from its own param keys,
                            // TERMS first and PRIVACY_POLICY second, matching the key suffixes 1
                            // and 2.
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.TEXT,
                                    data = createPlaceholder().copy(
                                        text = SpannableStringBuilder(resolveText("register_label_toc_instructions")).also {
                                            c_2.l0(
                                                it,
                                                createClickableSpan(
                                                    key = "register_label_toc_instructions_param_1",
                                                    clickType = RegistrationSpannableClickType.TERMS
                                                ),
                                                createClickableSpan(
                                                    key = "register_label_toc_instructions_param_2",
                                                    clickType = RegistrationSpannableClickType.PRIVACY_POLICY
                                                ),
                                            )
                                        }
                                    ),
                                    id = "terms_instructions",
                                )
                            )

                            // A SPACE_12 also separates the two checkboxes below.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_12,
                                    id = "below_terms_instructions",
                                )
                            )

                            // Terms checkbox
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                                    data = createTextCheckboxState(
                                        type = RegistrationTextCheckboxType.TERMS,
                                        data = data,
                                        text = SpannableStringBuilder(resolveText("register_label_tos_full")).also {
                                            // The terms checkbox text uses different full and
                                            // param keys from the instructions above, but the same
                                            // two click types in the same order.
                                            // createTextCheckboxState also receives the TERMS
                                            // checkbox type and the context.
                                            c_2.l0(
                                                it,
                                                createClickableSpan(
                                                    key = "register_label_tos_param_1",
                                                    clickType = RegistrationSpannableClickType.TERMS
                                                ),
                                                createClickableSpan(
                                                    key = "register_label_tos_param_2",
                                                    clickType = RegistrationSpannableClickType.PRIVACY_POLICY
                                                ),
                                            )
                                        },
                                    ),
                                    id = "terms_and_conditions",
                                )
                            )

                            // The privacy checkbox below has no spacer of its own; the next item
                            // is the SPACE_24 above the register button.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_12,
                                    id = "below_terms_checkbox",
                                )
                            )

                            // Privacy checkbox
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.TEXT_WITH_CHECKBOX,
                                    data = createTextCheckboxState(
                                        type = RegistrationTextCheckboxType.PRIVACY,
                                        data = data,
                                        text = SpannableStringBuilder(resolveText("label_gdpr_general_privacy")).also {
                                            // The privacy checkbox text holds a single link, again
                                            // with the PRIVACY_POLICY click type, taken from the
                                            // "label_gdpr_link_param" key.
                                            c_2.l0(
                                                it,
                                                createClickableSpan(
                                                    key = "label_gdpr_link_param",
                                                    clickType = RegistrationSpannableClickType.PRIVACY_POLICY
                                                ),
                                            )
                                        },
                                    ),
                                    id = "privacy",
                                )
                            )

                            // Submit button
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "above_${RegistrationButtonType.SUBMIT_SECOND_STEP}",
                                )
                            )

                            // As on the first step, the button label is passed as a key to
                            // createButtonState. The submit type here is SUBMIT_SECOND_STEP, whose
                            // string form also names the spacer above.
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.BUTTON,
                                    data = createButtonState(
                                        data = data,
                                        type = RegistrationButtonType.SUBMIT_SECOND_STEP,
                                        labelKey = "register_button_register",
                                    ),
                                    id = "register_button",
                                )
                            )

                            // The list ends with this spacer, so the register button is never the
                            // last item.
                            add(
                                AdapterItemFactory.createSpaceItem(
                                    type = CommonAdapterItemType.SPACE_24,
                                    id = "bottom_space",
                                )
                            )
                        }
                    )
            RegistrationStepType.THIRD -> error("Not implemented")
            // The social step builds no item list; it names a social screen type and forwards
            // data.state.socialOnboardingArgsData unchanged as the payload.
            RegistrationStepType.SOCIAL -> RegistrationContentState(
                        screenType = UserSocialScreenType.REGISTRATION_ONBOARDING,
                        payload = data.state.socialOnboardingArgsData
                    )
            // The success step holds one item and no spacers, and its state is built from
            // data.state rather than from the whole context.
            RegistrationStepType.SUCCESS -> RegistrationContentState(
                        items = mutableListOf<AdapterItem<*>>().apply {
                            // Success step
                            add(
                                AdapterItemFactory.createItem(
                                    type = RegistrationItemViewType.SUCCESS,
                                    data = createEmailActivationState(data.state),
                                    id = "success_step",
                                )
                            )
                        }
                    )
            else -> error("Not implemented")
        }

        // Every step that reaches this point except SUCCESS gets the chat icon, the social step
        // included; on SUCCESS the value is null.
        val rightActionIconRes = if (data.state.stepType != RegistrationStepType.SUCCESS) {
            R.drawable.ic_chat
        } else {
            null
        }

        // Horizontal padding is always null from this mapper, and the header states built at the
        // start are attached on every step.
        return RegistrationUiState(
            title = toolbarTitle,
            socialInviteHeaderViewModel = formState,
            progressViewModel = headerState,
            step = stepState,
            containerHorizontalPadding = null,
            rightActionIconRes = rightActionIconRes
        )
    }

}
