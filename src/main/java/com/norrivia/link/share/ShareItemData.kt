package com.norrivia.link.share

/**
 * Something the user can share (a game, a refer-a-friend invite); its fields make up the shared
 * link's data.
 */
interface ShareItemData
