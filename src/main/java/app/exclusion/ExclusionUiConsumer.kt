/*
 * Applies stream results to ExclusionPresenter and its fragment, with the mode picking the kind of
 * value. Mode 0 stores the account config, mode 1 renders an ExclusionScreenUiState into the
 * binding, and any other mode treats the value as an error: it ends loading and shows the error
 * message in a snackbar. Rendering fills the header first, then the footer when one is present. It
 * starts listening to the reason text on the first render only, and finally sets both submit
 * buttons from the state's isSubmitEnabled flag.
 */
package app.exclusion

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import views.setTextOrGone
import app.featureflags3.UserFeatureAccountConfig
import io.reactivex.rxjava3.functions.Consumer
import observers.CallbackObserver
import app.snackbar3.SnackbarInfo
import com.bumptech.glide.c_2
import peltetro.exclusion.ui.ExclusionScreenUiState

class ExclusionUiConsumer(
    private val presenter: ExclusionPresenter,
    private val mode: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                presenter.config = value as UserFeatureAccountConfig
            }
            1 -> {
                // The cast is unchecked, so a value of another type throws ClassCastException;
                // showContent also hides the empty screen.
                val state = value as ExclusionScreenUiState
                (presenter.view as ExclusionFragment).showContent()
                val fragment = presenter.view as ExclusionFragment
                // With no binding nothing is rendered, and the button step further down is skipped
                // as well.
                fragment.binding?.run {
                    mainContainerView.isVisible = true

                    val headerState = state.headerUiState
                    headerTopTextView.text = headerState.topText
                    // LinkMovementMethod makes clickable spans in this text respond to taps;
                    // without it the link text would not react.
                    headerMiddleTextView.movementMethod = LinkMovementMethod.getInstance()
                    headerMiddleTextView.text = headerState.middleText
                        .also { c_2.j0(it, *fragment.entryPairs) }
                    headerBottomTextView.movementMethod = LinkMovementMethod.getInstance()
                    headerBottomTextView.text = headerState.bottomText
                        .also { c_2.j0(it, *fragment.entryPairs) }
                    headerButton.setTextAndVisibility(headerState.buttonText)
                    headerButtonDescriptionView.isVisible = headerState.buttonBottomText != null
                    headerButtonDescriptionView.movementMethod = LinkMovementMethod.getInstance()
                    // A null buttonBottomText skips the entryPairs step and clears the text,
                    // matching the view hidden just above.
                    headerButtonDescriptionView.text = headerState.buttonBottomText
                        ?.also { c_2.j0(it, *fragment.entryPairs) }

                    // When footerUiState is null the section is hidden and the block below is
                    // skipped, so its views keep whatever the last footer state set.
                    footerSectionView.isVisible = state.footerUiState != null
                    state.footerUiState?.let { footerState ->
                        footerTopContainerView.isVisible = true
                        footerTitleView.setTextOrGone(footerState.topText)
                        // Label and amount show only as a pair: a label with a null amount hides
                        // both views.
                        footerMiddleTextView.isVisible =
                            footerState.balanceLabelText != null && footerState.balanceAmountText != null
                        footerMiddleTextView.text = footerState.balanceLabelText
                        footerBottomTextView.isVisible =
                            footerState.balanceLabelText != null && footerState.balanceAmountText != null
                        footerBottomTextView.text = footerState.balanceAmountText
                        footerDescriptionView.movementMethod = LinkMovementMethod.getInstance()
                        footerDescriptionView.setTextOrGone(
                            footerState.descriptionText?.also { c_2.j0(it, *fragment.entryPairs) },
                        )
                        // The divider appears only when both description texts are present; for
                        // example, a description with no extra text gives no divider.
                        footerDividerView.isVisible = footerState.descriptionExtraText != null &&
                            footerState.descriptionText != null
                        footerExtraDescriptionView.setTextOrGone(footerState.descriptionExtraText)
                        footerWithdrawView.isVisible = footerState.withdrawalLabelText != null
                        footerWithdrawLabelView.text = footerState.withdrawalLabelText
                        // The period and date inputs show only when they have a hint, but their
                        // value text is set either way.
                        footerSetPeriodInputView.isVisible = footerState.setPeriodHintText != null
                        footerSetPeriodInputView.setHint(footerState.setPeriodHintText)
                        footerSetPeriodInputView.text = footerState.setPeriodValueText
                        footerSetPeriodInputView.iconVisible = true
                        footerSetPeriodInputView.icon = 2131232034
                        footerSetPeriodInputView.iconTint = 2130970896
                        footerPickDateInputView.isVisible = footerState.pickDateHintText != null
                        footerPickDateInputView.setHint(footerState.pickDateHintText)
                        footerPickDateInputView.text = footerState.pickDateValueText
                        // A null icon id hides the icon and leaves the previous icon resource in
                        // place.
                        footerPickDateInputView.iconVisible = footerState.pickDateIconId != null
                        footerState.pickDateIconId?.let {
                            footerPickDateInputView.icon = it
                        }
                        footerReasonPickerView.isVisible = footerState.hasReasonPicker
                        footerReasonPickerView.setHint(footerState.reasonPickerHintText)
                        footerReasonPickerView.text = footerState.reasonPickerValueText
                        footerReasonPickerView.iconVisible = true
                        footerReasonPickerView.icon = 2131232034
                        footerReasonPickerView.iconTint = 2130970896
                        footerReasonInputView.isVisible = footerState.hasReasonInput
                        footerReasonInputView.setHint(footerState.reasonInputHintText)

                        // Subscribes to the reason text only once
                        val fragmentPresenter = fragment.presenter
                        // textChanges is called on every render, but the stream built on a later
                        // render is never subscribed.
                        val reasonChanges = footerReasonInputView.textChanges()
                        if (fragmentPresenter.reasonDisposable == null) {
                            // Mode 3 is not matched in ExclusionDataConsumer and falls to its else
                            // branch, which stores the text as the custom reason.
                            val observer = CallbackObserver(
                                ExclusionDataConsumer(fragmentPresenter, 3),
                                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                            )
                            // Text updates are handled on the background scheduler, and errors go
                            // to RxJava's missing-error handler because no error callback is
                            // given.
                            reasonChanges
                                .subscribeOn(fragmentPresenter.schedulers().background)
                                .observeOn(fragmentPresenter.schedulers().background)
                                .subscribe(observer)
                            // Storing the observer, which is also the Disposable, is what stops
                            // later renders from subscribing again; clearing it would allow a
                            // second subscription.
                            fragmentPresenter.reasonDisposable = observer
                        }

                        footerButton.setText(footerState.buttonText)
                        footerButtonDescriptionView.movementMethod = LinkMovementMethod.getInstance()
                        footerButtonDescriptionView.setTextOrGone(
                            footerState.buttonDescriptionText?.also { c_2.j0(it, *fragment.entryPairs) },
                        )
                    }
                }

                // Both buttons share one flag; for example, isSubmitEnabled false disables the
                // header and footer buttons together.
                val isSubmitEnabled = state.isSubmitEnabled
                (presenter.view as ExclusionFragment).binding?.run {
                    headerButton.isEnabled = isSubmitEnabled
                    footerButton.isEnabled = isSubmitEnabled
                }
            }
            else -> {
                val error = value as Throwable
                // Loading is turned off first; the snackbar carries only the error message, which
                // can be null.
                presenter.setLoading(false)
                val fragment = presenter.view as ExclusionFragment
                fragment.showSnackbar(SnackbarInfo(0, error.message, null, null))
            }
        }
    }
}
