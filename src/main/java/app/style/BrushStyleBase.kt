package app.style

import androidx.compose.ui.graphics.ShaderBrush

/** A text's foreground drawn with a shader brush: the [brush], its [alpha] and the size the shader is made for. */
interface BrushStyleBase {
    val brush: ShaderBrush
    val alpha: Float

    /** The packed size a brush is drawn at before its text is measured: unspecified. */
    val unsetSize: Long
}
