package io

import app.navigation4.ScreenEvent

/**
 * ReferFriendFragment handles this by copying value using its own context.
 */
data class CopyToClipboard(val value: String) : ScreenEvent
{
    /**
     * The action the view model takes under the same name: the claim result shown is done with,
     * so the pending claim is dropped.
     */
    companion object : ReferFriendAction
}
