package io

/**
 * Actions the refer-a-friend screen sends to its view model.
 */
sealed interface ReferFriendAction
