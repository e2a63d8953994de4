package app.bingo

/**
 * The bingo rooms data source (REST state plus live stream); BingoRepositoryImpl is the one the
 * app builds, and its callers cast to it for the room flow.
 */
interface BingoRepository
