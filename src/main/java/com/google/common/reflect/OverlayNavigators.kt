package com.google.common.reflect

import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentStackNavigator
import app.navigation3.LazyStackLookup

/**
 * An activity's modal (overlay) navigator, where its dialogs open: the navigator of the
 * DialogStackFragment in its dialog_stack container, looked up on first use. (MainActivity's modal
 * screens open in its sheet stack, the ModalNavigationStackFragment, beneath the dialogs.)
 */
fun e_2.Companion.u(activity: FragmentActivity): Lazy<FragmentStackNavigator> =
    lazy { LazyStackLookup(activity, 0).invoke() as FragmentStackNavigator }
