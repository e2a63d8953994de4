package app.ui.modifiers

import C0.l_2
import androidx.compose.runtime.Composable

// Default app bar content; ignores its arguments and draws nothing.
internal val NoOpListAction: @Composable (List<Any?>, l_2) -> Unit = { _, _ -> }
