/*
 * Inflates the welcome-bonus description layout and wraps its root TextView in a
 * SingleTextBinding; INFLATER is the shared instance of this factory.
 */
package bonus.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import functions.TriFunction
import app.ui.binding3.SingleTextBinding
import com.norrivia.user.feature_bonus.R

class DescriptionBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : TriFunction<LayoutInflater, ViewGroup?, Boolean, SingleTextBinding> {
    companion object {
        @JvmField
        val INFLATER = DescriptionBindingInflater(3, SingleTextBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/ItemWelmeRixDescriptionBinding;", 0)
    }
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): SingleTextBinding {
        // The view is inflated detached and attached afterwards only when p2 is true; p2 true with
        // a null p1 throws at the !! below.
        val view = p0.inflate(R.layout.item_welcome_bonus_description, p1, false)
        if (p2) p1!!.addView(view)
        if (view == null) throw NullPointerException("rootView")
        // The layout root must itself be a TextView, otherwise this cast throws
        // ClassCastException.
        return SingleTextBinding(view as TextView)
    }
}
