package com.norrivia.casino.feature.bingo.list.adapter

import core.list.ViewType as ListViewType

class BingoListAdapter {

    /**
     * The aliased import avoids clashing with this nested enum, also named ViewType.
     */
    enum class ViewType : ListViewType {
        BINGO_GAME
    }
}
