/*
 * Builds the binding for a dialog layout with a title, a description and cancel and submit
 * buttons, acting as a function of inflater, parent and attach flag. The result of c_2.E for each
 * required id is cast to TextView and checked in a fixed order, and the first absent one throws
 * NullPointerException naming its resource.
 */
package ixleto

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.IxleToDialogBinding

object IxleToDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> IxleToDialogBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): IxleToDialogBinding {
        // Inflates unattached and adds the view itself when asked, so a true flag with a null
        // parent throws at the !!.
        val view = inflater.inflate(2131558523, group, false)
        if (booleanValue) group!!.addView(view)
        val cancelButton = com.bumptech.glide.c_2.E(view, 2131362114) as TextView?
        if (cancelButton != null) {
            val description = com.bumptech.glide.c_2.E(view, 2131362296) as TextView?
            if (description != null) {
                val submitButton = com.bumptech.glide.c_2.E(view, 2131363200) as TextView?
                if (submitButton != null) {
                    val title = com.bumptech.glide.c_2.E(view, 2131363314) as TextView?
                    if (title != null) {
                        // The root view is cast to LinearLayout, which throws if the layout's root
                        // is of another type.
                        return IxleToDialogBinding(
                            view as LinearLayout,
                            cancelButton,
                            description,
                            submitButton,
                            title
                        )
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363314)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363200)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362296)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362114)))
    }
}
