/*
 * Nests a subclass's view binding inside a card container: onCreateView inflates the container,
 * inflates the subclass binding straight into its radioView, and returns the container root.
 * findViews then gives the card centered, full-width, wrap-height layout params with equal
 * margins. It also wires the surrounding textView to leave through navigateBack. Subclasses can
 * change the margins through createCardLayoutParams and the outside-tap behavior through
 * setupOverlayClick.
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
import app.mappers.BaseBindingFragment
import functions.TriFunction

abstract class BaseCardOverlayFragment<T: ViewBinding, S>(
    bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, T>
): BaseBindingFragment<T, S>(bindingInflater) {

    /**
     * Container binding; stays null until onCreateView has run.
     */
    private var binding5: RadioRowBinding? = null

    // region: Lifecycle
    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding5 = RadioRowBinding.inflateCard(layoutInflater, group)
        // Attach is true, so the subclass root is added to radioView and not returned separately.
        binding = bindingInflater(layoutInflater, binding5?.radioView as ViewGroup?, true)
        return binding5?.root
    }

    final override fun findViews() {
        // The inherited lookup runs first, before the container views are adjusted.
        super.findViews()
        binding5?.run {
            radioView.layoutParams = createCardLayoutParams()
            // An empty listener still makes the card clickable, so taps on the card are consumed
            // there.
            radioView.setOnClickListener {
            }
            setupOverlayClick(textView)
        }
    }

    open fun setupOverlayClick(overlayView: View) {
        overlayView.setOnClickListener { navigateBack() }
    }
    // endregion

    // region: Setup
    open fun createCardLayoutParams() = FrameLayout.LayoutParams(
        MATCH_PARENT,
        WRAP_CONTENT,
        Gravity.CENTER
    ).apply {
        // One dimension is applied to all four sides.
        val offsetSize =
            resources.getDimensionPixelOffset(2131166144)
        marginStart = offsetSize
        marginEnd = offsetSize
        topMargin = offsetSize
        bottomMargin = offsetSize

    }
    // endregion

    companion object {

        @JvmStatic
        fun scheduleLayoutUpdate(fragment: BaseCardOverlayFragment<*, *>) {
            // A zero delay still defers requestLayout to a later message-queue pass; nothing
            // happens if the fragment has no view.
            fragment.view?.postDelayed({ fragment.view?.requestLayout() }, 0L)
        }
    }
}
