package configapi

/**
 * The remote app config repository as its users see it.
 */
interface RemoteConfigRepositoryApi
