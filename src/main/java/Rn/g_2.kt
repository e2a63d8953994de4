package Rn

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The remembered factories of the option row's selected text: kind 12 gives its font style, any other kind its
 * font weight.
 */
class g_2(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        12 -> FontStyle.Normal
        else -> FontWeight.Bold
    }
}
