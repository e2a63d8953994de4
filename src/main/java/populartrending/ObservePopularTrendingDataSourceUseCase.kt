package populartrending

/**
 * The popular/trending games data-source use case the DI hands to the games sections; no caller
 * reads a member of it.
 */
class ObservePopularTrendingDataSourceUseCase
