/*
 * Inflates the welcome-bonus usage-item layout and assembles a UsageItemBinding from its root
 * LinearLayout and eleven child views. The children are fetched one by one through c_2.E, in a
 * fixed nesting order, and each nullable result must be non-null before the next lookup runs. The
 * first null ends the chain, and its id is turned into a resource name and thrown as a
 * NullPointerException. The checked ids are consecutive values, each written to missingId just
 * before its own lookup. INFLATER is the shared instance of this factory.
 */
package bonus.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import functions.TriFunction
import app.ui.binding3.UsageItemBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.ExpandableLayout
import com.norrivia.user.feature_bonus.R

class UsageItemBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : TriFunction<LayoutInflater, ViewGroup?, Boolean, UsageItemBinding> {
    companion object {
        @JvmField
        val INFLATER = UsageItemBindingInflater(3, UsageItemBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/ItemWelmeRixUsageItemBinding;", 0)
    }
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): UsageItemBinding {
        // The view is inflated detached and attached only when p2 is true; p2 true with a null p1
        // throws at the !! before any child is checked.
        val view = p0.inflate(R.layout.item_welcome_bonus_usage_item, p1, false)
        if (p2) p1!!.addView(view)
        // Holds the id of the first child that could not be found
        var missingId = 2131363409
        val labelTextView = c_2.E(view, 2131363409) as TextView?
        if (labelTextView != null) {
            missingId = 2131363410
            val valueTextView = c_2.E(view, 2131363410) as TextView?
            if (valueTextView != null) {
                missingId = 2131363411
                val iconImageView = c_2.E(view, 2131363411) as ImageView?
                if (iconImageView != null) {
                    missingId = 2131363412
                    val descriptionTextView = c_2.E(view, 2131363412) as TextView?
                    if (descriptionTextView != null) {
                        missingId = 2131363413
                        val detailsTextView = c_2.E(view, 2131363413) as TextView?
                        if (detailsTextView != null) {
                            missingId = 2131363414
                            // The divider is kept as a plain View with no cast, so any view type
                            // at this id is accepted.
                            val dividerView: View? = c_2.E(view, 2131363414)
                            if (dividerView != null) {
                                missingId = 2131363415
                                val arrowImageView = c_2.E(view, 2131363415) as ImageView?
                                if (arrowImageView != null) {
                                    missingId = 2131363416
                                    // The expandable section is required like the other children;
                                    // without it the binding is not built at all.
                                    val expandableLayout = c_2.E(view, 2131363416) as ExpandableLayout?
                                    if (expandableLayout != null) {
                                        missingId = 2131363417
                                        val headerLayout = c_2.E(view, 2131363417) as ConstraintLayout?
                                        if (headerLayout != null) {
                                            missingId = 2131363418
                                            val statusImageView = c_2.E(view, 2131363418) as ImageView?
                                            if (statusImageView != null) {
                                                missingId = 2131363419
                                                val subtitleTextView = c_2.E(view, 2131363419) as TextView?
                                                if (subtitleTextView != null) {
                                                    // The root must be a LinearLayout; otherwise this
                                                    // cast throws ClassCastException even though every
                                                    // child lookup succeeded.
                                                    return UsageItemBinding(view as LinearLayout, labelTextView,
                                                        valueTextView, iconImageView, descriptionTextView,
                                                        detailsTextView, dividerView, arrowImageView,
                                                        expandableLayout, headerLayout, statusImageView,
                                                        subtitleTextView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the successful path returns inside the
        // innermost check. getResourceName turns missingId into its package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
