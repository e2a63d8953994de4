/*
 * Shows the bonus choice dialog as a card overlay. The base class receives the binding inflater,
 * and onBindState renders each WelmeRixUiState. The three option labels forward clicks to
 * WelmeRixClickListener kinds 0 to 2, which act on the view model resolved lazily through
 * ScopeProvider kind 0. resetState and hasBackNavigation share pendingState: once resetState
 * clears canHandleBack, back navigation reports false.
 */
package app.ixrotra

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.impl.utils.executor.g_2
import app.common.util.AppUtils
import app.common.util.CommonUtils
import app.compose.wrappers.SwitchCallback
import app.navigation4.FragmentCallbacks
import app.ui.binding3.FragmentWelmeRixDialogBinding
import cardoverlay.BaseCardOverlayFragment
import com.bumptech.glide.c_2
import welmerix.ui.WelmeRixUiState

class WelmeRixDialogFragment :
    BaseCardOverlayFragment<FragmentWelmeRixDialogBinding, WelmeRixUiState>(
        WelmeRixDialogBindingInflater.inflater,
    ),
    WelmeRixView {
    /**
     * Resolved from the fragment's scope through ScopeProvider kind 0. The presenter and every
     * click listener cast this same value to WelmeRixViewModel.
     */
    @JvmField
    val viewModel =
        lazy(
            ScopeProvider(
                this,
                0,
            ),
        )

    /**
     * Reading value forces the lazy ScopeProvider resolution on the first call; the cast throws if
     * the scope returns another type.
     */
    override fun getPresenter(): FragmentCallbacks = this.viewModel.value as WelmeRixViewModel

    override fun FragmentWelmeRixDialogBinding.onBindingCreated() {
        // When the fragment has no view yet, only the content description is skipped; the
        // listeners are still set.
        val view = this@WelmeRixDialogFragment.view
        if (view != null) {
            CommonUtils.setContentDescriptionText(view, "dialogWelmeRix")
        }
        firstOptionLabelView.setOnClickListener(
            WelmeRixClickListener(
                this@WelmeRixDialogFragment,
                0,
            ),
        )
        secondOptionLabelView.setOnClickListener(
            WelmeRixClickListener(
                this@WelmeRixDialogFragment,
                1,
            ),
        )
        thirdOptionLabelView.setOnClickListener(
            WelmeRixClickListener(
                this@WelmeRixDialogFragment,
                2,
            ),
        )
    }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 17 is Gravity.CENTER; one
     * dimension sets the top and bottom margins, the other the start and end margins.
     */
    override fun createCardLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(
            -1,
            -2,
            17,
        ).also { layoutParams ->
            val dimensionPixelOffset = this.resources.getDimensionPixelOffset(2131166159)
            val dimensionPixelOffset2 = this.resources.getDimensionPixelOffset(2131166147)
            layoutParams.setMarginStart(dimensionPixelOffset2)
            layoutParams.setMarginEnd(dimensionPixelOffset2)
            layoutParams.topMargin = dimensionPixelOffset
            layoutParams.bottomMargin = dimensionPixelOffset
        }

    /**
     * With an empty override, taps on overlayView get no handling from this fragment.
     */
    override fun setupOverlayClick(overlayView: View) {
    }

    /**
     * A null pendingState stays null; otherwise it keeps its values except canHandleBack, which
     * becomes false before dismiss runs.
     */
    fun resetState() {
        val uiState = this.pendingState as WelmeRixUiState?
        this.pendingState = uiState?.copy(canHandleBack = false)
        dismiss()
    }

    override fun FragmentWelmeRixDialogBinding.onBindState(uiState: WelmeRixUiState) {
        // The header must contain an ImageView with this id, or the cast throws.
        val headerImageView = dialogHeaderView.findViewById<View>(2131362314)
        g_2.y0(headerImageView as ImageView, uiState.headerImage)
        AppUtils.setTextOrGone(titleLabelView, uiState.title)
        AppUtils.setTextOrGone(topTextLabelView, uiState.topDescriptionText)
        AppUtils.setTextOrGone(highlightedTextLabelView, uiState.highlightedText)
        bottomTextLabelView.setMovementMethod(LinkMovementMethod.getInstance())
        val bottomDescriptionText = uiState.bottomDescriptionText
        if (bottomDescriptionText != null) {
            // The pair ties uiState.clickId to a callback that invokes SwitchCallback kind 27 with
            // this fragment and uiState.
            c_2.j0(
                bottomDescriptionText,
                Pair<String, () -> Unit>(uiState.clickId) {
                    SwitchCallback(
                        this@WelmeRixDialogFragment,
                        27,
                        uiState,
                    ).invoke()
                },
            )
        }
        AppUtils.setTextOrGone(bottomTextLabelView, bottomDescriptionText)
        val firstOptionText = uiState.firstOptionText
        AppUtils.setTextOrGone(firstOptionLabelView, firstOptionText)
        // Visibility 0 is VISIBLE and 8 is GONE, so each divider shows only when its option text
        // is non-null; the third option has no divider.
        firstOptionDivider.root.setVisibility(if (firstOptionText != null) 0 else 8)
        val secondOptionText = uiState.secondOptionText
        AppUtils.setTextOrGone(secondOptionLabelView, secondOptionText)
        secondOptionDivider.root.setVisibility(if (secondOptionText != null) 0 else 8)
        AppUtils.setTextOrGone(thirdOptionLabelView, uiState.thirdOptionText)
        loadingView.setVisibility(if (uiState.isLoading) 0 else 8)
    }

    /**
     * With no pendingState, the fragment reports back navigation as available.
     */
    override fun hasBackNavigation(): Boolean {
        val uiState = this.pendingState as WelmeRixUiState?
        return uiState?.canHandleBack ?: true
    }
}
