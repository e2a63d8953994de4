package com.norrivia.casino.feature.bingo.list.adapter

/**
 * Only holds the bingo list's view types; a bingo game row is the single kind.
 */
internal class BingoListAdapter {

    enum class ViewType : core.list.ViewType {
        BINGO_GAME,
    }
}
