package fetcher

import android.content.Context

/** A fetch of the [kind] given that reads from [context]. */
class ContextDataFetcher(val context: Context, val kind: Int) : DataFetcher
