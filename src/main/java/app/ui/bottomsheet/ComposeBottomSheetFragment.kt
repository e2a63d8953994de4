/*
 * Hosts Compose content in a bottom sheet whose layout comes from
 * FragmentBottomSheetComposeBinding, inflated through ComposeBottomSheetInflater. onCreateView
 * lets the base class build that binding, attaches a hidden, draggable BottomSheetBehavior with
 * zero peek height to the sheet container, sizes the ComposeView and renders Content() into it.
 * The state callback is attached only between onResume and onPause, and when the sheet is hidden
 * it calls navigateBack rather than dismissing. getPeekHeight is the only open member here; every
 * override is final.
 */
package app.ui.bottomsheet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentTransaction
import app.common.util.CommonUtils
import app.effect.RxInteractorViewModel
import app.mappers.BaseRxFragment
import androidx.viewbinding.ViewBinding
import app.mappers.ClickHandler
import app.navigation4.ActionData
import app.navigation4.ScreenContract
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import app.navigation3.BottomSheetHost
import app.dispatch.SwitchLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.core.ui.databinding.FragmentBottomSheetComposeBinding

abstract class ComposeBottomSheetFragment<
    Contract : ScreenContract,
    State : UiState,
    Event : ScreenEvent,
    Action : ActionData,
    ViewModel : RxInteractorViewModel<Action>,
  > :
    BaseRxFragment<ViewBinding, UiState>(
        ComposeBottomSheetInflater
    ), BottomSheetHost {

  lateinit var behavior: BottomSheetBehavior<View>
    private set

  private val bottomSheetCallback = BottomSheetStateCallback(kind = 1, owner = this)

  private val dismissOnBackgroundClick: Boolean = true

  final override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    val bottomSheetView = super.onCreateView(inflater, container, savedInstanceState)
    
    // Starts hideable and hidden (state 5), with no peek height.
    (binding as FragmentBottomSheetComposeBinding?)?.bottomSheetContainer?.apply {
      // If binding or its container is null, behavior is never assigned, and onResume, onPause and
      // hasBackNavigation then throw because it is lateinit.
      behavior = BottomSheetBehavior.from<View>(this).apply {
        isHideable = true
        state = 5
        skipCollapsed = false
        // The true flag animates the change to a zero peek height.
        setPeekHeight(0, true)
        isDraggable = true
      }
    }

    (binding as FragmentBottomSheetComposeBinding?)?.composeView?.apply {
      // Width -1 is MATCH_PARENT and gravity 80 anchors the view to the bottom; the height is
      // getPeekHeight(), so the default -1 fills the parent, while an override returning 400 gives
      // a 400 px view.
      layoutParams = FrameLayout.LayoutParams(
          -1, getPeekHeight(), 80
      )
      // The composition is disposed when the view tree's lifecycle is destroyed, so Content() does
      // not outlive the fragment's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent { this@ComposeBottomSheetFragment.Content() }
    }

    bottomSheetView?.let {
      CommonUtils.onGlobalLayout(it) { view -> SwitchLambda(4, this).invoke(view) }
      
      // dismissOnBackgroundClick is a private constant true, so this listener is always installed
      // on the container.
      if (dismissOnBackgroundClick) {
        (binding as FragmentBottomSheetComposeBinding?)?.bottomSheetContainer?.setOnClickListener(
            ClickHandler(kind = 3, target = this)
        )
      }
    }

    return bottomSheetView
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
    // While resumed, hiding the sheet leads the callback to call navigateBack.
    behavior.state = 5
  }

  final override fun onSystemInsetsChanged(systemInsets: Rect) {
    (binding as FragmentBottomSheetComposeBinding?)?.rootLayout?.let {
      // The top padding adds the top inset to a dimension resource. The bottom padding is kept,
      // unlike in BottomSheetFragment, which pads by the bottom inset.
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

  /**
   * Sizes only the ComposeView's height; the behavior's own peek height stays 0 whatever this
   * returns.
   */
  open fun getPeekHeight(): Int = -1
}
