/*
 * Sets up the user test screen's buttons. The view model is resolved lazily and also serves as the
 * screen's presenter. The four plain buttons share ButtonClickListener, each with its own code.
 * The logout button is handled inline.
 */
package app.account.screen

import app.consent.UserRepository
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ui.peltetro.DependencyResolver
import com.norrivia.user.feature_account.databinding.FragmentUserUiTestBinding
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Log2

class UserUiTestFragment : BaseBindingFragment<FragmentUserUiTestBinding, Any>(UserUiTestBindingInflater), NavigationHandler {
    /**
     * The view model is resolved on first access and reused after that. If the resolver returns
     * any other type, the cast throws.
     */
    val viewModel: UserUiTestViewModel by lazy { DependencyResolver(this, 13).invoke() as UserUiTestViewModel }

    override fun getPresenter(): FragmentCallbacks = viewModel

    override fun FragmentUserUiTestBinding.onBindingCreated() {
        // Code 3 hits the listener's else branch, which requests permissions.
        btn2.setOnClickListener(ButtonClickListener(this@UserUiTestFragment, 3))
        btnNavigateToAccount.setOnClickListener(ButtonClickListener(this@UserUiTestFragment, 2))
        btn1.setOnClickListener(ButtonClickListener(this@UserUiTestFragment, 1))
        btnNavigateToLogin.setOnClickListener(ButtonClickListener(this@UserUiTestFragment, 0))
        // Logs out as the logout dialog does; the login events then show the guest.
        logoutButton.setOnClickListener {
            // The cast throws if userManager is not a UserRepository. Completion is ignored and
            // only errors are logged.
            viewModel.disposables += (viewModel.userManager as UserRepository).logout().subscribe({}, { Log2.e(it) })
        }
    }
}
