/*
 * Builds a padded, vertical card holding a submit button and a title text, inflated directly into
 * this LinearLayout and exposed through a ButtonRowBinding. Construction stops with a
 * NullPointerException if either child is missing, naming its resource. The card then gets equal
 * padding on every side, an inner background and a fixed identifier on its button.
 */
package app.registration.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.common.util.CommonUtils
import app.ui.binding2.ButtonRowBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaSubmitButton

class IdentityProviderView(context: Context) : LinearLayout(context, null, 0) {
    val binding: ButtonRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.identity_provider_view, this)
        // Required child views; the first missing one fails with its resource name.
        val button = c_2.E(this, 2131362620) as NorriviaSubmitButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362620))
        val titleView = c_2.E(this, 2131362621) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362621))
        binding = ButtonRowBinding(this, button, titleView, 1)
        orientation = VERTICAL
        // One dimension resource sets all four padding sides, and ScanIdView reads the same one,
        // so changing it resizes both cards.
        val paddingPixelSize: Int = context.resources.getDimensionPixelSize(R.dimen.margin_default)
        setPadding(paddingPixelSize, paddingPixelSize, paddingPixelSize, paddingPixelSize)
        setBackgroundResource(R.drawable.background_inner)
        // Gives the button a fixed identifier string through the shared content-description
        // helper.
        CommonUtils.setContentDescriptionText(button, "identityProvider_Button")
    }
}
