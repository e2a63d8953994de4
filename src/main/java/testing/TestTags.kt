package testing

import androidx.compose.ui.Modifier
import app.testing.withTestTag as appTestTag

/** Tags the element so UI tests can find it by [tag] (the app's test tag). */
fun Modifier.withTestTag(tag: String): Modifier = appTestTag(tag)
