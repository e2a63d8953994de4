@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** A layout node's modifier materializer: applies the node's modifiers through the updater. */
typealias d_2 = (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
