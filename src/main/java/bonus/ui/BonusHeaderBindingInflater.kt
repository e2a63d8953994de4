/*
 * Inflates the bonus header layout and builds a BonusHeaderViewBinding from six of its children,
 * each passed by id with the root to c_2.E. Each call runs only if the previous one gave non-null.
 * The two ImageView results bound to underscores must exist but are not kept.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.BonusHeaderViewBinding
import com.bumptech.glide.c_2
import functions.TriFunction

object BonusHeaderBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, BonusHeaderViewBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        addToParent: Boolean,
    ): BonusHeaderViewBinding {
        // Inflated unattached; when addToParent is true the root is added by hand, which needs a
        // non-null viewGroup.
        val root: View = layoutInflater.inflate(2131558601, viewGroup, false)
        if (addToParent) {
            viewGroup!!.addView(root)
        }
        // Id of the child currently looked up, reported when it is missing
        var id: Int = 2131362371
        (c_2.E(root, 2131362371) as TextView?)?.let { bonusDescription ->
            id = 2131362525
            (c_2.E(root, 2131362525) as TextView?)?.let { bonusTitle ->
                id = 2131362612
                (c_2.E(root, 2131362612) as ImageView?)?.let { boostedImageView ->
                    id = 2131363234
                    (c_2.E(root, 2131363234) as ImageView?)?.let { _ ->
                        id = 2131363235
                        (c_2.E(root, 2131363235) as ImageView?)?.let { _ ->
                            id = 2131363236
                            (c_2.E(root, 2131363236) as TextView?)?.let { bonusInfoText ->
                                return BonusHeaderViewBinding(
                                    boostedImageView,
                                    bonusDescription,
                                    bonusTitle,
                                    bonusInfoText,
                                    root as ConstraintLayout,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null, so id names the first missing child; a child of
        // the wrong class fails its cast earlier with a ClassCastException.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
