/*
 * Passes the window insets a view receives on to the screen object the listener was built for,
 * choosing the handling by the target's runtime type. A main activity binding gets the insets
 * later, through a runnable posted to the view. Each fragment target gets the insets as a Rect
 * through its onSystemInsetsChanged callback right away. Each handler then decides whether the
 * insets are consumed or returned unchanged for further dispatch, and any other target passes them
 * through untouched.
 */
package app.mappers

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import app.ui.bottomsheet.BindingBottomSheetFragment
import app.ui.bottomsheet.BottomSheetFragment
import app.ui.bottomsheet.ViewBindingBottomSheetFragment
import databinding.ActivityMainBinding
import insets.InsetsUtils
import runnable.ViewRunnable

class WindowInsetsListener(
    private val target: Any,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets,
    ): WindowInsets = when (target) {
        is ActivityMainBinding -> insets.also {
            // The insets are returned unchanged at once, and the runnable gets the view, the
            // binding and the insets to work on after the current dispatch finishes.
            v.post(ViewRunnable(v, target, insets, 5))
        }

        is BindingBottomSheetFragment<*, *> -> {
            // The when branches are checked in order and the first match wins, so a target
            // matching several of these types is handled only by the earliest branch.
            handleBindingBottomSheetInsets(target, insets)
        }

        is ViewBindingBottomSheetFragment -> {
            handleViewBindingBottomSheetInsets(target, insets)
        }

        is BottomSheetFragment<*, *> -> {
            handleBottomSheetFragmentInsets(target, insets)
        }

        is BaseBindingFragment<*, *> -> {
            handleBaseBindingFragmentInsets(target, insets)
        }

        else -> insets
    }

    // The bottom sheet handlers consume the insets unless the fragment lets them pass on.
    private fun handleBindingBottomSheetInsets(
        targetFragment: BindingBottomSheetFragment<*, *>,
        insets: WindowInsets,
    ): WindowInsets {
        val rect: Rect = InsetsUtils.toRect(insets)
        // The callback runs before the decision to consume, so the fragment sees the insets either
        // way.
        targetFragment.onSystemInsetsChanged(rect)
        // A sheet with usesFullHeight set returns the insets so they keep going to other
        // listeners.
        return if (!targetFragment.usesFullHeight) InsetsUtils.consumeInsets(insets) else insets
    }

    private fun handleViewBindingBottomSheetInsets(
        targetFragment: ViewBindingBottomSheetFragment,
        insets: WindowInsets,
    ): WindowInsets {
        val rect: Rect = InsetsUtils.toRect(insets)
        targetFragment.onSystemInsetsChanged(rect)
        // When the parent handles the insets, they are returned as received so the parent still
        // gets them.
        return if (!targetFragment.isInsetsHandledByParent) InsetsUtils.consumeInsets(insets) else insets
    }

    private fun handleBottomSheetFragmentInsets(
        targetFragment: BottomSheetFragment<*, *>,
        insets: WindowInsets,
    ): WindowInsets {
        val rect: Rect = InsetsUtils.toRect(insets)
        targetFragment.onSystemInsetsChanged(rect)
        // An edge-to-edge sheet keeps the insets unconsumed, and any other sheet consumes them.
        return if (!targetFragment.isEdgeToEdge()) InsetsUtils.consumeInsets(insets) else insets
    }

    private fun handleBaseBindingFragmentInsets(
        targetFragment: BaseBindingFragment<*, *>,
        insets: WindowInsets,
    ): WindowInsets {
        val rect: Rect = InsetsUtils.toRect(insets)
        targetFragment.onSystemInsetsChanged(rect)
        // A base binding fragment never consumes the insets, so they always reach later listeners
        // unchanged.
        return insets
    }
}
