package ui

import androidx.compose.ui.Modifier

/** The empty modifier a defaulted modifier parameter takes. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}
