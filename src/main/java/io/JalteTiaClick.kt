package io

/**
 * Opens the Napoleon licence dialog from the licence alert.
 */
object JalteTiaClick : ReferFriendAction
