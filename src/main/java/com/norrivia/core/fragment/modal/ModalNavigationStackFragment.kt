/*
 * Bottom sheet that hosts a REPLACE-type fragment stack and reacts to its container's children.
 * When a child is added, the sheet expands and the backdrop view dims. When the last child goes,
 * the dim clears, the keyboard hides, and 100 ms later the stack pops or dismiss runs. The dim
 * state survives recreation through the saved instance state.
 */
package com.norrivia.core.fragment.modal

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import animation.animateAlpha
import app.ui.bottomsheet.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.core.navigator.StackNavigator.StackType
import modal.ModalHostActivity
import app.ui.modal.ModalNavigationStackInflater
import com.norrivia.core.ui.databinding.FragmentModalNavigationStackBinding
import app.navigation3.FragmentStackNavigator
import navigation.navStack
import app.presentation.base.InteractorPresenter
import com.norrivia.core.ui.R
import app.pager.BaseTabFragment

class ModalNavigationStackFragment :
    BottomSheetFragment<FragmentModalNavigationStackBinding, Any>(ModalNavigationStackInflater),
    ViewGroup.OnHierarchyChangeListener {

    lateinit var navigator: FragmentStackNavigator
        private set

    private val stackHost = InteractorPresenter<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = navStack(R.id.container, StackType.REPLACE, true).value
    }

    override fun getPresenter() = stackHost

    override fun FragmentModalNavigationStackBinding.onBindingCreated() {
        baseBinding?.textView?.setBackgroundColor(Color.TRANSPARENT)
        // With this listener registered, each child view added to or removed from the container
        // calls the two methods below.
        container.setOnHierarchyChangeListener(this@ModalNavigationStackFragment)
    }

    override fun onSystemInsetsChanged(systemInsets: Rect) {
        baseBinding?.textView?.updatePadding(
            // 2131166159: dimension added on top of the top inset
            top = systemInsets.top + resources.getDimensionPixelOffset(2131166159),
            bottom = systemInsets.bottom
        )
    }

    /**
     * An offset of -1 is the hidden end of BottomSheetBehavior's range. At that point the screen
     * underneath, unwrapped from a tab fragment to its current child, has its screen_name logged
     * as a session visit and passed to the screen tracker.
     */
    override fun onSlide(slideOffset: Float) {
        val activity = activity as? ModalHostActivity ?: return
        activity.onSlide(slideOffset)
        if (slideOffset == -1f) {
            var currentFragment: Fragment? = activity.getTabNavigator().currentFragment
            if (currentFragment is BaseTabFragment) {
                currentFragment = currentFragment.getCurrentFragment()
            }
            currentFragment?.arguments?.getString("screen_name")?.let { screenName ->
                activity.screenVisitAnalyticsLogger.trackSessionScreenVisit(screenName)
                activity.provideScreenTracker()?.updateScreenName(screenName)
            }
        }
    }

    /**
     * isShown only picks the animation length: 200 ms, or 0 to jump straight to alpha 0.5. Both
     * cases make the backdrop clickable, and onSaveInstanceState reads that as the dim state.
     */
    fun setBackgroundShown(isShown: Boolean) {
        val duration = if (isShown) 200L else 0L
        baseBinding?.textView?.let {
            it.animateAlpha(0.5f, duration)
            it.isClickable = true
        }
    }

    /**
     * The check keeps an already expanded sheet from being expanded and dimmed again on each added
     * child.
     */
    override fun onChildViewAdded(parent: View, child: View) {
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            setBackgroundShown(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * This acts only when the last child leaves; the navigator call is posted 100 ms later on the
     * parent rather than run inside the removal callback.
     */
    override fun onChildViewRemoved(parent: View, child: View) {
        if ((parent as? ViewGroup)?.childCount == 0) {
            baseBinding?.textView?.let {
                it.animateAlpha(0f)
                it.isClickable = false
            }
            hideKeyboard()
            parent.postDelayed({
                if (navigator.canNavigateBack) {
                    navigator.popBack()
                } else {
                    dismiss()
                }
            }, 100)
        }
    }

    override fun isDismissible() = false

    override fun dismiss() = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        // Clickable stands in for dimmed, because setBackgroundShown and onChildViewRemoved toggle
        // it together with the alpha.
        val isDimmed = baseBinding?.textView?.isClickable ?: false
        outState.putBoolean("is_background_shown", isDimmed)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            val isDimmed = savedInstanceState.getBoolean("is_background_shown", false)
            if (isDimmed) {
                // A sheet that was dimmed is dimmed again with no animation, since isShown = false
                // gives a duration of 0.
                setBackgroundShown(isShown = false)
            }
        }
    }
}
