/*
 * Dialog header that inflates its binding into itself and shows one image, set either by an XML
 * attribute at inflation or later through setImage.
 */
package com.norrivia.core.fragment.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.norrivia.core.databinding.DialogHeaderBinding
import app.ui3.UiHelpers
import res.R

class DialogHeaderView : FrameLayout {

    private val binding = DialogHeaderBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (attrs != null) {
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.DialogHeaderView, 0, 0)
                .also {
                    // Index 0 is the first attribute of the DialogHeaderView styleable, and the
                    // typed array has to be recycled once it has been read.
                    binding.image.setImageDrawable(it.getDrawable(0))
                    it.recycle()
                }
        }
    }

    fun setImage(drawableRes: Int?) {
        // A null resource hides the whole header, not just the image.
        isVisible = drawableRes != null
        binding.image.setImageDrawable(UiHelpers.resolveDrawableAttr(context, drawableRes))
    }
}
