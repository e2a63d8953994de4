/*
 * Fills each registration list row's view from that row's data. The row's view type decides which
 * view class and which data class are cast to, so a mismatched pair throws a ClassCastException.
 * Input rows pass their text-change streams to the listener, which must be a
 * BaseRegistrationPresenter. Taps on buttons, links and flags come back as listener calls. The
 * phone row reuses the prefixed-input branch by calling bind on its inner field, and the steps row
 * builds its child views on the first bind and refills them on every later bind.
 */
package app.registration.ui

import app.R
import core.list.AdapterItemWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.common.view.flag.RemoteFlagView
import com.norrivia.common.view.input.NorriviaInputSelectedView
import com.norrivia.common.view.input.NorriviaPasswordInputView
import com.norrivia.common.view.input.NorriviaPrefixedInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView
import com.norrivia.user.feature.registration.common.models.RegistrationItemViewType
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import androidx.core.content.ContextCompat
import theme.resolveFontAttr
import registration2.ButtonState
import registration2.CouponState
import registration2.EmailActivationState
import registration2.InputState
import registration2.ManualEntryToggleData
import registration2.MobilePhoneItemData
import registration2.PasswordState
import registration2.PickerItemData
import registration2.RegistrationButtonData
import registration2.RegistrationTextCheckboxTypeData
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType
import com.norrivia.user.navigation.UserScreenType
import registration2.StepsProgressData
import registration2.SuccessRowItemData
import maskedinput.MaskedInputView
import theme.color
import app.registration.view.EmailVerificationView
import app.registration.view.ExpandableCouponView
import app.registration.view.HintTextView
import app.registration.view.IdentityProviderView
import app.registration.view.ManualEntryToggleView
import app.registration.view.PhoneInputView
import registrationviews.StepsProgressView
import app.registration.view.SubmitButtonView
import java.util.Locale
import registration3.BaseRegistrationPresenter

/**
 * The listener receives click and navigation callbacks. bind, handleCheckboxChanged and
 * onScanIdClicked also cast it to BaseRegistrationPresenter, so any other RegistrationListener
 * makes those paths throw.
 */
class RegistrationItemBinder(val listener: RegistrationListener) {

    /**
     * Maps string ids to views for setTextById. Nothing in this class adds entries, so callers
     * must put a view here before its id can be written to.
     */
    val viewsById = mutableMapOf<String, View>()

