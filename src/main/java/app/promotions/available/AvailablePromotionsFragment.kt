/*
 * Shows the available promotions in the base class's recycler view and switches between an empty
 * screen and the content. Screen actions go to `viewModel`, an `AvailablePromotionsContract`
 * resolved from the fragment scope. The base class gets its view model from `createViewModel`,
 * which returns an `AvailablePromotionsViewModel` built by `ViewModelSupplier`.
 */
package app.promotions.available

import androidx.viewbinding.ViewBinding
import feature.promotion.available.AvailablePromotionsAdapter
import databinding.FragmentAvailablePromotionsBinding
import empty.screen.EmptyScreenUiState
import util.show
import app.mappers.BaseComposeFragment
import kotlin.LazyThreadSafetyMode
import app.notifications.FragmentProvider
import app.notifications.ViewModelSupplier
import app.navigation4.EmptyListState
import app.effect.BaseInteractorViewModel

class AvailablePromotionsFragment : BaseComposeFragment(BindingInflater) {

    /**
     * `ServiceProvider` kind 0 resolves this from the fragment scope on first access. Every read
     * of `viewModel` casts this one lazy value, so all reads return the same instance.
     */
    private val presenterLazy = lazy(ServiceProvider(this, 0))

    override val viewModel: AvailablePromotionsContract
        get() = presenterLazy.value as AvailablePromotionsContract

    private val adapterLazy = lazy(AdapterProvider(this, 0))

    /**
     * `NONE` skips locking, so this lazy must be first read on a single thread; `createViewModel`
     * is what reads it.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier<AvailablePromotionsViewModel>(this, FragmentProvider(this, 18), ServiceProvider(this, 1), 17),
    )

    override fun ViewBinding.onBindingCreated() {
        // If binding is null, no adapter is set. The lazy adapter is the same instance across view
        // recreations.
        // The list is the base's recycler view, which renders the items (the base looks it up under another id).
        recyclerView = (binding as FragmentAvailablePromotionsBinding?)?.list
        recyclerView?.adapter = adapterLazy.value as AvailablePromotionsAdapter
    }

    override fun createViewModel(): BaseInteractorViewModel<*> {
        return viewModelLazy.value as AvailablePromotionsViewModel
    }

    override fun renderEmptyState(binding: ViewBinding, state: EmptyListState) {
        val emptyScreen = state.emptyScreenUiState
        // A non-null empty screen state that is not an `EmptyScreenUiState` makes the `as?` return
        // null. In that case the empty view is not shown and `showContent` is not called.
        if (emptyScreen != null) {
            (emptyScreen as? EmptyScreenUiState)?.let { uiState ->
                val view = (binding as FragmentAvailablePromotionsBinding).emptyScreenView
                view.bindUiState(uiState, null)
                view.show()
            }
        } else {
            // Only a null empty screen state brings back the content.
            showContent()
        }
    }
}
