/*
 * Shows the user's active promotions in a list. The view model comes from Koin, with this fragment
 * as its parameter. It is wrapped in AnalyticsLoggingViewModel, so each action from the base
 * fragment or the adapter is logged first and then passed on. Adapter callbacks are small handler
 * objects given this fragment and a kind number. With kind 0, PromotionTapHandler,
 * PromotionScreenHandler and PromotionClickHandler all send their actions to actionHandler. The
 * layout is inflated by ActivePromotionsBindingInflater, and its list gets the adapter once the
 * binding exists.
 */
package app.promotions.active

import androidx.viewbinding.ViewBinding
import app.dispatch.SwitchLambda
import app.effect.BaseInteractorViewModel
import app.user.nav.AccountSingleArgHandler
import app.mappers.BaseComposeFragment
import feature.promotion.active.ActivePromotionsAdapter
import com.norrivia.user.feature_bonus.databinding.FragmentActivePromotionsBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import promotion.restriction.DetailsClick
import app.navigation4.ScreenLifecycle

class ActivePromotionsFragment : BaseComposeFragment(ActivePromotionsBindingInflater) {

    /**
     * parametersOf(this) passes the fragment itself into the Koin definition that builds the view
     * model.
     */
    private val activePromotionsViewModel: ActivePromotionsViewModel by viewModel { parametersOf(this) }

    /**
     * The handlers reach the screen through this wrapper, not through the raw view model, so their
     * clicks are logged before they are handled.
     */
    internal val actionHandler: ActivePromotionsContract by lazy {
        AnalyticsLoggingViewModel(
            analyticsLogger = get(),
            viewModel = activePromotionsViewModel
        )
    }

    /**
     * Being lazy, the adapter is built on first use, after construction. That is why it can read
     * onActionButtonClick even though that property is declared below it.
     */
    private val adapter by lazy {
        ActivePromotionsAdapter(
            onPromotionFooterDetailsClickListener = PromotionTapHandler(0, this),
            onBonusProgressDetailsClickListener = AccountSingleArgHandler(2, this),
            onMultiConditionProgressDetailsClickListener = AccountSingleArgHandler(3, this),
            onInfoIconClickListener = SwitchLambda(26, this),
            onRestrictionClickListener = PromotionScreenHandler(this, 0),
            onButtonClickListener = onActionButtonClick,
            onRestrictionsClickListener = AccountSingleArgHandler(4, this),
        )
    }

    /**
     * Kind 0 makes the handler cast its owner to ActivePromotionsFragment and send
     * ActionButtonClick to actionHandler.
     */
    private val onActionButtonClick = PromotionClickHandler(this, 0)

    /**
     * The base fragment sends actions to the logging wrapper, while createViewModel below exposes
     * the unwrapped view model.
     */
    override val viewModel: ScreenLifecycle
        get() = actionHandler

    /**
     * The base class gets the unwrapped view model here, so the lifecycle calls such as onActive
     * and onReset go to it directly.
     */
    override fun createViewModel(): BaseInteractorViewModel<*> = activePromotionsViewModel

    override fun ViewBinding.onBindingCreated() {
        // The list is the base's recycler view, which renders the items (the base looks it up under another id).
        recyclerView = (binding as FragmentActivePromotionsBinding?)?.list
        recyclerView?.adapter = adapter
    }

    companion object {

        /**
         * Sends a DetailsClick with a null expanded flag. The view model removes tableId from the
         * expanded set, and the logging wrapper skips tracking because the flag is null.
         */
        fun dispatchPromotionClick(owner: ActivePromotionsFragment,
                                   tableId: String) {
            owner.actionHandler.handleAction(DetailsClick(tableId, null, null, null))
        }
    }
}
