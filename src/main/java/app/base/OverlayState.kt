package app.base

import app.content.SlotContent

/** The overlay layer of a feed slot: shown when [isVisible] and [content] is set. */
data class OverlayState(val isVisible: Boolean, val content: SlotContent?)
