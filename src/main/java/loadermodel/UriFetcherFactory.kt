package loadermodel

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Builds the fetcher of a content uri. */
interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): DataFetcher<*>
}
