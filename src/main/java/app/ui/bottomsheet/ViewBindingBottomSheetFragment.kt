/*
 * Puts a subclass's binding inside the shared sheet container, as BottomSheetFragment does, but
 * every override here is final and a one-shot requestExpand is added. onCreateView moves the
 * subclass root into the container, clips its corners unless the parent handles insets, optionally
 * installs a click listener and creates a behavior that starts hidden. The state callback is
 * attached between onResume and onPause and dismisses the fragment once the sheet is hidden.
 * Insets pad only the top of the container root.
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
import app.mappers.BaseComposeFragment
import app.mappers.ClickHandler
import app.mappers.WindowInsetsListener
import app.ui.binding2.RadioRowBinding
import app.navigation3.BottomSheetHost
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class ViewBindingBottomSheetFragment(
  bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : BaseComposeFragment(bindingInflater), BottomSheetHost {
  /**
   * Whether clicks on the sheet container are handled. Defaults to true.
   */
  open val dismissOnClick: Boolean = true
  /**
   * Holds the sheet container binding; it is set in onCreateView and read for the returned root
   * and for inset padding.
   */
  private var binding3: RadioRowBinding? = null
  private val bottomSheetCallback = BottomSheetStateCallback(kind = 3, owner = this)

  /**
   * When true, corner clipping of the sheet container is skipped.
   */
  open val isInsetsHandledByParent: Boolean = false

  lateinit var behavior: BottomSheetBehavior<FrameLayout>

  /**
   * Protected, so a subclass can reset it; requestExpand only ever sets it to true.
   */
  protected var expandRequested: Boolean = false

  /**
   * Expands the sheet once, unless it is already expanded (state 3).
   */
  fun requestExpand() {
    if (expandRequested) return
    // An already expanded sheet leaves the flag unset, so a later call after the sheet collapses
    // can still expand it.
    if (behavior.state == 3) return
    // Posting runs the state change later on the UI thread instead of during this call. If binding
    // has no root nothing is posted, yet the flag is still set, so later calls return early.
    binding?.root?.post { behavior.state = 3 }
    expandRequested = true
  }

  final override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val bottomSheetBinding = RadioRowBinding.inflate(
        LayoutInflater.from(context), container
    )
    val bottomSheetContainer = bottomSheetBinding.radioView as FrameLayout
    binding?.root?.let { bottomSheetContainer.addView(it) }

    bottomSheetBinding.root.setOnApplyWindowInsetsListener(
        WindowInsetsListener(this)
    )

    // The radius comes from the same dimension resource that BottomSheetFragment uses.
    if (!isInsetsHandledByParent) {
      val cornerRadius = resources.getDimensionPixelOffset(2131166077)
      CommonUtils.setClipOutlineRadius(bottomSheetContainer, cornerRadius)
    }

    // Starts hideable and hidden (state 5).
    behavior = BottomSheetBehavior.from(bottomSheetContainer).apply {
      isHideable = true
      state = 5
      skipCollapsed = false
    }
    binding3 = bottomSheetBinding

    // dismissOnClick is read only here, so changing it after onCreateView does not affect the
    // current view.
    if (dismissOnClick) {
      binding3?.radioView?.setOnClickListener(
          ClickHandler(kind = 5, target = this)
      )
    }

    // binding3 was assigned just above, so this returns the new container root.
    return binding3?.root
  }

  final override fun onPause() {
    behavior.removeBottomSheetCallback(bottomSheetCallback)
    super.onPause()
  }

  final override fun onResume() {
    super.onResume()
    behavior.addBottomSheetCallback(bottomSheetCallback)
  }

  final override fun onPrepareContent() {
    // While resumed, this hide ends in dismiss through the callback.
    behavior.state = 5
  }

  final override fun onSystemInsetsChanged(systemInsets: Rect) {
    // Only the top padding changes: a 24 px inset and an 8 px dimension give 32 px, and the other
    // sides keep their padding.
    binding3?.root?.let {
      it.setPadding(
          it.paddingLeft,
          systemInsets.top + resources.getDimensionPixelOffset(2131166130),
          it.paddingRight,
          it.paddingBottom
      )
    }
  }

  final override fun onFragmentTransaction(transaction: FragmentTransaction) {}

  final override fun hasBackNavigation(): Boolean = behavior.state != 5
}
