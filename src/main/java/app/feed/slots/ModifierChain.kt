package app.feed.slots

import androidx.compose.ui.Modifier

/** This modifier followed by [other]. */
internal fun Modifier.r(other: Modifier): Modifier = then(other)
