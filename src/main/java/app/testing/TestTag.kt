package app.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element so UI tests can find it by [tag]. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
