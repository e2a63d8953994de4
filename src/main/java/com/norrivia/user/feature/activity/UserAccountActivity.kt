/*
 * Hosts the registration flow on two fragment stacks: one for screens and one for overlays. The
 * intent from createActivityIntent carries the args, which onCreate reads on first creation to
 * pass the screen type and data to the presenter. bindViews then gives each stack its own
 * transition listener. The activity closes itself once the registration completes.
 */
package com.norrivia.user.feature.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import intents.putArgsData
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import app.ui.binding2.CoordinatorBinding
import app.navigation3.FragmentStackNavigator
import app.navigation3.StackTransition
import com.launchdarkly.sdk.android.J_2
import app.insets.applyInsets
import app.support.AppUtils
import com.google.common.reflect.e_2
import com.google.common.reflect.u
import app.navigation2.BaseNavigationActivity
import org.koin.android.ext.android.get
import app.user.dialogs.DepositEligibilityPresenter
import registrationview.RegistrationView

internal class UserAccountActivity :
    BaseNavigationActivity<CoordinatorBinding>(CoordinatorBinding::inflate),
    RegistrationView {

    override val presenter: DepositEligibilityPresenter by lazy { get() }

    override val screenNavigator: FragmentStackNavigator by e_2.v0(this)

    override val overlayNavigator: FragmentStackNavigator by e_2.u(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state, so the arguments reach the presenter only on
        // the first creation, not again after recreation.
        if (savedInstanceState == null) {
            // The cast holds only for intents built by createActivityIntent; other args throw
            // ClassCastException.
            val screenData = (AppUtils.parseActivityArgs(this) as UserAccountActivityArgsData).screenData
            presenter.setData(screenData.screenType, screenData.data)
        }
    }

    override fun bindViews(binding: CoordinatorBinding) = with(binding) {
        // Only the bottom system inset pads the container.
        fragmentContainer.applyInsets(top = false, bottom = true)
        // The two stacks get different transitions: the secondary stack animates its first screen
        // too, the primary only the screens pushed over another.
        overlayNavigator.transactionListener = StackTransition(overlayNavigator, true)
        screenNavigator.transactionListener = J_2.o(screenNavigator)
    }

    /** The registration this activity hosts is done: the activity closes. */
    override fun onRegistrationCompleted() {
        finish()
    }

    companion object {
        /**
         * The one intended way to start this activity, pairing the args with the parse in
         * onCreate.
         */
        fun createActivityIntent(context: Context, argsData: UserAccountActivityArgsData): Intent =
            Intent(context, UserAccountActivity::class.java).putArgsData(argsData)
    }
}
