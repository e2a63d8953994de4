package vector

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** The stack of modifier nodes a tree walk keeps: Compose's MutableVector of nodes. */
typealias NodeVector = MutableVector<Modifier.Node>

/** An empty node stack over [content] (its capacity). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")
fun NodeVector(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content, 0)
