/*
 * Shows the social promo screen. The binding comes from SolraVioBindingInflater and the
 * SolraVioViewModel is created lazily on first access. Each rendered ScreenUiState sets the
 * toolbar title, shows or hides the app bar, and binds the empty-screen view.
 */
package app.promo.social

import android.view.View
import app.mappers.BaseComposeFragment
import androidx.viewbinding.ViewBinding
import com.norrivia.games.databinding.FragmentSolraVioBinding
import lambdas.ReceiverLambda
import app.promotions.available.ServiceProvider
import app.navigation4.UiState
import app.effect.BaseInteractorViewModel
import app.notifications.FragmentProvider
import app.notifications.ViewModelSupplier

class SolraVioFragment : BaseComposeFragment(SolraVioBindingInflater) {

    private val viewModelLazy: Lazy<*>

    init {
        val parametersProducer = ServiceProvider(this, 13)
        val ownerProducer = FragmentProvider(this, 14)
        // LazyThreadSafetyMode.NONE does no locking, so the first read of viewModel or
        // createViewModel must not race across threads.
        viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier<SolraVioViewModel>(this, ownerProducer, parametersProducer, 13))
    }

    /**
     * viewModel and createViewModel return the same lazily built instance.
     */
    override val viewModel: SolraVioContract
        get() = viewModelLazy.value as SolraVioViewModel

    override fun createViewModel(): BaseInteractorViewModel<*> = viewModelLazy.value as SolraVioViewModel

    override fun ViewBinding.onRenderState(state: UiState) {
        val b = this as FragmentSolraVioBinding
        // Any state other than ScreenUiState throws ClassCastException here.
        val screenState = state as ScreenUiState

        setupToolbar(screenState.toolbarTitle)

        // A null title hides the whole app bar, which the view model does for NOTIFICATIONS.
        b.appBar.visibility = if (screenState.toolbarTitle != null) View.VISIBLE else View.GONE

        b.emptyView.bindUiState(screenState.emptyScreenUiState, ReceiverLambda<Unit>(11, this@SolraVioFragment))
    }
}
