/*
 * A vertical, centred empty-state view that inflates its layout into itself and is filled from an
 * EmptyScreenUiState. bindUiState sets the image from a theme attribute and hides it when that
 * gives no drawable. It hides the title and description when they are absent and sends button
 * clicks to an optional callback.
 */
package com.norrivia.common.view.empty

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.norrivia.common.R
import databinding.EmptyScreenViewBinding
import empty.screen.EmptyScreenUiState
import extensions.resolveDrawableAttrOnly
import views.setTextOrGone

class EmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INT_VALUE = 0
    }

    private val binding: EmptyScreenViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.empty_screen_view, this)
        binding = EmptyScreenViewBinding.bind(this)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        val padding = resources.getDimensionPixelSize(R.dimen.space_3)
        // The first call sets top and bottom padding to space_3 and keeps the sides. The second
        // then sets start and end as well, so all four sides become space_3.
        setPadding(paddingStart, padding, paddingEnd, padding)
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    fun bindUiState(uiState: EmptyScreenUiState, onButtonClick: (() -> Unit)?) =
        with(binding) {
            emptyScreenImage.setImageDrawable(
                context.resolveDrawableAttrOnly(uiState.imageAttr),
            )
            emptyScreenImage.isVisible = emptyScreenImage.drawable != null
            emptyScreenTitle.setTextOrGone(uiState.title)
            emptyScreenDescription.setTextOrGone(uiState.description)
            uiState.buttonLabel.let(saveButton::setTextAndVisibility)
            // The listener is replaced on each bind. With a null callback, a click does nothing.
            saveButton.setOnClickListener {
                onButtonClick?.invoke()
            }
            // Without a tint attribute, the button keeps the background it already had, including
            // one set by an earlier bind.
            uiState.buttonTintColorAttr?.let(saveButton::setButtonBackgroundColorAttr)
        }
}
