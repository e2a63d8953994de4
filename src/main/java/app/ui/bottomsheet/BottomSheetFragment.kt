/*
 * Wraps a subclass's view binding in a shared sheet container whose BottomSheetBehavior starts
 * hidden. onCreateView builds the container, moves the subclass root into it and sets up the
 * behavior. onResume and onPause attach and detach a state callback that forwards slide offsets to
 * onSlide and dismisses the fragment once the sheet is hidden. Insets reach onSystemInsetsChanged
 * and become padding on the container root. The lifecycle methods and hasBackNavigation read the
 * lateinit behavior, so they must only run after onCreateView has assigned it.
 */
package app.ui.bottomsheet

import androidx.viewbinding.ViewBinding
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import app.common.util.CommonUtils
import app.mappers.BaseBindingFragment
import app.mappers.WindowInsetsListener
import app.ui.binding2.RadioRowBinding
import app.navigation3.BottomSheetHost
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetFragment<T : ViewBinding, S>(
  bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
) : BaseBindingFragment<T, S>(bindingInflater), BottomSheetHost {

  lateinit var behavior: BottomSheetBehavior<FrameLayout>
  private var binding2: RadioRowBinding? = null

  /** The sheet's own container binding (root frame and sheet container); null once the view is gone. */
  protected val baseBinding: RadioRowBinding? get() = binding2
  /**
   * Kind 0 makes the shared callback treat this fragment as its owner, calling onSlide on every
   * drag step and dismiss once the sheet is hidden.
   */
  private val bottomSheetCallback = BottomSheetStateCallback(kind = 0, owner = this)

  open fun onSlide(slideOffset: Float) {}

  open fun isEdgeToEdge(): Boolean = false

  /** Whether the sheet may be dismissed; a sheet that hosts a stack of screens answers false. */
  open fun isDismissible(): Boolean = true

  /** A full-screen sheet's container fills its parent's height. */
  open val fullScreen: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Runs first so the subclass binding exists before its root is moved into the sheet container
    // below.
    super.onCreateView(inflater, container, savedInstanceState)
    val bottomSheetBinding = RadioRowBinding.inflate(
        LayoutInflater.from(context), container
    )
    // BottomSheetBehavior is typed on FrameLayout here, so the container must be one; any other
    // view type fails this cast.
    val bottomSheetContainer = bottomSheetBinding.radioView as FrameLayout
    // If the subclass binding is null the container stays empty.
    binding?.root?.let { bottomSheetContainer.addView(it) }
    // The height changes only when the inflated container already has layout params.
    if (fullScreen) bottomSheetContainer.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

    bottomSheetBinding.root.setOnApplyWindowInsetsListener(
        WindowInsetsListener(this)
    )

    if (!isEdgeToEdge()) {
      // Rounded clipping applies only to sheets that are not edge-to-edge.
      val cornerRadius = resources.getDimensionPixelOffset(2131166077)
      CommonUtils.setClipOutlineRadius(bottomSheetContainer, cornerRadius)
    }

    // Starts hideable and hidden (state 5).
    behavior = BottomSheetBehavior.from(bottomSheetContainer).apply {
      isHideable = true
      state = 5
      skipCollapsed = false
    }
    // Stored after the behavior is set up, so baseBinding stays null until then.
    binding2 = bottomSheetBinding
    return bottomSheetBinding.root
  }

  final override fun onDestroyView() {
    binding2 = null
    super.onDestroyView()
  }

  override fun onPause() {
    // Detaching here means hidden-state dismissal and slide updates happen only while the fragment
    // is resumed.
    behavior.removeBottomSheetCallback(bottomSheetCallback)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Attaching the callback does not replay earlier events, so a sheet that is already expanded
    // reports a full offset of 1 to onSlide here.
    behavior.addBottomSheetCallback(bottomSheetCallback)
    // State 3 is the expanded state.
    if (behavior.state == 3) onSlide(1f)
  }

  final override fun onPrepareContent() {
    // While resumed, hiding the sheet makes the callback dismiss the fragment.
    behavior.state = 5
  }

  override fun onSystemInsetsChanged(systemInsets: Rect) {
    // Example: a 24 px top inset and an 8 px dimension give 32 px of top padding, while an
    // edge-to-edge sheet gets 0; the bottom padding always takes the bottom inset.
    val topInsetWithOverlap =
      if (isEdgeToEdge()) 0
      else systemInsets.top + resources.getDimensionPixelOffset(2131166130)
    binding2?.root?.let {
      it.setPadding(
          it.paddingLeft,
          topInsetWithOverlap,
          it.paddingRight,
          systemInsets.bottom
      )
    }
  }

  final override fun onFragmentTransaction(transaction: FragmentTransaction) {}

  /**
   * Back handling is claimed in every sheet state except hidden.
   */
  override fun hasBackNavigation(): Boolean = behavior.state != 5
}
