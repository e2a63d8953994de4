package C0

import androidx.compose.ui.Modifier

/** The empty modifier, where a chain starts. */
object i_2 {
    @JvmField
    val a: Modifier = Modifier
}
