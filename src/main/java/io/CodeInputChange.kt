/*
 * Action carrying the current text of the referral code input.
 */
package io

data class CodeInputChange(val code: String) : ReferFriendAction
