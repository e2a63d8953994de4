package bingo

/** Bingo data source; [getConfig] is where the bingo backend lives for the user's country. */
interface BingoRepository {
    fun getConfig(): Any?
}
