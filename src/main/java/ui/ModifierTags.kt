package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag], which UI tests find it by. */
fun Modifier.withTag(tag: String): Modifier = testTag(tag)
