/*
 * Like the base card overlay, this fragment inflates its binding into the card container's
 * radioView and lays the card out with equal margins. It adds a dismissal flag, and
 * hasBackNavigation reports that flag. Tapping outside the card runs onPrepareContent, which
 * clears the flag and then navigates back.
 */
package cardoverlay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RadioRowBinding
import app.mappers.BaseRxFragment
import app.navigation4.UiState
import functions.TriFunction

internal abstract class CardOverlayFragment<T: ViewBinding>(
    bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, T>
): BaseRxFragment<ViewBinding, UiState>(bindingInflater) {

    /**
     * Container binding; null until onCreateView.
     */
    private var binding6: RadioRowBinding? = null
    /**
     * Starts false; it is read only through isOverlayDismissed.
     */
    private var overlayDismissed = false

    open fun isOverlayDismissed(): Boolean = overlayDismissed

    open fun resetOverlayDismissed() {
        overlayDismissed = false
    }

    /**
     * Final, so subclasses change the result by overriding isOverlayDismissed.
     */
    final override fun hasBackNavigation(): Boolean = isOverlayDismissed()

    // region: Lifecycle
    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding6 = RadioRowBinding.inflateCard(layoutInflater, group)
        // Attach is true, so the subclass layout is added to radioView.
        binding = bindingInflater(layoutInflater, binding6?.radioView as ViewGroup?, true)
        return binding6?.root
    }

    /**
     * The flag is cleared before navigateBack runs.
     */
    final override fun onPrepareContent() {
        resetOverlayDismissed()
        navigateBack()
    }

    final override fun findViews() {
        super.findViews()
        binding6?.run {
            radioView.layoutParams = FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                val offsetSize =
                    resources.getDimensionPixelOffset(2131166144)
                marginStart = offsetSize
                marginEnd = offsetSize
                topMargin = offsetSize
                bottomMargin = offsetSize

            }
            // An empty listener still makes the card clickable, so taps on the card are consumed
            // there.
            radioView.setOnClickListener {
            }

            // Goes through onPrepareContent so the flag is reset on outside taps too.
            textView.setOnClickListener { onPrepareContent() }
        }
    }
    // endregion
}