    /**
     * Called once for each row bind, possibly many times on the same view. Each call re-registers
     * text streams and replaces click listeners instead of adding more of them.
     */
    fun bind(view: View, item: AdapterItemWrapper) {
        // Every branch casts both item.data and view to the types that belong to item.type, so the
        // adapter has to create the matching view class for each type.
        when (item.type) {
            RegistrationItemViewType.INPUT,
            RegistrationItemViewType.INPUT_PREFIXED,
            RegistrationItemViewType.INPUT_MASKED -> {
                val data = item.data as InputState
                // The three input kinds share one InputState. Any type other than INPUT or
                // INPUT_MASKED reaching this else is treated as prefixed, which is how the phone
                // row's recursive call lands here.
                val inputView = when (item.type) {
                    RegistrationItemViewType.INPUT -> view as NorriviaTextInputView
                    RegistrationItemViewType.INPUT_MASKED -> view as MaskedInputView
                    else -> view as NorriviaPrefixedInputView
                }

                val presenter = listener as BaseRegistrationPresenter
                // The raw stream goes to bindSecondInputStream, so the presenter sees every
                // emission there, including repeated equal values.
                presenter.bindSecondInputStream(data.type, inputView.textChanges())
                // The main stream drops consecutive duplicates. Re-emitting the same text, for
                // example "ab" then "ab", reaches the presenter only once on this path.
                presenter.bindInputStream(data.type, inputView.textChanges().distinctUntilChanged())
                inputView.setHint(data.hint)
                // Mask and prefix apply only to the view kinds that support them, and only when
                // the data carries a value. A null leaves whatever the view already had.
                if (inputView is MaskedInputView) data.mask?.let { inputView.setMask(it) }
                if (inputView is NorriviaPrefixedInputView) data.prefix?.let { inputView.setPrefix(it) }
                if (data.allowedChars != null) inputView.setAllowedChars(data.allowedChars)
                if (data.forbiddenChars != null) inputView.setForbiddenChars(data.forbiddenChars)
                // stateData is optional. When it is null, neither the span handlers nor the state
                // are touched and the view keeps its previous state.
                data.stateData?.apply {
                    val innerText = text
                    if (innerText is Spannable) {
                        // Attaches the click handlers for the known spannable click types
                        c_2.j0(innerText, *spannableClickPairs)
                    }
                    // The state is shown together with the same text that may have just received
                    // click spans. A null state skips setState entirely, even when text is
                    // present.
                    state?.let { inputView.setState(it, innerText) }
                }
                // Enabled is set last and unconditionally, so it reflects the current data even
                // when no state is given.
                inputView.isEnabled = data.enabled
            }
            RegistrationItemViewType.INPUT_PASSWORD -> {
                // The password row follows the same stream and hint steps as the plain input rows
                // but has no span handling, mask or character filters.
                val data = item.data as PasswordState
                val view = view as NorriviaPasswordInputView
                val presenter = listener as BaseRegistrationPresenter
                presenter.bindSecondInputStream(data.type, view.textChanges())
                presenter.bindInputStream(data.type, view.textChanges().distinctUntilChanged())
                view.setHint(data.hint)
                // setState runs only when both stateData and its state are non-null, and it uses
                // stateData.text as given without span processing.
                data.stateData?.let { stateData -> stateData.state?.let { view.setState(it, stateData.text) } }
                // A null passwordViewState leaves the view's current password visibility state
                // unchanged.
                data.passwordViewState?.let { view.setPasswordState(it) }
                view.isEnabled = data.enabled
            }
            RegistrationItemViewType.PICKER,
            RegistrationItemViewType.PICKER_TWO_LINES -> {
                val data = item.data as PickerItemData
                // Only PICKER maps to the single-line view. PICKER_TWO_LINES gets the
                // two-selection view, which also carries secondText.
                val inputView = if (item.type == RegistrationItemViewType.PICKER) {
                    view as NorriviaInputSelectedView
                } else {
                    view as NorriviaTwoSelectionsInputView
                }

                inputView.setHint(data.hint)
                // When selectedValue is null, the text, second text and state are not written, so
                // whatever the view showed before stays.
                data.selectedValue?.let {
                    inputView.text = it.text
                    if (inputView is NorriviaTwoSelectionsInputView) {
                        inputView.secondText = it.secondText
                    }
                    // A picker's state is set with null text, unlike the input rows, which pass
                    // their state text along.
                    it.state?.let { state -> inputView.setState(state, null) }
                }
                inputView.isEnabled = data.enabled
            }
            RegistrationItemViewType.COUPON -> {
                val data = item.data as CouponState
                // The coupon field registers only the undeduplicated stream. Nothing is passed to
                // bindInputStream for it.
                val view = view as ExpandableCouponView
                (listener as BaseRegistrationPresenter).bindSecondInputStream(
                    data.inputState.type,
                    view.binding.couponInputView.textChanges()
                )
                view.binding.apply {
                    titleTextView.text = data.title
                    with(couponInputView) {
                        // A blank inputValue does not clear the field, so text the user has typed
                        // is kept across rebinds until the data holds a non-blank value.
                        if (data.inputValue.isNotBlank()) {
                            text = data.inputValue
                        }
                        setHint(data.inputState.hint)
                        isEnabled = data.inputState.enabled
                        // As with pickers, the coupon's state is applied without text and only
                        // when both stateData and state are non-null.
                        data.inputState.stateData?.let {
                            it.state?.let { setState(it, null) }
                        }
                    }
                }
            }
            RegistrationItemViewType.TEXT_WITH_CHECKBOX -> {
                val data = item.data as RegistrationTextCheckboxTypeData
                val view = view as NorriviaCheckbox
                // Only the checked flag is bound here. Changes flow back through
                // handleCheckboxChanged, which is not wired up in this method.
                view.isChecked = data.isChecked
            }
            RegistrationItemViewType.BUTTON -> {
                val data = item.data as ButtonState
                val view = view as SubmitButtonView
                // The let yields null when error is null, so a row without an error gets its
                // background cleared rather than kept.
                view.background = data.error?.let { ContextCompat.getDrawable(view.context, R.drawable.bg_error) }
                view.binding.apply {
                    textView.text = data.error
                    // The error text view is shown only for a non-null error. An empty string
                    // still counts as an error and shows the view.
                    textView.isVisible = data.error != null
                    submitButton.setText(data.text)
                    submitButton.setLoading(data.isLoading)
                    submitButton.isEnabled = data.enabled
                }
            }
            RegistrationItemViewType.PHONE_WITH_PREFIX_FLAG -> {
                val data = item.data as MobilePhoneItemData
                val view = view as PhoneInputView
                // Tapping the flag container opens the country list. The flag itself is bound from
                // data.phoneFlag, which gives the current prefix's flag.
                val onFlagClickAction = {
                    listener.openCountriesList()
                }
                // first and second are cast to RemoteFlagView and FrameLayout, so the phone layout
                // must provide those view classes in those slots.
                view.binding.apply {
                    (first as RemoteFlagView).bindState(data.phoneFlag)
                    (second as FrameLayout).setOnClickListener { onFlagClickAction() }
                }
                // The phone field goes through the INPUT_PREFIXED branch, so phoneView must be a
                // NorriviaPrefixedInputView or that cast throws.
                bind(view.phoneView, AdapterItemWrapper(RegistrationItemViewType.INPUT_PREFIXED, data.phoneInput))
            }
            RegistrationItemViewType.SUCCESS -> {
                val data = item.data as EmailActivationState
                val view = view as EmailVerificationView
                val onContactSupportClickListener = {
                    listener.openContactSupport()
                }
                val openEmailProviderPageListener = {
                    listener.openEmailProviderPage()
                }
                val onResendEmailClickListener = {
                    listener.resendEmail()
                }


                view.binding.apply {
                    successImageView.setImage(data.image)
                    titleTextView.text = data.title
                    checkingEmailTextView.text = data.checkingEmail
                    checkingEmailSecondTextView.text = data.checkingEmail2
                    // The second checking-email line is hidden once the account is activated.
                    // verifiedExplanationTextView below uses the opposite condition.
                    checkingEmailSecondTextView.isVisible = !data.isActivated
                    subtitleTextView.text = data.subtitle
                    checkYourInboxButton.isVisible = data.showToCheckInbox
                    // Visibility follows showToCheckInbox, but the UI state and click listener are
                    // only set when the button is shown.
                    if (data.showToCheckInbox) {
                        checkYourInboxButton.setUiState(data.showToCheckInboxButtonUiState)
                        checkYourInboxButton.setOnClickListener { openEmailProviderPageListener() }
                    }
                    // When contact support is off, the whole container is hidden. When it is on,
                    // this branch sets text and click but does not change the container's
                    // visibility.
                    if (data.showContactSupport) {
                        contactSupportTextView.text = data.contactSupport
                        contactSupportTextView.setOnClickListener { onContactSupportClickListener() }
                    } else {
                        contactSupportView.isVisible = false
                    }
                    // When resend is off, the whole resend container is hidden. Otherwise each
                    // child's visibility depends on the activation and loading flags.
                    if (data.showResendEmail) {
                        notReceivingEmailTextView.text = data.notReceivingEmail
                        // The prompt shows only while no resend is loading and the account is not
                        // activated. For example, isResendLoading true hides it even when not
                        // activated.
                        notReceivingEmailTextView.isVisible = !data.isResendLoading && !data.isActivated
                        // Without a resendEmailUiState, the button's state, visibility and click
                        // listener are left as they were.
                        data.resendEmailUiState?.let {
                            resendEmailButton.setUiState(it)
                            resendEmailButton.isVisible = !data.isActivated
                            resendEmailButton.setOnClickListener { onResendEmailClickListener() }
                        }
                    } else {
                        resendEmailView.isVisible = false
                    }
                    checkYourSpamFolderView.isVisible = data.showSpam
                    verifiedExplanationTextView.text = data.verifiedExplanation
                    // Shown only after activation, mirroring the hiding of the second
                    // checking-email line and the resend button.
                    verifiedExplanationTextView.isVisible = data.isActivated
                }
            }
            RegistrationItemViewType.IDENTITY_PROVIDER -> {
                val data = item.data as RegistrationButtonData
                val view = view as IdentityProviderView
                // The continue button always calls onContinuePressed. Its loading and enabled
                // flags come straight from the data on each bind.
                val onContinueListener = {
                    listener.onContinuePressed()
                }
                view.binding.apply {
                    textView.text = data.title
                    submitButton.setOnClickListener { onContinueListener() }
                    submitButton.setText(data.buttonText)
                    submitButton.setLoading(data.isSubmitButtonLoading)
                    submitButton.isEnabled = data.isSubmitButtonEnabled
                }
            }
            RegistrationItemViewType.MANUAL_ENTRY_TOGGLE -> {
                val data = item.data as ManualEntryToggleData
                val view = view as ManualEntryToggleView
                val onClickListener = {
                    listener.onManualEntryClick()
                }
                view.binding.apply {
                    manualEntryToggleView.text = data.text
                    // A zero resource id means no drawable for that side, so only data.drawableRes
                    // is placed, at the right side, sized to its intrinsic bounds.
                    manualEntryToggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.drawableRes, 0)
                    manualEntryToggleView.setOnClickListener { onClickListener() }
                }
            }
            RegistrationItemViewType.SUCCESS_ROW -> {
                val view = view as HintTextView
                val data = item.data as SuccessRowItemData

                view.binding.apply {
                    // Only the text is bound. The rest of the row's look comes from HintTextView
                    // itself.
                    textView.text = data.text
                }
            }
            RegistrationItemViewType.STEPS_PROGRESS -> {
                val view = view as StepsProgressView
                val data = item.data as StepsProgressData

                // The step layout is built only on the first bind of an empty view. Later binds
                // reuse these children and only replace what is inside them.
                if (view.childCount == 0) {
                    // Builds three step containers with a separator after the first two, giving
                    // five children in the order step, separator, step, separator, step.
                    repeat(3) { stepIndex ->
                        view.addView(
                            FrameLayout(view.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    view.resources.getDimensionPixelSize(R.dimen.registration_step_size),
                                    view.resources.getDimensionPixelSize(R.dimen.registration_step_size),
                                )
                            }
                        )
                        // No separator follows the third step, so separators sit only between
                        // steps.
                        if (stepIndex < 2) {
                            view.addView(
                                View(view.context).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        resources.getDimensionPixelSize(R.dimen.registration_step_separator_height),
                                        resources.getDimensionPixelSize(R.dimen.registration_step_separator_size),
                                    )
                                    // The separator is a plain View, not a ViewGroup, which is
                                    // what lets the numbering pass below skip it.
                                    background = ShapeDrawable(RoundRectShape(FloatArray(8), null, null)).apply {
                                        paint.color = color(R.attr.colorUniversalNeutral100)
                                    }
                                    val separatorMargin =
                                        resources.getDimensionPixelSize(R.dimen.registration_step_separator_margin)
                                    // LinearLayout.LayoutParams is a MarginLayoutParams, so the
                                    // margins are applied. The elvis fallback would keep the
                                    // params unchanged for any other type.
                                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                        marginStart = separatorMargin
                                        marginEnd = separatorMargin
                                    } ?: layoutParams
                                }
                            )
                        }
                    }
                }

                // Only the step containers are numbered; the separators between them are skipped
                view.children.filter { it is ViewGroup }.toList().forEachIndexed { index, child ->
                    val isCurrentStepFilled = data.currentStepNumber > index + 1

                    (child as? ViewGroup)?.removeAllViews()
                    (child as? ViewGroup)?.run {
                        // A step shows a check when currentStepNumber is past it, and a number
                        // otherwise. With currentStepNumber 2, index 0 is checked, index 1 shows a
                        // bold "2" and index 2 shows a regular "3".
                        when {
                            // The filled branch adds only an icon tinted white. Its container's
                            // previous children were already removed above, so no stale number
                            // remains.
                            isCurrentStepFilled -> {
                                addView(
                                    ImageView(context).apply {
                                        setImageResource(R.drawable.ic_checkbox_checked)
                                        imageTintList = ColorStateList.valueOf(color(R.attr.colorWhite))
                                    }
                                )
                            }
                            else -> {
                                // Exactly one unfilled step can be bold, the one where
                                // currentStepNumber equals index plus one. A currentStepNumber of
                                // 0 or above 3 makes none bold.
                                val isTextBold = data.currentStepNumber == index + 1

                                addView(
                                    TextView(context).apply {
                                        // Formatting with the default locale writes the step
                                        // number in that locale's digits.
                                        text = String.format(Locale.getDefault(), "%d", index + 1)
                                        gravity = Gravity.CENTER
                                        layoutParams = FrameLayout.LayoutParams(
                                            resources.getDimensionPixelSize(R.dimen.registration_step_size),
                                            resources.getDimensionPixelSize(R.dimen.registration_step_size),
                                            Gravity.CENTER
                                        )
                                        // getDimension already returns pixels, so the pixel unit
                                        // keeps the size from being scaled a second time.
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.registration_step_text_size))
                                        setBackgroundResource(R.drawable.ic_active_circle)

                                        // The current step uses the success colours and the bold
                                        // font, while later steps use dimmed text on the input
                                        // fill colour.
                                        if (isTextBold) {
                                            typeface = context.resolveFontAttr(R.attr.norriviaFontRobotoBold)
                                            setTextColor(color(R.attr.colorOnSuccess))
                                            backgroundTintList = ColorStateList.valueOf(
                                                color(R.attr.colorSuccess)
                                            )
                                        } else {
                                            typeface = context.resolveFontAttr(R.attr.norriviaFontRobotoRegular)
                                            setTextColor(color(R.attr.colorRealDimmed))
                                            backgroundTintList = ColorStateList.valueOf(
                                                color(R.attr.colorInputBackgroundFill)
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Built once, when the binder is constructed. There is one pair per
     * RegistrationSpannableClickType entry, keyed by the type's toString(), and each lambda calls
     * onSpannableClicked with that type.
     */
    val spannableClickPairs = RegistrationSpannableClickType.entries.map { type ->
        Pair(type.toString(), { listener.onSpannableClicked(type) })
    }.toTypedArray()

    /** A consent checkbox's change sets the matching consent flag of the form state. */
    fun handleCheckboxChanged(data: RegistrationTextCheckboxTypeData, isChecked: Boolean) {
        (listener as BaseRegistrationPresenter).stateRelay.updateState {
            // The when covers every checkbox type and returns a copy of the state with only the
            // matching flag changed. A new enum entry must be added here for the when to stay
            // exhaustive.
            when (data.type) {
                RegistrationTextCheckboxType.TERMS -> it.copy(isTermsAccepted = isChecked)
                RegistrationTextCheckboxType.PRIVACY -> it.copy(isPrivacyAccepted = isChecked)
                RegistrationTextCheckboxType.PEP -> it.copy(isPepAccepted = isChecked)
                RegistrationTextCheckboxType.MARKETING_PREFERENCES -> it.copy(isMarketingPreferencesAccepted = isChecked)
            }
        }
    }

    /** The scan-ID row opens the KYC scan screen; its result comes back into the form through the presenter. */
    fun onScanIdClicked() {
        // The presenter's view() must also be a NavigationHandler, otherwise this cast throws
        // before any navigation happens.
        UiHelpers.navigate((listener as BaseRegistrationPresenter).view() as NavigationHandler, UserScreenType.REGISTRATION_KYC_SCAN)
    }

    /**
     * Text is set only when the view stored under id is a NorriviaTextInputView. An unknown id or
     * any other view type is ignored.
     */
    fun setTextById(text: CharSequence?, id: String) {
        // An id with no entry gives null, which fails the type check, so the call does nothing.
        val view = viewsById[id]
        if (view is NorriviaTextInputView) {
            view.text = text
        }
    }
}
