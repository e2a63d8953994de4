/*
 * Hands out a data fetcher backed by a context, and starts an advertising-ID lookup with a
 * follow-up task scheduled 20 seconds later. Every constructor keeps a context, and one of them
 * also builds a connectivity flow fed by NetworkStatusCollector.
 */
package network

import adid.AdvertisingIdExecutors
import adid.AdvertisingIdLookup
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.core.concurrency.DispatcherProvider
import fetcher.ContextDataFetcher
import fetcher.DataFetcher
import fetcher.FetchContext
import fetcher.ResourceFetcher
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import app.tasks.TaggedTask
import java.util.concurrent.TimeUnit

class AdvertisingIdInfoProvider : ConnectivityObserver, ResourceFetcher, CallbackToFutureAdapter.Resolver<Any?> {
    val context: Context

    constructor(context: Context, flag: Boolean) {
        this.context = context
    }

    constructor(context: Context, dispatcherProvider: DispatcherProvider) {
        this.context = context
        // The connectivity flow is built here but its result is not kept.
        channelFlow<Boolean> {
            NetworkStatusCollector(this@AdvertisingIdInfoProvider).collect(this)
        }.flowOn(dispatcherProvider.io).conflate()
    }

    constructor(context: Context) {
        // Storing the application context means this object does not keep the passed context, such
        // as an activity, alive.
        this.context = context.applicationContext
    }

    override fun createDataFetcher(fetchContext: FetchContext): DataFetcher {
        return ContextDataFetcher(context, 1)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = AdvertisingIdExecutors.executor.submit(AdvertisingIdLookup(context, 0, completer))
        // The TaggedTask gets the lookup's future, the value 29 and the same completer, and runs
        // on a scheduler separate from the lookup executor.
        AdvertisingIdExecutors.scheduler.schedule(TaggedTask(future, 29, completer), 20L, TimeUnit.SECONDS)
        // CallbackToFutureAdapter uses the returned string as the debug label of the future it
        // builds.
        return "getAdvertisingIdInfo"
    }
}
