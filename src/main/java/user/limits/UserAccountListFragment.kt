/*
 * Shows the limits list: the binding's RecyclerView uses the adapter from factoryViewModel, the
 * toolbar gets the common menu, and each title state sets the toolbar title. LimitListViewModel is
 * both its view model and the presenter handed to the base class for callbacks. It also builds the
 * confirmation dialogs that the view model asks for and sends their result to the parent fragment
 * manager.
 */
package user.limits

import app.navigation4.FragmentCallbacks
import android.view.MenuItem
import app.limitlist.model.LimitTitleState
import app.limits.LimitListViewHolderFactory
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.navigation4.navigate
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding
import com.norrivia.user.navigation.UserDialogScreenType
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class UserAccountListFragment :
    BaseBindingFragment<FragmentListUserAppBinding, LimitTitleState>(
        FragmentListUserAppBindingInflater
    ),
    NavigationHandler {

    private val viewModel: LimitListViewModel by viewModel()
    private val adapter: LimitListViewHolderFactory by factoryViewModel()

    /**
     * Returns the same instance that the viewModel delegate provides.
     */
    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter: LimitListViewModel get() = viewModel

    override fun FragmentListUserAppBinding.onBindingCreated() {
        inflateMenu(R.menu.common_toolbar_menu)
        recyclerView.adapter = adapter
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            // Other menu items are ignored.
            R.id.menu_contact_us -> navigate(UserDialogScreenType.CONTACT_DIALOG)
        }
    }

    override fun FragmentListUserAppBinding.onBindState(uiState: LimitTitleState) {
        setupToolbar(title = uiState.title)
    }
    /** The title state the view model maps when the view goes. */
    fun sendStates(state: LimitTitleState) = restoreState(state)

    /**
     * Shows the confirm dialog; the primary button sends its data bundle back as the fragment
     * result named by its type, the secondary one only closes it.
     */
    fun inflateDialog(data: AlertDialogData) {
        val info = data.viewModel
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(info.title)
            .setMessage(info.description)
            .setPositiveButton(info.primaryButtonLabel) { dialog, _ ->
                parentFragmentManager.setFragmentResult(info.type, info.dataBundle)
                dialog.dismiss()
            }
            .setNegativeButton(info.secondaryButtonLabel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
