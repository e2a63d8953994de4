/*
 * Inflates the identity verification layout and builds its view binding, throwing if any required
 * child view is absent. The object is a three-argument function so it can be handed to
 * BaseImagePickerFragment as the binding factory, as IdentityVerificationFragment does. Lookups
 * run in a fixed nested order, and missingId always holds the id being checked at that moment, so
 * the first absent view is the one named in the error.
 */
package app.dispatch7

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.user.feature_account.R
import databinding.FragmentIdentityVerificationBinding
import functions.TriFunction

object FragmentIdentityVerificationInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentIdentityVerificationBinding> {
    
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentIdentityVerificationBinding {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned value
        // as the layout root itself; when attachToParent is true, parent must be non-null or the
        // !! throws.
        val root = inflater.inflate(R.layout.fragment_identity_verification, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Id of the first required child view that could not be found
        var missingId = R.id.toolbar
        // The toolbar must be present even though it is not passed into the binding, so a layout
        // without it fails here.
        val toolbar = c_2.E<NorriviaAppBarToolbar>(root, R.id.toolbar)
        if (toolbar != null) {
            missingId = R.id.identityVerificationContainer
            val identityVerificationContainer = c_2.E<LinearLayout>(root, R.id.identityVerificationContainer)
            if (identityVerificationContainer != null) {
                missingId = R.id.description
                val description = c_2.E<TextView>(root, R.id.description)
                if (description != null) {
                    missingId = R.id.image
                    val image = c_2.E<ImageView>(root, R.id.image)
                    if (image != null) {
                        missingId = R.id.takeButton
                        val takeButton = c_2.E<NorriviaSubmitButton>(root, R.id.takeButton)
                        if (takeButton != null) {
                            missingId = R.id.takeDescription
                            val takeDescription = c_2.E<TextView>(root, R.id.takeDescription)
                            if (takeDescription != null) {
                                missingId = R.id.uploadButton
                                val uploadButton = c_2.E<NorriviaSubmitButton>(root, R.id.uploadButton)
                                if (uploadButton != null) {
                                    // The root is cast to RelativeLayout, so a layout whose root
                                    // is another view type throws ClassCastException here.
                                    return FragmentIdentityVerificationBinding(
                                        root as RelativeLayout,
                                        identityVerificationContainer,
                                        description,
                                        image,
                                        takeButton,
                                        takeDescription,
                                        uploadButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if takeButton is absent, missingId is still R.id.takeButton, so the message
        // ends with the resource name id/takeButton.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
