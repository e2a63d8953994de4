package app.dramero

import app.prisatia.feed.JackpotFeed
import jackpot.domain.JackpotDetails

/** Maps a jackpot feed to the details of its jackpots (those with games), as [JackpotItemMapper] does. */
interface PushState {
    fun mapPrisatia(jackpotFeed: JackpotFeed): ArrayList<JackpotDetails>
}
