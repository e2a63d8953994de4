/*
 * Handles clicks for every splash onboarding button. The int action set by
 * SplashActivity.bindButton selects what a click does: it either advances the animation, calls the
 * presenter, or opens login or registration and closes the splash.
 */
package com.norrivia.activity.splash

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.compose.SharedUiHelpers.startScreenWithParcelable
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.navigation.SplashUserScreenType
import com.norrivia.activity_splash.R
import com.norrivia.core.navigation.ScreenData

internal class SplashClickListener(
    private val activity: SplashActivity,
    private val action: Int
) : View.OnClickListener {

    // action tells which splash button this listener is attached to
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Requests the notification permission, then plays the push-notifications
                // transition 300 ms later, the same way as for statistics approval.
                activity.presenter.requestFirebaseNotificationsPermission()
                val motionLayout = activity.requireViewById<MotionLayout>(R.id.splashRoot)
                motionLayout.setTransition(R.id.splash_screen_mobile_push_notifications)

                motionLayout.postDelayed(
                    { motionLayout.transitionToEnd() },
                    300L
                )
            }

            1 -> activity.submitOnboardingApproval(true)
            2 -> activity.submitOnboardingApproval(false)
            // Continue (3) and skip (4) both let the presenter open a pending link or the main
            // screen.
            3 -> activity.presenter.openLinkOrMainScreen()
            4 -> activity.presenter.openLinkOrMainScreen()

            5 -> {
                // Opens the main screen with login as its inner screen, then finishes the splash
                // so back does not return to it.
                activity.navigator.startScreenWithParcelable(
                    activity,
                    CommonActivityScreenType.MAIN_SCREEN,
                    ScreenData(SplashUserScreenType.LOGIN)
                )
                activity.finish()
            }

            else -> {
                // Covers register (6) and any other code, opening the main screen with
                // registration.
                activity.navigator.startScreenWithParcelable(
                    activity,
                    CommonActivityScreenType.MAIN_SCREEN,
                    ScreenData(SplashUserScreenType.REGISTRATION)
                )
                activity.finish()
            }
        }
    }
}
