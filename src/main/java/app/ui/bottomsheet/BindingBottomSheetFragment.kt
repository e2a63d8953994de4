package app.ui.bottomsheet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import app.common.util.CommonUtils
import app.mappers.BaseRxFragment
import app.mappers.ClickHandler
import app.mappers.WindowInsetsListener
import app.navigation4.UiState
import app.navigation3.BottomSheetHost
import app.R
import app.ui.binding2.RadioRowBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sheet fragment that places its own binding root inside the sheet container of a RadioRowBinding
 * it creates itself.
 */
@Suppress("UNCHECKED_CAST")
abstract class BindingBottomSheetFragment<B, S>(
    bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, B>,
) : BaseRxFragment(bindingInflater as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding), BottomSheetHost {
    var hidePending = false
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    var sheetBinding: RadioRowBinding? = null
    val bottomSheetCallback = BottomSheetStateCallback(2, this)

    /** When true, the sheet container gets a click listener. */
    val dismissOnOutsideTap: Boolean = true

    /** When true, no top inset padding and no rounded corners are applied to the sheet. */
    open val usesFullHeight: Boolean = false

    override fun createViewModel() = viewModel

    /** The subclass's binding and state, typed (B is the type its inflater builds). */
    protected open fun B.onBindingCreated() {}

    open fun B.onRenderState(state: S) {}

    final override fun ViewBinding.onBindingCreated() = (this as B).onBindingCreated()

    final override fun ViewBinding.onRenderState(state: UiState) = (this as B).onRenderState(state as S)

    final override fun onFragmentTransaction(transaction: FragmentTransaction) = Unit

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflated = RadioRowBinding.inflate(LayoutInflater.from(context), container)
        // The subclass content becomes a child of the sheet container. When binding has no root,
        // the sheet is shown empty.
        binding?.root?.let { (inflated.radioView as FrameLayout).addView(it) }

        inflated.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        if (!usesFullHeight) {
            CommonUtils.setClipOutlineRadius(
                inflated.radioView,
                resources.getDimensionPixelOffset(R.dimen.dimen_4dp),
            )
        }
        // The sheet starts in state 5, so nothing shows until its state is changed.
        behavior = BottomSheetBehavior.from(inflated.radioView as FrameLayout).apply {
            isHideable = true
            // 5: hidden state
            state = 5
            skipCollapsed = false
        }
        // The returned view and onSystemInsetsChanged read sheetBinding. Insets that arrive
        // earlier are skipped by the null check.
        sheetBinding = inflated
        if (dismissOnOutsideTap) {
            inflated.radioView.setOnClickListener(ClickHandler(kind = 4, target = this))
        }

        return sheetBinding?.root
    }

    override fun onSystemInsetsChanged(systemInsets: Rect) {
        // Example: a 63 px top inset plus a 24dp offset of 72 px at 3x density gives 96 px. The
        // bottom inset always becomes the bottom padding.
        val topPadding = if (usesFullHeight) 0 else
            systemInsets.top + resources.getDimensionPixelOffset(R.dimen.dimen_24dp)
        sheetBinding?.root?.let {
            it.setPadding(it.paddingLeft, topPadding, it.paddingRight, systemInsets.bottom)
        }
    }

    /**
     * Back navigation belongs to the sheet in every state but 5.
     */
    override fun hasBackNavigation(): Boolean = behavior.state != 5

    /** A back press asks the sheet to close; by default the sheet hides, and hidden it dismisses. */
    override fun handleBackPress() = onCloseRequested()

    open fun onCloseRequested() = dismissSheet()

    fun dismissSheet() {
        behavior.state = 5
    }

    /**
     * Mirrors onResume, so bottomSheetCallback is passed to behavior only between resume and
     * pause.
     */
    final override fun onPause() {
        behavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onPrepareContent() {
        behavior.state = 5
    }

    fun showSheet() {
        // Nothing in this class sets hidePending back to false, so at most one HideRunnable is
        // posted per instance. It is still set when binding has no root.
        if (!hidePending) {
            // 3: expanded state
            if (behavior.state != 3) {
                binding?.root?.post(HideRunnable(0, this))
                hidePending = true
            }
        }
    }
}
