/*
 * Shows the promo rewards list. The base fragment inflates the layout through
 * PromoRewardsBindingInflater. Once the binding exists, the recycler is given to the base along
 * with a lazily built adapter.
 */
package promo.rewards

import bonus.napoleon.adapter.TalvoDorViewHolderFactory
import androidx.viewbinding.ViewBinding
import app.mappers.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.effect.BaseInteractorViewModel
import com.norrivia.user.feature_bonus.databinding.FragmentPromoRewardsBinding

class PromoRewardsFragment :
    BaseComposeFragment(PromoRewardsBindingInflater) {

  /**
   * Koin resolves the view model and passes this fragment as its parameter.
   */
  override val viewModel: PromoRewardsViewModel by viewModel { parametersOf(this) }

  /**
   * Built on first access, so the same adapter instance is reused each time the binding is
   * recreated.
   */
  private val adapter: TalvoDorViewHolderFactory by lazy { TalvoDorViewHolderFactory() }

  override fun ViewBinding.onBindingCreated() {
    // The base lists the screen's items in its recyclerView: here the promo rewards list.
    recyclerView = (this as FragmentPromoRewardsBinding).promoRewardsRecycler
    setRecyclerAdapter(adapter)
  }

  override fun createViewModel(): BaseInteractorViewModel<*> = viewModel
}
