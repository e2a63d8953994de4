package io

/**
 * The code field was cleared: the form starts over, enabled.
 */
object CodeInputCleared : ReferFriendAction
