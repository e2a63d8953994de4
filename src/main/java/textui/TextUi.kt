package textui

import androidx.compose.ui.text.font.FontWeight

/** Turns a list element into its text for a joined string. */
fun interface TextTransform {
    fun transform(element: Any?): CharSequence
}

/** The font weights the shared text uses. */
object Weights {
    @JvmField
    val BOLD: FontWeight = FontWeight.Bold
}

/** A text input's state: its current text. */
class InputState(@JvmField var text: String = "")
