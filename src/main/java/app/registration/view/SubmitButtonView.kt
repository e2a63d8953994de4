/*
 * Inflates a submit button and a title text directly into this vertical LinearLayout and exposes
 * them through a ButtonRowBinding; a missing child aborts construction with a NullPointerException
 * naming its resource.
 */
package app.registration.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.ui.binding2.ButtonRowBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaSubmitButton

class SubmitButtonView(context: Context) : LinearLayout(context, null, 0) {
    val binding: ButtonRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.submit_button, this)
        // Required child views; the first missing one fails with its resource name.
        val button = c_2.E(this, 2131363036) as NorriviaSubmitButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363036))
        val titleView = c_2.E(this, 2131363280) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363280))
        // Unlike the scan and identity-provider cards, no padding, background or content
        // description is applied here.
        binding = ButtonRowBinding(this, button, titleView, 0)
        orientation = VERTICAL
    }
}
