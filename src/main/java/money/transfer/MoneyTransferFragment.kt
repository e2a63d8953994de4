/*
 * Base fragment for money transfer screens; subclasses supply one view per transfer type, an
 * optional fee info view and loadData. renderUiState fills the balance row, creates the type views
 * once, and passes each section state to the child of the same type. onPause saves the scroll
 * offset for the next render to restore. Both onResume and renderUiState call loadData only when
 * refreshPending is false and isStateApplied is true.
 */
package money.transfer

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.children
import app.common.util.CommonUtils
import app.mappers.BaseBindingFragment
import app.money.transfer.BaseMoneyTransferView
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.ui.binding2.FragmentMoneyTransferBinding
import app.ui3.UiHelpers
import com.norrivia.user.R
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.navigation.UserDialogScreenType

/**
 * Generic base implementation for Money Transfer screen
 */
abstract class MoneyTransferFragment<
        V : NavigationHandler,
        P, VM : MoneyTransferBaseUiState> : BaseBindingFragment<FragmentMoneyTransferBinding, Any>(MoneyTransferBindingInflater)
        where P : FragmentCallbacks, P : WithdrawView {

    /**
     * Set from scrollY in onPause; the next render restores it and resets it to null, so it is
     * applied once.
     */
    var scrollPosition: Int? = null
    var refreshPending: Boolean = false

    final override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.menuContact -> UiHelpers.navigate(this, UserDialogScreenType.CONTACT_DIALOG)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun FragmentMoneyTransferBinding.onBindState(state: Any) {
        bindUiState(this, state as VM)
    }

    open fun bindUiState(binding: FragmentMoneyTransferBinding, screenState: VM) {
        setupToolbar(screenState.title)
    }

    open fun renderUiState(screenState: MoneyTransferFragmentScreenUiState) {
        binding?.let { viewBinding ->
            viewBinding.balanceTimer.bind(
                title = screenState.balanceUiState.balanceLabel,
                value = screenState.balanceUiState.balanceValue,
                amountWithCurrency = screenState.balanceUiState.balanceCurrency
            )
            binding?.let { fragmentBinding ->
                if (fragmentBinding.transferTypesContainer.childCount == 0) {
                    screenState.availableTypes.forEach { type ->
                        createTransferTypeView(type)?.let { view ->
                            fragmentBinding.transferTypesContainer.addView(view)
                        }
                    }
                }
            }
            if (!refreshPending && isStateApplied) {
                loadData()
            }
            // Each section state goes to the first child that is a BaseMoneyTransferView with the
            // same type; a state with no such child is dropped.
            screenState.uiStates.forEach { state ->
                viewBinding.transferTypesContainer.children.firstOrNull {
                    it is BaseMoneyTransferView && it.type == state.type
                }
                    ?.let { it as? BaseMoneyTransferView }
                    ?.bind(state)
            }

            // post defers the scroll to a later message on the view's queue, after the children
            // added above. The field is cleared at once, so only one render restores the offset.
            scrollPosition?.let { scrollY ->
                viewBinding.scrollView.post { viewBinding.scrollView.scrollTo(0, scrollY) }
                scrollPosition = null
            }

            setLoading(false)
            CommonUtils.hide(viewBinding.loadingViewContainer)
        }
    }

    /**
     * A null view leaves that type out. The fee hook below defaults to null, in which case
     * onViewCreated neither adds a fee view nor shows its container.
     */
    abstract fun createTransferTypeView(transferType: MoneyTransferType): BaseMoneyTransferView?
    open fun createFeeInfoView(context: Context): View? {
        return null
    }

    abstract fun loadData()

    final override fun onPause() {
        binding?.apply {
            // Saved before super.onPause; with no binding, the previous value is kept.
            scrollPosition = scrollView.scrollY
        }
        super.onPause()
        // Cleared after super.onPause, so the next onResume or render may call loadData again.
        refreshPending = false
    }

    final override fun onResume() {
        super.onResume()
        if (!refreshPending && isStateApplied) {
            loadData()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inflateMenu(R.menu.chat_menu)
        binding?.apply {
            createFeeInfoView(view.context)?.let { createdView ->
                transferFeeInfoContainer.addView(createdView)
                CommonUtils.show(transferFeeInfoContainer)
            }
        }
        // The section state (title, links) that lets the screen apply its state and wire the amount inputs.
        (getPresenter() as WithdrawView).fetchDepositLimits()
    }

}
