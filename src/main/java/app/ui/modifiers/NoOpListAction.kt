package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

// Default app bar content; ignores its arguments and draws nothing.
internal val NoOpListAction: @Composable (List<Any?>, Modifier) -> Unit = { _, _ -> }
