package app.coroutines.continuations

/*
 * The suspending calls the compiled continuation frames of this package resume (each frame calls its owner again
 * with itself, and wraps a finished outcome as a result): a page by its index and size, or a request by its key.
 */

/** Fetches one page ([PagedResultFetcherContinuation]). */
interface PagedResultFetcher {
    suspend fun fetch(page: Int, size: Int): Any?
}

/** Loads one page ([PagedResultLoaderContinuation]). */
interface PagedResultLoader {
    suspend fun load(page: Int, size: Int): Any?
}

/** Queries one page ([PagedResultQueryContinuation]). */
interface PagedResultQuery {
    suspend fun query(page: Int, size: Int): Any?
}

/** Reads one page ([PagedResultReaderContinuation]). */
interface PagedResultReader {
    suspend fun read(page: Int, size: Int): Any?
}

/** Sends one request by its key (null for the default, [ResultRequestContinuation]). */
interface ResultRequest {
    suspend fun request(key: String?): Any?
}
