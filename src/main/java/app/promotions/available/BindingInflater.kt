/*
 * Inflates the available-promotions layout without attaching it, and adds it to `container` only
 * when asked. It then checks that three required children are present before building the binding
 * with `bind`. A missing child throws `NullPointerException`.
 */
package app.promotions.available

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.user.feature_bonus.R
import databinding.FragmentAvailablePromotionsBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAvailablePromotionsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentAvailablePromotionsBinding {
        // Because the layout is inflated with `attachToParent` false and added by hand,
        // `container` must be non-null whenever `attachToParent` is true; otherwise `!!` throws.
        val rootView = inflater.inflate(R.layout.fragment_available_promotions, container, false)
        if (attachToParent) {
            container!!.addView(rootView)
        }
        // The null result is turned into a `NullPointerException` whose message ends with the full
        // resource name of the missing id, for example the name of `empty_screen_view`.
        val emptyView = com.bumptech.glide.c_2.E(rootView, R.id.empty_screen_view) as EmptyScreenView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.empty_screen_view)))
        // The loading container must exist, but the binding does not keep it.
        com.bumptech.glide.c_2.E(rootView, R.id.loading_view) as NorriviaLoadingContainer?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.loading_view)))
        val list = com.bumptech.glide.c_2.E(rootView, R.id.list) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.list)))
        // `bind` gets the same root view whether or not it was added to `container`.
        return FragmentAvailablePromotionsBinding.bind(rootView)
    }
}
