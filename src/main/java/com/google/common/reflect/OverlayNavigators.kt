package com.google.common.reflect

import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentStackNavigator
import app.navigation3.LazyStackLookup

/**
 * An activity's modal (overlay) navigator: the navigator of the ModalNavigationStackFragment in
 * its modal_nav_stack container, looked up on first use.
 */
fun e_2.Companion.u(activity: FragmentActivity): Lazy<FragmentStackNavigator> =
    lazy { LazyStackLookup(activity, 1).invoke() as FragmentStackNavigator }
