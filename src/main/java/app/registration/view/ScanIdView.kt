/*
 * Builds a padded, vertical card containing a submit button and a title text, bound through
 * ButtonRowBinding. It follows the same steps as IdentityProviderView, differing only in layout,
 * view IDs, the binding's final argument and the button's identifier string.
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

class ScanIdView(context: Context) : LinearLayout(context, null, 0) {
    val binding: ButtonRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.scan_id_view, this)
        // Required child views; the first missing one fails with its resource name.
        val button = c_2.E(this, 2131363075) as NorriviaSubmitButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363075))
        val titleView = c_2.E(this, 2131363076) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363076))
        binding = ButtonRowBinding(this, button, titleView, 2)
        orientation = VERTICAL
        // margin_default is converted to whole pixels for this device's density and used for all
        // four sides.
        val paddingPixelSize: Int = context.resources.getDimensionPixelSize(R.dimen.margin_default)
        setPadding(paddingPixelSize, paddingPixelSize, paddingPixelSize, paddingPixelSize)
        setBackgroundResource(R.drawable.background_inner)
        // Gives the button a fixed identifier string through the shared content-description
        // helper.
        CommonUtils.setContentDescriptionText(button, "scan_Button")
    }
}
