package fetcher

/** Creates the [DataFetcher] for each [FetchContext] it is asked about. */
interface ResourceFetcher {
    fun createDataFetcher(fetchContext: FetchContext): DataFetcher
}
