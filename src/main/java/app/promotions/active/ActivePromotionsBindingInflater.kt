/*
 * Inflates the layout of the active promotions screen and binds it. It first checks three required
 * children in a fixed order: btnRetry, then loadingContainer, then list. If any of them is absent,
 * it throws and names the first missing view. The object is the inflater that
 * ActivePromotionsFragment hands to its base class.
 */
package app.promotions.active

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import functions.TriFunction
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.FragmentActivePromotionsBinding

object ActivePromotionsBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentActivePromotionsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentActivePromotionsBinding {
        // The view is always inflated unattached, and it is added by hand below when
        // attachToParent is set. A null parent with attachToParent true fails at parent!!.
        val root = inflater.inflate(R.layout.fragment_active_promotions, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Holds the id of the first required child view that could not be found
        var missingId = R.id.btnRetry
        if ((c_2.E(root, R.id.btnRetry) as EmptyScreenView?) != null) {
            missingId = R.id.loadingContainer
            if ((c_2.E(root, R.id.loadingContainer) as NorriviaLoadingContainer?) != null) {
                missingId = R.id.list
                val list = c_2.E(root, R.id.list) as RecyclerView?
                if (list != null) {
                    // Binding happens only after all three lookups return non-null views.
                    return FragmentActivePromotionsBinding.bind(root)
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id, for a readable
        // error message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
