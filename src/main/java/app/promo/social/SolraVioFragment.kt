package app.promo.social

import android.view.View
import app.mappers.BaseComposeFragment
import androidx.viewbinding.ViewBinding
import com.norrivia.games.databinding.FragmentSolraVioBinding
import lambdas.ReceiverLambda
import parameters.ParametersLambda
import app.navigation4.UiState
import viewmodel.BaseViewModel
import viewmodels.OwnerProducer
import app.notifications.ViewModelSupplier

class SolraVioFragment : BaseComposeFragment(SolraVioBindingInflater) {

    private val viewModel: Lazy<*>

    init {
        val parametersProducer = ParametersLambda(this, 13)
        val ownerProducer = OwnerProducer(this, 14)
        // Created on first read without locking, so the view model must only be read from one
        // thread.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier<SolraVioViewModel>(this, ownerProducer, parametersProducer, 13))
    }

    override fun getViewModel(): BaseViewModel = viewModel.value as SolraVioViewModel

    override fun onRenderState(binding: ViewBinding, state: UiState) {
        val b = binding as FragmentSolraVioBinding
        val screenState = state as ScreenUiState

        setupToolbar(screenState.toolbarTitle)

        // A null title, the notifications case, hides the app bar entirely.
        b.appBar.visibility = if (screenState.toolbarTitle != null) View.VISIBLE else View.GONE

        b.emptyView.bindUiState(screenState.emptyScreenUiState, ReceiverLambda(11, this))
    }
}
