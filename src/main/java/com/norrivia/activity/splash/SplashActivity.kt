/*
 * Shows the splash screen and is driven by SplashPresenter through NavigationView callbacks:
 * showOnboarding fills the onboarding steps and showMaintenanceMessage replaces them with a
 * maintenance text. The onboarding layout is inflated from a ViewStub on first use and reused
 * afterwards. Each onboarding button gets a SplashClickListener with an int action code, and that
 * listener calls back into this activity or its presenter. The notification and statistics steps
 * move on by starting a MotionLayout transition 300 ms after the click. While the maintenance text
 * is visible, back closes the whole task instead of navigating.
 */
package com.norrivia.activity.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.callbacks.ActivityCallbacks
import app.insets.applyInsets
import app.splash.SplashOnboardingUiState
import com.bumptech.glide.Glide
import localization3.TextFormatter
import app.navigation2.BaseNavigationActivity
import app.navigation.base.NavigationView
import app.navigation3.FragmentStackNavigator
import theme.resolveColorAttr
import util.hide
import views.setTextOrGone
import com.google.common.reflect.e_2
import com.google.common.reflect.u
import com.norrivia.activity.splash.model.SplashActivityArgsData
import android.content.Context
import android.content.Intent
import intents.putArgsData
import com.norrivia.activity_splash.R
import com.norrivia.activity_splash.databinding.ActivitySplashBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Splash activity: onboarding statistics approval, maintenance message and entry to login/registration.
 */
@Suppress("unused")
@SuppressLint("CustomSplashScreen")
class SplashActivity :
    BaseNavigationActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    NavigationView,
    ActivityCallbacks {

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    var argsData: SplashActivityArgsData? = null

    override val presenter: SplashPresenter by lazy { get<SplashPresenter>() }

    override val screenNavigator: FragmentStackNavigator by e_2.v0(this)

    override val overlayNavigator: FragmentStackNavigator by e_2.u(this)

    private val stringProvider: TextFormatter by inject()

    override fun handleBackPressed() {
        // The visible maintenance text is the only signal here; finishAffinity finishes this
        // activity and the ones below it in the task, so the user cannot get past maintenance by
        // pressing back.
        if (binding.maintenanceTextView.visibility == View.VISIBLE) {
            finishAffinity()
        } else {
            super.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the args under the key "activity_args_data"; a missing extra leaves argsData null.
        argsData = intent.getParcelableExtra("activity_args_data")
    }

    override fun bindViews(binding: ActivitySplashBinding) {
        binding.splashRoot.applyInsets(top = true, bottom = true)
    }

    override fun onPreCreate() {
        // Paints the window background from the theme attribute spb_background_default.
        window.decorView.setBackgroundColor(resolveColorAttr(R.attr.spb_background_default))
    }

    fun submitOnboardingApproval(areStatisticsAllowed: Boolean) {
        val binding = binding
        // The choice goes to the presenter first; only then does the layout animate on to the next
        // onboarding step.
        presenter.onAnalyticsOnboardingSubmitted(areStatisticsAllowed)
        val motionLayout = requireViewById<MotionLayout>(R.id.splashRoot)
        // The transition is selected first, and transitionToEnd is posted 300 ms later, so the
        // animation starts after the click is handled.
        motionLayout.setTransition(R.id.splash_screen_transition_intro_video)

        motionLayout.postDelayed(
            { motionLayout.transitionToEnd() },
            300L
        )
    }

    override fun showMaintenanceMessage(maintenanceMessage: CharSequence) {
        val binding = binding
        // Hides the onboarding stub so only the maintenance text remains on screen.
        binding.onboaringViewStub.hide()
        binding.maintenanceTextView.setTextOrGone(
            maintenanceMessage.takeIf { !it.isBlank() }
                ?: stringProvider.formatSpannable("label_splash_maintenance")
        )
    }

    /**
     * Inflates the onboarding steps into their stub (once) and fills them: notification permission, statistics
     * approval, then login, registration or continue; a missing button, skip or picture is hidden.
     */
    override fun showOnboarding(onboardingUiState: SplashOnboardingUiState) {
        val stub = binding.onboaringViewStub
        // A stub that still has a parent has not been inflated yet; inflating removes the stub
        // from the layout, so later calls find the inflated root by splashOnboardingRoot instead.
        val root = if (stub.parent != null) {
            stub.layoutResource = R.layout.splash_onboarding
            stub.inflate()
        } else {
            requireViewById(R.id.splashOnboardingRoot)
        }
        with(onboardingUiState) {
            root.requireViewById<TextView>(R.id.notificationTitle).text = notificationTitleLabel
            root.requireViewById<TextView>(R.id.notificationDescription).text = notificationDescriptionLabel
            root.requireViewById<TextView>(R.id.analyticsTitle).text = analyticsTitleLabel
            root.requireViewById<TextView>(R.id.analyticsDescription).text = analyticsDescriptionLabel
            root.requireViewById<TextView>(R.id.userTitle).text = userTitleLabel
            root.requireViewById<TextView>(R.id.userDescription).text = userDescriptionLabel
            // The third argument is the action code that SplashClickListener switches on: 0
            // notification, 1 and 2 statistics yes or no, 3 continue, 4 skip, 5 login, 6 register.
            bindButton(root.requireViewById(R.id.notificationButton), notificationButtonLabel, 0)
            bindButton(root.requireViewById(R.id.analyticsPositiveButton), analyticsPositiveButtonLabel, 1)
            bindButton(root.requireViewById(R.id.analyticsNegativeButton), analyticsNegativeButtonLabel, 2)
            bindButton(root.requireViewById(R.id.userContinueButton), userContinueButtonLabel, 3)
            bindButton(root.requireViewById(R.id.skipButton), skipButtonLabel, 4)
            bindButton(root.requireViewById(R.id.userLoginButton), userLoginButtonLabel, 5)
            bindButton(root.requireViewById(R.id.userRegisterButton), userRegisterButtonLabel, 6)
            val picture = root.requireViewById<ImageView>(R.id.userInvitePicture)
            // A null URL hides the picture; otherwise Glide loads the URL into the same view.
            if (userInvitePictureUrl == null) {
                picture.hide()
            } else {
                Glide.with(picture).load(userInvitePictureUrl).into(picture)
            }
        }
    }

    private fun bindButton(button: TextView, label: CharSequence?, action: Int) {
        // Sets the label or hides the button, then replaces any earlier listener, so calling
        // showOnboarding again rebinds every button.
        button.setTextOrGone(label)
        button.setOnClickListener(SplashClickListener(this, action))
    }

    companion object {
        /**
         * Attaches the args with putArgsData; onCreate reads them back under "activity_args_data".
         */
        fun createActivityIntent(context: Context, args: SplashActivityArgsData): Intent =
            Intent(context, SplashActivity::class.java).putArgsData(args)
    }
}
