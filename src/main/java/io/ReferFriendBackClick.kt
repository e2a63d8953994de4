package io

/**
 * Back from the code form or a claim: both are cleared.
 */
object ReferFriendBackClick : ReferFriendAction
