package loadermodel

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

/** Builds the fetcher of an asset path. */
interface AssetFetcherFactory {
    fun buildAssetFetcher(assetManager: AssetManager, str: String): DataFetcher<*>
}
