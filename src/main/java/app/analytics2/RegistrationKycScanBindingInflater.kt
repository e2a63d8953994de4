/*
 * Builds the KYC scan screen's view binding from a layout. It inflates the root view, looks up
 * each required child by ID in a fixed order, and wraps the results in
 * FragmentRegistrationKycScanBinding. The fragment's base class receives the shared INFLATER and
 * calls it as a function of inflater, parent and attach flag. A lookup that yields null stops the
 * chain and raises an exception that names that ID's resource.
 */
package app.analytics2

import accountbinding.FragmentRegistrationKycScanBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton

class RegistrationKycScanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationKycScanBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegistrationKycScanBinding {
        // The root is always inflated detached, and attaching happens on the next line. Passing
        // parent still lets the inflater build layout params from it when one is given.
        val rootView = inflater.inflate(2131558547, parent, false)
        // If attachToParent is true while parent is null, the !! operator throws a
        // NullPointerException.
        if (attachToParent) parent!!.addView(rootView)

        // missingId is moved forward just before each lookup, so when a check fails it holds the
        // ID whose lookup returned null. For example, a null at the photo image leaves it at
        // 2131363112.
        var missingId = 2131361939
        if (c_2.E(rootView, 2131361939) as NorriviaAppBarToolbar? != null) {
            missingId = 2131362248
            val darkBackgroundView = c_2.E(rootView, 2131362248) as View?
            if (darkBackgroundView != null) {
                missingId = 2131362249
                val darkOverlayView = c_2.E(rootView, 2131362249) as View?
                if (darkOverlayView != null) {
                    missingId = 2131363051
                    val retakePhotoView = c_2.E(rootView, 2131363051) as TextView?
                    if (retakePhotoView != null) {
                        missingId = 2131363112
                        val photoImageView = c_2.E(rootView, 2131363112) as ImageView?
                        if (photoImageView != null) {
                            missingId = 2131363251
                            val takePhotoView = c_2.E(rootView, 2131363251) as NorriviaSubmitButton?
                            if (takePhotoView != null) {
                                missingId = 2131363403
                                val submitButton = c_2.E(rootView, 2131363403) as NorriviaSubmitButton?
                                if (submitButton != null) {
                                    // This is reached only when every lookup is non-null. The root
                                    // must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return FragmentRegistrationKycScanBinding(
                                        rootView as LinearLayout,
                                        darkBackgroundView,
                                        darkOverlayView,
                                        retakePhotoView,
                                        photoImageView,
                                        takePhotoView,
                                        submitButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing ID is turned into its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the ID is unknown.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The inflater keeps no fields, so one instance serves every call.
         */
        val INFLATER: RegistrationKycScanBindingInflater = RegistrationKycScanBindingInflater()
    }
}
