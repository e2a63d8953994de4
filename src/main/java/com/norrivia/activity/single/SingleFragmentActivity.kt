/*
 * Hosts one screen chosen by its caller, using SingleFragmentActivityArgsData as the arguments.
 * onCreate reads those args from the intent, attaches transaction listeners to the screen and
 * overlay navigators, and starts the requested screen on first creation only. onResume then
 * applies the orientation lock from the same args, so argsData must be set in onCreate before any
 * resume. createActivityIntent is the matching way to build an intent that carries the args.
 */
package com.norrivia.activity.single

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.insets.applyInsets
import app.ui.compose.SharedUiHelpers.startScreenWithParcelable
import app.navigation2.BaseNavigationActivity
import app.navigation.base.NavigationBasePresenter
import app.navigation3.FragmentStackNavigator
import app.navigation3.StackTransition
import app.support.AppUtils
import com.google.common.reflect.e_2
import com.google.common.reflect.u
import com.launchdarkly.sdk.android.J_2
import com.norrivia.activity_single.databinding.ActivitySingleFragmentBinding
import intents.putArgsData
import org.koin.android.ext.android.get

open class SingleFragmentActivity :
    BaseNavigationActivity<ActivitySingleFragmentBinding>(ActivitySingleFragmentBinding::inflate) {

    lateinit var argsData: SingleFragmentActivityArgsData

    override val presenter: NavigationBasePresenter by lazy { get<NavigationBasePresenter>() }

    override val screenNavigator: FragmentStackNavigator by e_2.v0(this)

    override val overlayNavigator: FragmentStackNavigator by e_2.u(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the intent carries args of another type.
        argsData = AppUtils.parseActivityArgs(this) as SingleFragmentActivityArgsData

        screenNavigator.transactionListener = J_2.o(screenNavigator)
        overlayNavigator.transactionListener = StackTransition(overlayNavigator, true)

        // Open the requested screen only on first creation
        if (savedInstanceState == null) {
            val screenData = argsData.screenData
            navigator.startScreenWithParcelable(this, screenData.screenType, screenData.data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the orientation rule from the args is reapplied whenever the
        // activity returns to the foreground; UNSPECIFIED lets the system choose, PORTRAIT locks
        // it.
        requestedOrientation = if (argsData.allowLandscapeOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun bindViews(binding: ActivitySingleFragmentBinding) {
        // Only the bottom inset is applied to the container; the top is left alone.
        binding.fragmentContainer.applyInsets(top = false, bottom = true)
    }

    companion object {
        /**
         * Attaches argsData to the intent so that onCreate can read it back through
         * AppUtils.parseActivityArgs.
         */
        fun createActivityIntent(context: Context, argsData: SingleFragmentActivityArgsData): Intent =
            Intent(context, SingleFragmentActivity::class.java).putArgsData(argsData)
    }
}
