/*
 * Wraps the Compose NorriviaButton in a View built from XML attributes. The constructor reads
 * text, icon, flags and three enum choices from a TypedArray into fields and a MutableState of
 * ButtonUiState. Content themes the button through ThemeProvider.ThemeContent and reads that
 * state. setUiState swaps the state and recreates the composition when the view is attached.
 */
package com.norrivia.ds.component.button

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import resources.DsButtonStyleable
import provider.ThemeProvider
import app.ui.ButtonUiState

class DsButtonView : AbstractComposeView {

    private val uiStateHolder: MutableState<ButtonUiState>

    var backgroundType: DsButtonBackgroundType = DsButtonBackgroundType.ELEVATION
    var variantType: DsButtonVariantType = DsButtonVariantType.PRIMARY
    var sizeType: DsButtonSizeType = DsButtonSizeType.LARGE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        val typedArray = context.obtainStyledAttributes(
            attrs, DsButtonStyleable.styleable, DEFAULT_VALUE, DEFAULT_VALUE.minus(1)
        )

        // Get all attributes
        val text = typedArray.getString(3)
        // -1 marks a missing icon and becomes a null iconId below.
        val iconId = typedArray.getResourceId(
            2, DEFAULT_VALUE.minus(1)
        )
        val isLoading = typedArray.getBoolean(4, false)
        // A button with no enabled attribute starts disabled.
        val isEnabled = typedArray.getBoolean(1, false)

        // Indices 0, 6 and 5 are read. Any value outside the mapped cases keeps the field's
        // initializer, including the -1 default for a missing attribute.
        backgroundType = when (
            typedArray.getInt(
                0,
                DEFAULT_VALUE.minus(1)
            )
        ) {
            0 -> DsButtonBackgroundType.ELEVATION
            1 -> DsButtonBackgroundType.COLOR
            else -> backgroundType
        }

        variantType = when (
            typedArray.getInt(
                6,
                DEFAULT_VALUE.minus(1)
            )
        ) {
            0 -> DsButtonVariantType.PRIMARY
            1 -> DsButtonVariantType.PRIMARY_ALT
            2 -> DsButtonVariantType.SECONDARY
            3 -> DsButtonVariantType.TERTIARY
            else -> variantType
        }

        sizeType = when (
            typedArray.getInt(
                5,
                DEFAULT_VALUE.minus(1)
            )
        ) {
            0 -> DsButtonSizeType.SMALL
            1 -> DsButtonSizeType.MEDIUM
            2 -> DsButtonSizeType.LARGE
            else -> sizeType
        }
        // Recycled only after every read, since a TypedArray must not be read after recycle.
        typedArray.recycle()

        // Kept in MutableState so Content recomposes when setUiState assigns a new value.
        uiStateHolder = mutableStateOf(
            ButtonUiState(
                text = text.orEmpty(),
                iconId = iconId.takeUnless { it == DEFAULT_VALUE.minus(1) },
                isEnabled = isEnabled,
                isLoading = isLoading
            )
        )
    }

    @Composable
    override fun Content() {
        ThemeProvider.ThemeContent {
            NorriviaButton(
                uiState = uiStateHolder.value,
                backgroundType = backgroundType,
                variantType = variantType,
                sizeType = sizeType
            )
        }
    }

    fun setUiState(uiState: ButtonUiState) {
        uiStateHolder.value = uiState

        // createComposition needs an attached window, so a detached view skips it.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    companion object {

        /**
         * DEFAULT_VALUE.minus(1) gives -1, the missing-value marker for the icon and enum reads.
         */
        const val DEFAULT_VALUE = 0
    }
}
