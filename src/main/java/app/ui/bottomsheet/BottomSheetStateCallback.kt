/*
 * Routes BottomSheetBehavior events to one owner chosen by kind, casting owner to the type that
 * kind expects, so a mismatched pair fails with a ClassCastException. Only kind 0 forwards slide
 * offsets. Every kind reacts to the hidden state alone, by dismissing, navigating back or
 * cancelling, and ignores all other states.
 */
package app.ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.obnetia.actions.ObnetiaMapAction
import app.obnetia.map.ObnetiaMapFragment

class BottomSheetStateCallback(
  private val kind: Int,
  private val owner: Any,
) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(sheet: View, offset: Float) {
    when (kind) {
      0 -> (owner as BottomSheetFragment<*, *>).onSlide(offset)
      else -> Unit
    }
  }

  // State 5 is the hidden state of the sheet.
  override fun onStateChanged(sheet: View, newState: Int) {
    when (kind) {
      0 -> if (newState == 5) (owner as BottomSheetFragment<*, *>).dismiss()
      // Kind 1 navigates back instead of dismissing the fragment.
      1 -> if (newState == 5) (owner as ComposeBottomSheetFragment<*, *, *, *, *>).navigateBack()
      2 -> if (newState == 5) (owner as BindingBottomSheetFragment<*, *>).dismiss()
      3 -> if (newState == 5) (owner as ViewBindingBottomSheetFragment).dismiss()
      4 -> if (newState == 5) {
        val fragment = owner as ObnetiaMapFragment
        // Reacts only when the main bottomSheet hits 5 while detailsSheet's state is also 5; a null
        // detailsSheet never matches.
        if (sheet == fragment.binding?.bottomSheet && fragment.detailsSheet?.state == 5) {
          // The map action is dispatched before collapseDetailsSheet runs.
          fragment.presenter.stateHolder.dispatch(ObnetiaMapAction(18, null))
          fragment.collapseDetailsSheet()
        }
      }
      else -> if (newState == 5) (owner as BottomSheetDialog).cancel()
    }
  }
}
