package fetcher

/** One fetch of data, as a [ResourceFetcher] creates it. */
interface DataFetcher
