package font

import androidx.compose.ui.text.font.FontWeight

/** The text weights the licence agreement rows name: [STRONG] is the bold weight of an emphasised line. */
object TextWeight {
    @JvmField
    val STRONG: FontWeight = FontWeight.Bold
}
