package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.R

/**
 * Transition animator for custom fragment transitions.
 *
 * Parameters:
 * @param navigator Navigator instance used to check current fragment state.
 * @param animate Flag forcing animations even when there is no current fragment.
 *
 * How it works:
 * - If there is no current fragment and animate is false, no custom animations are applied
 * - If incoming fragment is [BottomSheetHost], it applies its own transitions
 * - Otherwise, applies standard slide animations:
 *   - Enter: expo_in_normal_slide_in_from_right
 *   - Exit: expo_out_normal_slide_out_to_left
 *   - Pop Enter: normal_slide_in_from_left
 *   - Pop Exit: normal_slide_out_to_right
 */
internal class StackTransition(
    private val navigator: Navigator,
    private val animate: Boolean
) : (FragmentTransaction, Fragment) -> Unit {

    /**
     * Applies custom animations to the fragment transaction.
     *
     * Parameters:
     * - [transaction]: Fragment transaction to apply animations to
     * - [incomingFragment]: Fragment being added to the stack
     */
    override fun invoke(
        transaction: FragmentTransaction,
        incomingFragment: Fragment
    ) {
        // Apply animations when there is a current fragment or the animation flag is true
        if(navigator.currentFragment != null || animate) {
            // With no current fragment and animate false, the first screen appears without
            // animation.
            when(incomingFragment) {
                is BottomSheetHost -> {
                    // A BottomSheetHost sets its own animations, so the slide set is not applied
                    // on top of them.
                    incomingFragment.onFragmentTransaction(transaction)
                }
                else -> {
                    // The order is enter, exit, popEnter, popExit: a push slides in from the
                    // right, and a pop slides back the other way.
                    transaction.setCustomAnimations(
                        R.anim.expo_in_normal_slide_in_from_right,
                        R.anim.expo_out_normal_slide_out_to_left,
                        R.anim.normal_slide_in_from_left,
                        R.anim.normal_slide_out_to_right
                    )
                }
            }
        }
    }
}
