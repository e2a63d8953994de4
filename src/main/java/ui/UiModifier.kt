package ui

/** The modifier type of the hand-built composables' parameters. */
typealias UiModifier = androidx.compose.ui.Modifier

/** The alignment type of the hand-built composables' parameters. */
typealias UiAlignment = androidx.compose.ui.Alignment
