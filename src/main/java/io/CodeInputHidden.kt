package io

/**
 * The code form was closed.
 */
object CodeInputHidden : ReferFriendAction
