// Stand-in for Glide's SourceGenerator (package-private in the served glide 4.16.0 jar), with the state
// TaggedDispatcher's data-callback kind reads and writes: the load in flight, its original key, the
// data waiting for the disk cache, the decode helper's cache strategy and the fetcher-ready callback.
package com.bumptech.glide.load.engine

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader

/** A source generator: [a] its decode helper, [b] the callback it reports fetched data to. */
class D_2(@JvmField val a: Helper, @JvmField val b: Callback) {
    /** Data fetched and waiting to be written to the disk cache. */
    @JvmField
    var e: Any? = null

    /** The load in flight. */
    @JvmField
    var f: ModelLoader.LoadData<*>? = null

    /** The original key of the load in flight. */
    @JvmField
    var g: Key? = null

    /** Glide's DecodeHelper as the generator reads it: the disk cache strategy of the request. */
    class Helper(@JvmField val p: CacheStrategy)

    /** The request's disk cache strategy; [c] says whether data from a source is cached. */
    class CacheStrategy(private val strategy: DiskCacheStrategy) {
        fun c(source: DataSource): Boolean = strategy.isDataCacheable(source)
    }

    /** DataFetcherGenerator.FetcherReadyCallback: reschedule to write the cache ([b]), fetch failed ([f]), fetch done ([g]). */
    interface Callback {
        fun b()

        fun f(key: Key?, e: Exception, fetcher: DataFetcher<*>, source: DataSource)

        fun g(key: Key?, data: Any?, fetcher: DataFetcher<*>, source: DataSource, originalKey: Key?)
    }
}
