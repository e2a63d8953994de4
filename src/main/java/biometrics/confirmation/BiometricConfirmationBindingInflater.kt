/*
 * Builds the view binding for the biometric confirmation screen by inflating its layout and
 * looking up the close button and the message text, failing with an exception when the layout
 * lacks a required child. The toolbar must be present, but the binding does not keep it.
 */
package biometrics.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentBiometricConfirmationBinding

internal object BiometricConfirmationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBiometricConfirmationBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentBiometricConfirmationBinding {
        // The layout is inflated detached, so attaching happens once, just below. With
        // attachToRoot true, a null container throws at the !! check.
        val view = inflater.inflate(R.layout.fragment_biometric_confirmation, container, false)
        if (attachToRoot) container!!.addView(view)
        
        // Id of the first required child that could not be found
        var missingId = R.id.toolbar
        // missingId is moved forward before each lookup, so the exception names the first child
        // found null. For example, a layout with a toolbar and a close button but no message
        // reports the message's resource name.
        if (c_2.E<NorriviaAppBarToolbar>(view, R.id.toolbar) != null) {
            missingId = R.id.biometrics_confirmation_action_close
            val buttonActionClose = c_2.E<NorriviaSubmitButton>(view, R.id.biometrics_confirmation_action_close)
            if (buttonActionClose != null) {
                missingId = R.id.biometrics_confirmation_message
                val biometricsMessage = c_2.E<TextView>(view, R.id.biometrics_confirmation_message)
                if (biometricsMessage != null) {
                    // The layout root is cast to LinearLayout, and any other root type throws
                    // ClassCastException.
                    return FragmentBiometricConfirmationBinding(
                        view as LinearLayout,
                        buttonActionClose,
                        biometricsMessage
                    )
                }
            }
        }
        
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
