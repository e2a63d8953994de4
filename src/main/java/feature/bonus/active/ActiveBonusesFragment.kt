package feature.bonus.active

import androidx.viewbinding.ViewBinding
import app.bonus.active.ActiveBonusesAdapter
import app.notifications.ViewModelSupplier
import app.effect.BaseInteractorViewModel
import app.mappers.BaseComposeFragment
import app.ui.binding3.FrameRecyclerBinding
import app.notifications.FragmentProvider

class ActiveBonusesFragment : BaseComposeFragment(ActiveBonusesBindingInflater) {

    /**
     * NONE adds no locking, so this value must only be read from one thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier<ActiveBonusesViewModel>(this, FragmentProvider(this, 11), ActiveBonusesProviderLambda(this, 1), 6)
    )
    /**
     * The default lazy mode is synchronized. The value comes from provider key 0.
     */
    private val actionHandler = lazy(ActiveBonusesProviderLambda(this, 0))
    private val adapter = lazy(ActiveBonusesAdapterLambda(this, 0))

    public override fun createViewModel(): BaseInteractorViewModel<*> {
        // This throws if the supplier yields a different ViewModel type.
        return viewModelLazy.value as ActiveBonusesViewModel
    }

    override val viewModel: PushState
        get() = actionHandler.value as PushState

    public override fun ViewBinding.onBindingCreated() {
        // The adapter is created once per fragment instance and reused by every later binding.
        // The page's list is the one the base renders the view model's items on.
        recyclerView = (binding as FrameRecyclerBinding?)?.list
        (binding as FrameRecyclerBinding?)?.list?.adapter = adapter.value as ActiveBonusesAdapter
    }
}
