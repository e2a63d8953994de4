/*
 * Hosts the exclusion screen. It inflates ExclusionBinding through the shared inflater, wires each
 * input and button to an ExclusionClickListener told apart by an index, and sets the toolbar title
 * from the static UI state. showContent and showEmptyScreen toggle between the main container and
 * the empty screen, so that one is visible while the other is gone.
 */
package app.exclusion

import app.navigation4.FragmentCallbacks
import android.view.MenuItem
import android.view.View
import app.compose.wrappers.SwitchCallback
import app.ui3.UiHelpers
import com.norrivia.user.feature_account.R
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.poland.kyc.ScopeResolver
import app.ui.binding2.ExclusionBinding
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionSpannableClickType
import com.norrivia.user.navigation.UserDialogScreenType
import empty.screen.EmptyScreenUiState
import peltetro.exclusion.ui.ExclusionStaticDataUiState

class ExclusionFragment :
    BaseBindingFragment<ExclusionBinding, ExclusionStaticDataUiState>(ExclusionBindingInflater.INFLATER), NavigationHandler {
    /**
     * The presenter is resolved on first access, not when the fragment is constructed.
     */
    private val presenterLazy = lazy(ScopeResolver(this, 11))

    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter: ExclusionPresenter
        get() = presenterLazy.value as ExclusionPresenter

    // Click actions for the links inside the spannable texts, keyed by click type
    val entryPairs = ExclusionSpannableClickType
        .entries
        .map { type -> type.toString() to { SwitchCallback(this, 17, type)(); Unit } }
        .toTypedArray()

    override fun showContent() {
        super.showContent()
        binding?.run {
            mainContainerView.visibility = View.VISIBLE
            emptyScreenView.visibility = View.GONE
        }
    }

    override fun ExclusionBinding.onBindingCreated() {
        inflateMenu(2131689478)
        // Indices 0 to 5 tell ExclusionClickListener which view was tapped, so they must stay in
        // step with its handling.
        footerWithdrawView.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 0))
        headerButton.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 1))
        footerButton.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 2))
        footerSetPeriodInputView.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 3))
        footerPickDateInputView.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 4))
        footerReasonPickerView.setOnClickListener(ExclusionClickListener(this@ExclusionFragment, 5))

        // Both submit buttons start disabled; ExclusionUiConsumer enables them from
        // isSubmitEnabled when it renders a state.
        binding?.run {
            headerButton.isEnabled = false
            footerButton.isEnabled = false
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            // Any other menu item is ignored.
            R.id.navigation_action_contact_us -> {
                UiHelpers.showDialog(this, UserDialogScreenType.CONTACT_DIALOG)
            }
        }
    }

    override fun ExclusionBinding.onBindState(uiState: ExclusionStaticDataUiState) {
        setupToolbar(title = uiState.title)
    }

    override fun showEmptyScreen(emptyScreenUiState: EmptyScreenUiState) {
        super.showEmptyScreen(emptyScreenUiState)
        binding?.run {
            mainContainerView.visibility = View.GONE
            emptyScreenView.visibility = View.VISIBLE
        }
    }
}
