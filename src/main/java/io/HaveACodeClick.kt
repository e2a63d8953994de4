/*
 * Action for the have-a-code click, carrying the user's username.
 */
package io

data class HaveACodeClick(val username: String) : ReferFriendAction
