/*
 * The two row kinds in the inbox list: section titles and messages.
 */
package com.norrivia.user.feature.inbox.adapter

import core.list.ViewType

internal enum class `UserInboxListAdapter$ViewType` : ViewType {

    SECTION_TITLE,
    MESSAGE;
}
