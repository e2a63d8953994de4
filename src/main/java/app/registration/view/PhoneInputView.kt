/*
 * Builds a phone entry row from a flag view, its container and a prefixed input view, inflated
 * straight into this LinearLayout and held in a PhoneInputBinding. phoneView gives callers typed
 * access to the input by casting the binding's third slot on each read. No orientation is set in
 * code, so the LinearLayout default of horizontal holds unless changed elsewhere. A missing child
 * view aborts construction with a NullPointerException naming its resource.
 */
package app.registration.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.R
import app.ui.binding2.PhoneInputBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.flag.RemoteFlagView
import com.norrivia.common.view.input.NorriviaPrefixedInputView

class PhoneInputView(context: Context) : LinearLayout(context, null, 0) {
    val binding: PhoneInputBinding

    /**
     * The cast runs on every read and throws ClassCastException if binding.third holds another
     * view type.
     */
    val phoneView: NorriviaPrefixedInputView
        get() = binding.third as NorriviaPrefixedInputView

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_input_view, this)
        // Required child views; the first missing one fails with its resource name.
        val flagView = c_2.E(this, 2131362444) as RemoteFlagView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362444))
        val flagContainer = c_2.E(this, 2131362445) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362445))
        val inputView = c_2.E(this, 2131362968) as NorriviaPrefixedInputView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362968))
        binding = PhoneInputBinding(this, flagView, flagContainer, inputView, 0)
    }
}
