package app.freetoplay

import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData

/** The game the screen opens is described by the screen's own args (target url and headers). */
internal val FreeToPlayArgsData.gameArgsData: FreeToPlayArgsData
    get() = this
