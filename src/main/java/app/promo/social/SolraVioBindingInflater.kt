/*
 * Inflates the fragment layout and checks for two required child views, toolbar first and then the
 * empty-screen view. If both are found it binds them, otherwise it throws with the first missing
 * view's resource name.
 */
package app.promo.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.games.databinding.FragmentSolraVioBinding
import functions.TriFunction

internal object SolraVioBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentSolraVioBinding> {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentSolraVioBinding {
        // The view is inflated unattached and added by hand only on request, so a null group with
        // attachToParent true fails at group!!.
        val view: View = inflater.inflate(2131558558, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // missingId always holds the ID of the lookup in progress, so the error names whichever
        // view was absent.
        var missingId = 2131361939
        val norriviaAppBarToolbar = com.bumptech.glide.c_2.E(view, 2131361939) as NorriviaAppBarToolbar?
        if (norriviaAppBarToolbar != null) {
            missingId = 2131362379
            val emptyScreenView = com.bumptech.glide.c_2.E(view, 2131362379) as EmptyScreenView?
            if (emptyScreenView != null) {
                return FragmentSolraVioBinding.bind(view)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
