package social

/**
 * Supplies the user's refer-a-friend stats to the refer-a-friend dependencies.
 */
interface StatsProvider
