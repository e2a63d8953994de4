package app.navigation3

import androidx.fragment.app.FragmentTransaction

/**
 * A fragment shown as a bottom sheet: it sets its own animations on the transaction that pushes
 * it, instead of the stack's slide or fade.
 */
interface BottomSheetHost {
    fun onFragmentTransaction(transaction: FragmentTransaction)
}
