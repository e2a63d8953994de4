/*
 * Action to open the terms page, carrying its wiki URL and title.
 */
package io

data class TermsAndConditionsClick(
    val wikiUrl: String,
    val title: String,
) : ReferFriendAction
