/*
 * Card-overlay dialog with a title, a message, an image and two buttons, filled from a
 * PelteTroDialogUiState. The presenter is created lazily and must be a SimpleDialogPresenter.
 * lazyBinding exposes the same lazy to the button listeners, which receive index 0 for the
 * positive button and 1 for the negative one. Back navigation follows closeOnBack.
 */
package app.dialog

import feature.bonus.active.ActiveBonusesProviderLambda
import android.view.View
import cardoverlay.BaseCardOverlayFragment
import app.common.util.CommonUtils
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import app.navigation4.FragmentCallbacks
import peltetro.dialog.PelteTroDialogUiState
import scaling.ScaleSizeCalculator

class SimpleDialogFragment : BaseCardOverlayFragment<FragmentSimpleDialogBinding, Any>(SimpleDialogBindingInflater.INFLATER), DialogListener {

    val presenterLazy = lazy(ActiveBonusesProviderLambda(this, 12))

    @JvmField var closeOnBack: Boolean = true

    /** The presenter's lazy, as the button listeners read it. */
    @JvmField
    val lazyBinding: Lazy<Any?> = presenterLazy

    override fun getPresenter(): FragmentCallbacks = presenterLazy.value as SimpleDialogPresenter

    override fun FragmentSimpleDialogBinding.onBindingCreated() {
        // view is null before the fragment has a view, and in that case no accessibility tag is
        // set.
        view?.let { CommonUtils.setAccessibilityTag(it, "pelteTroDialog") }
        with(dialogPositiveButton) {
            ScaleSizeCalculator.setCalculatedSize(this)
            setOnClickListener(SimpleDialogClickListener(this@SimpleDialogFragment, 0))
        }
        with(dialogNegativeButton) {
            ScaleSizeCalculator.setCalculatedSize(this)
            setOnClickListener(SimpleDialogClickListener(this@SimpleDialogFragment, 1))
        }
    }

    override fun setupOverlayClick(overlayView: View) {
        // Overlay clicks are ignored.
    }

    override fun FragmentSimpleDialogBinding.onBindState(uiState: Any) {
        val state = uiState as PelteTroDialogUiState
        // Theme attribute resource of the dialog image.
        dialogImage.setImage(2130969859)
        with(dialogTitle) { setText(state.title) }
        with(dialogMessage) { setText(state.description) }
        // The negative button shows actionOk and the positive one shows actionMore.
        with(dialogNegativeButton) { setText(state.actionOk) }
        with(dialogPositiveButton) { setText(state.actionMore) }
    }

    override fun hasBackNavigation(): Boolean = closeOnBack
}
