package app.di.modules2

import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.ui.binding2.FragmentMoneyTransferBinding
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import money.transfer.MoneyTransferBindingInflater
import money.transfer.MoneyTransferScreenUiState

/**
 * The withdraw screen (UserScreenType.WITHDRAW) on the money transfer layout, driven by its
 * [WithdrawPresenter] (built by app.di6.DefinitionFactory4 6) through [WithdrawView]. No file shows
 * how a withdraw state is drawn on the layout: the states the presenter hands over become its state.
 */
class WithdrawalFragment :
    BaseBindingFragment<FragmentMoneyTransferBinding, Any>(MoneyTransferBindingInflater),
    WithdrawView {

    private val withdrawPresenter: WithdrawPresenter by lazy { scope.get() }

    override fun getPresenter(): FragmentCallbacks = withdrawPresenter

    override fun showObnetiaLoading(isLoading: Boolean) = setLoading(isLoading)

    override fun setAmountsAndPixKeyFromConfig(state: WithdrawState) = restoreState(state)

    override fun setStateFromAllData(state: WithdrawState) = restoreState(state)

    /** The money transfer screen state (ViewEventForwarder kind 1) becomes the screen's state like the withdraw states. */
    fun renderUiState(screenState: MoneyTransferScreenUiState) = restoreState(screenState)
}
