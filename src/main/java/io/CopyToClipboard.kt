package io

import app.navigation4.ScreenEvent

/**
 * ReferFriendFragment handles this by copying value using its own context.
 */
data class CopyToClipboard(val value: String) : ScreenEvent
