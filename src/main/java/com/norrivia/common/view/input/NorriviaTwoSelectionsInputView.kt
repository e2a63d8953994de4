/*
 * Text input with a second text line, built on BaseTextInputView. The constructor inflates the
 * layout, looks up six children and fails fast on any missing one. It hands five of them to the
 * base class through the overridden view properties, then runs the base setup calls. secondText
 * writes the second line and recolours the hint from both texts.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.norrivia.common.view.R
import textinput.BaseTextInputView
import viewbinding.TwoSelectionsInputBinding

class NorriviaTwoSelectionsInputView(context: Context, attrs: AttributeSet? = null) :
    BaseTextInputView(context, attrs, 0) {

    private val binding: TwoSelectionsInputBinding

    override val inputHintView: TextView
    override val inputErrorTextView: TextView
    override val inputEditText: EditText
    override val inputTextIcon: ImageView
    override val inputTextContainer: MotionLayout

    init {
        inflate(context, R.layout.view_norrivia_two_selections_input, this)

        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these IDs fails when the view is constructed.
        val etInput = findViewById<EditText>(R.id.etInput)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.etInput))
        val tvErrorMessage = findViewById<TextView>(R.id.tvErrorMessage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvErrorMessage))
        val tvHint = findViewById<TextView>(R.id.tvHint)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvHint))
        val clContainer = findViewById<MotionLayout>(R.id.clContainer)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.clContainer))
        val ivIcon = findViewById<ImageView>(R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val tvExtraText = findViewById<TextView>(R.id.tvExtraText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvExtraText))

        binding = TwoSelectionsInputBinding(
            this,
            etInput,
            tvErrorMessage,
            tvHint,
            clContainer,
            ivIcon,
            tvExtraText,
        )
        // The overrides are assigned before initDcView and performInitializationSetup run below,
        // so anything those calls read through them is already set.
        inputHintView = tvHint
        inputErrorTextView = tvErrorMessage
        inputEditText = etInput
        inputTextIcon = ivIcon
        inputTextContainer = clContainer

        initDcView(attrs, 0)
        performInitializationSetup()
        // The second line starts in the collapsed hint color, and the secondText setter never
        // changes its color afterwards.
        tvExtraText.setTextColor(collapsedHintTextColor)
    }

    var secondText: CharSequence?
        get() = binding.tvExtraText.text
        set(value) {
            with(binding.tvExtraText) {
                this.text = value
                if (value != null) {
                    // A non-null value jumps the MotionLayout to progress 1.0. Setting null leaves
                    // progress where it was, so clearing the text does not move it back.
                    inputTextContainer.progress = 1.0f
                }

                val primaryText = this@NorriviaTwoSelectionsInputView.text
                // The hint takes the expanded color only when both texts are null or blank. For
                // example, primary "" with second " " stays expanded, while second "A" switches it
                // to collapsed.
                if (primaryText.isNullOrBlank() && value.isNullOrBlank()) {
                    inputHintView.setTextColor(expandedHintTextColor)
                } else {
                    inputHintView.setTextColor(collapsedHintTextColor)
                }
            }
        }

    override val useLayoutTransition: Boolean get() = false
}
