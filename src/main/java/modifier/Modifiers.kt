package modifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A node of a modifier chain. */
typealias ModifierNode = Modifier.Node

/** A UI modifier chain. */
typealias UiModifier = Modifier

/** The empty modifier chain. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

/** The alignments the shared composables place their children with. */
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart
}
