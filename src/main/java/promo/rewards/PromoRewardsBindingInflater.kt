/*
 * Creates a FragmentPromoRewardsBinding for the fragment_promo_rewards layout. invoke inflates
 * without attaching, adds the view to the parent itself when asked, and passes the root to rebind.
 * rebind checks errorView, loadingContainer and promoRewardsRecycler in that order and throws
 * through missingId at the first one that comes back null. Only then does it hand construction
 * over to FragmentPromoRewardsBinding.bind.
 */
package promo.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.FragmentPromoRewardsBinding

object PromoRewardsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromoRewardsBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentPromoRewardsBinding {
    val view = inflater.inflate(R.layout.fragment_promo_rewards, parent, false)
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent!!.addView(view)
    }
    return rebind(view)
  }

fun rebind(view: View): FragmentPromoRewardsBinding {
    
    // The lookup result is only tested for null and is not kept, because bind builds the binding
    // itself afterwards.
    if ((c_2.E(
    view,
    R.id.errorView
  ) as EmptyScreenView?) == null) {
    return missingId(view, R.id.errorView)
  }
    
    if ((c_2.E(
    view,
    R.id.loadingContainer
  ) as NorriviaLoadingContainer?) == null) {
    return missingId(view, R.id.loadingContainer)
  }
    
    if ((c_2.E(
    view,
    R.id.promoRewardsRecycler
  ) as RecyclerView?) == null) {
    return missingId(view, R.id.promoRewardsRecycler)
  }
    // Reached only after all three required views were found.
    return FragmentPromoRewardsBinding.bind(view)
  }

  // Fails the same way as generated view bindings do for a missing child view
  private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
