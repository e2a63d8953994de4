package com.norrivia.user.feature.activity

import analytics.analyticsTransactionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import intents.putArgsData
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import app.ui.binding2.CoordinatorBinding
import app.navigation3.FragmentStackNavigator
import app.insets.applyInsets
import app.support.AppUtils
import com.google.common.reflect.e_2
import com.google.common.reflect.u
import app.navigation2.BaseNavigationActivity
import org.koin.android.ext.android.get
import screenanalytics.screenTransactionListener
import app.user.dialogs.DepositEligibilityPresenter
import useraccount.RegistrationView

internal class UserAccountActivity :
    BaseNavigationActivity<CoordinatorBinding>(CoordinatorBinding::inflate),
    RegistrationView {

    override val presenter: DepositEligibilityPresenter by lazy { get() }

    override val screenNavigator: FragmentStackNavigator by e_2.v0(this)

    override val overlayNavigator: FragmentStackNavigator by e_2.u(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied only on a fresh start; a recreated activity skips this, so its
        // restored screen is not set up again.
        if (savedInstanceState == null) {
            // Throws ClassCastException if the activity was started with a different args type.
            val screenData = (AppUtils.parseActivityArgs(this) as UserAccountActivityArgsData).screenData
            presenter.setData(screenData.screenType, screenData.data)
        }
    }

    override fun bindViews(binding: CoordinatorBinding) = with(binding) {
        fragmentContainer.applyInsets(top = false, bottom = true)
        // The two stacks get different listeners: the secondary stack reports analytics, the
        // primary reports screen transactions.
        overlayNavigator.transactionListener = overlayNavigator.analyticsTransactionListener()
        screenNavigator.transactionListener = screenNavigator.screenTransactionListener()
    }

    companion object {
        fun createActivityIntent(context: Context, argsData: UserAccountActivityArgsData): Intent =
            Intent(context, UserAccountActivity::class.java).putArgsData(argsData)
    }
}
