package com.norrivia.user.feature.activity

import analytics.analyticsTransactionListener
import android.os.Bundle
import args.argsData
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import app.ui.binding2.CoordinatorBinding
import app.navigation3.FragmentStackNavigator
import insets.applyInsets
import app.navigation2.BaseNavigationActivity
import navstack.lazyPrimaryNavigator
import navstack.lazySecondaryNavigator
import org.koin.android.ext.android.get
import screenanalytics.screenTransactionListener
import app.user.dialogs.DepositEligibilityPresenter
import useraccount.RegistrationView

internal class UserAccountActivity :
    BaseNavigationActivity<CoordinatorBinding>(CoordinatorBinding::inflate),
    RegistrationView {

    private val presenter: DepositEligibilityPresenter by lazy { get() }

    override val primaryViewModel: FragmentStackNavigator by lazyPrimaryNavigator()

    override val secondaryViewModel: FragmentStackNavigator by lazySecondaryNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied only on a fresh start; a recreated activity skips this, so its
        // restored screen is not set up again.
        if (savedInstanceState == null) {
            // Throws ClassCastException if the activity was started with a different args type.
            val screenData = (argsData() as UserAccountActivityArgsData).screenData
            presenter.setData(screenData.screenType, screenData.args)
        }
    }

    override fun presenter() = presenter

    override fun CoordinatorBinding.bindViews() {
        fragmentContainer.applyInsets(applyBottomPadding = true)
        // The two stacks get different listeners: the secondary stack reports analytics, the
        // primary reports screen transactions.
        secondaryViewModel.transactionListener = secondaryViewModel.analyticsTransactionListener()
        primaryViewModel.transactionListener = primaryViewModel.screenTransactionListener()
    }
}
