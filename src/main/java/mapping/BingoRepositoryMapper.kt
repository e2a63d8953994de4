package mapping

import bingodata.BingoData
import com.google.gson.Gson

/** The bingo repository's mapper: a fetched bingo state, as the lobby's data (its games). */
class BingoRepositoryMapper(private val gson: Gson) {
    fun map(state: Any?): BingoData = gson.fromJson(gson.toJsonTree(state), BingoData::class.java)
}
