/*
 * Inflates the welcome-bonus page layout and builds a PageBinding from its root ConstraintLayout
 * and six child views. Each child is looked up by id through c_2.E, in a fixed order, and the
 * chain stops at the first null result. In that case the resource name of the failing id is
 * reported in a NullPointerException. INFLATER is the shared instance passed by
 * MultiTypeViewHolder's page constructor.
 */
package bonus.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import functions.TriFunction
import app.ui.binding3.PageBinding
import com.bumptech.glide.c_2
import com.norrivia.core.view.list.NorriviaRecyclerView
import com.norrivia.user.feature_bonus.R

class PageBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : TriFunction<LayoutInflater, ViewGroup?, Boolean, PageBinding> {
    companion object {
        @JvmField
        val INFLATER = PageBindingInflater(3, PageBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/ItemWelmeRixPageBinding;", 0)
    }
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): PageBinding {
        // The view is inflated detached and attached only when p2 is true; p2 true with a null p1
        // throws at the !!.
        val view = p0.inflate(R.layout.item_welcome_bonus_page, p1, false)
        if (p2) p1!!.addView(view)
        // Holds the id of the first child that could not be found
        var missingId = 2131362119
        // missingId is advanced just before each lookup. For example, if the image view is found
        // but the card subtitle is not, the chain falls through with missingId 2131362120, and the
        // error names that view.
        val imageView = c_2.E(view, 2131362119) as ImageView?
        if (imageView != null) {
            missingId = 2131362120
            val cardSubtitleTextView = c_2.E(view, 2131362120) as TextView?
            if (cardSubtitleTextView != null) {
                missingId = 2131362121
                val cardTitleTextView = c_2.E(view, 2131362121) as TextView?
                if (cardTitleTextView != null) {
                    missingId = 2131362255
                    val declineBonusCardSubtitleTextView = c_2.E(view, 2131362255) as TextView?
                    if (declineBonusCardSubtitleTextView != null) {
                        missingId = 2131362256
                        val declineBonusCardTitleTextView = c_2.E(view, 2131362256) as TextView?
                        if (declineBonusCardTitleTextView != null) {
                            missingId = 2131363482
                            val recyclerView = c_2.E(view, 2131363482) as NorriviaRecyclerView?
                            if (recyclerView != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException even though all children were found.
                                return PageBinding(view as ConstraintLayout, imageView, cardSubtitleTextView,
                                    cardTitleTextView, declineBonusCardSubtitleTextView,
                                    declineBonusCardTitleTextView, recyclerView)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
