package badgeui

import com.norrivia.ds.component.badge.DsBadgeStyle

/** A text badge: its text and the style its colours follow. */
data class BadgeData(
    val text: String,
    val style: DsBadgeStyle,
)
