package fetcher

/** What a fetch is made for, handed to [ResourceFetcher.createDataFetcher]. */
interface FetchContext
