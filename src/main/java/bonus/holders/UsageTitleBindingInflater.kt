/*
 * Inflates the welcome-bonus usage-title layout and wraps its root TextView in a LabelTextBinding;
 * INFLATER is the shared instance.
 */
package bonus.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import functions.TriFunction
import app.ui.binding3.LabelTextBinding
import com.norrivia.user.feature_bonus.R

class UsageTitleBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : TriFunction<LayoutInflater, ViewGroup?, Boolean, LabelTextBinding> {
    companion object {
        @JvmField
        val INFLATER = UsageTitleBindingInflater(3, LabelTextBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/ItemWelmeRixUsageTitleBinding;", 0)
    }
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): LabelTextBinding {
        // The view is inflated detached and added to p1 only when p2 is true, which requires a
        // non-null p1.
        val view = p0.inflate(R.layout.item_welcome_bonus_usage_title, p1, false)
        if (p2) p1!!.addView(view)
        if (view == null) throw NullPointerException("rootView")
        // The layout root must be a TextView, otherwise the cast throws ClassCastException.
        return LabelTextBinding(view as TextView)
    }
}
