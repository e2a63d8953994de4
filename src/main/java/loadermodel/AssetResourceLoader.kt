/*
 * Holds one of two loading setups, picked by which constructor runs; the fields of the other setup
 * stay null, so code reading them has to handle null.
 */
package loadermodel

import android.content.res.AssetManager
import android.content.res.Resources

/** Loads assets through factory, or resources through the uri loader. */
class AssetResourceLoader private constructor(
    @JvmField val assets: AssetManager?,
    @JvmField val resources: Resources?,
    @JvmField val factory: AssetFetcherFactory?,
    @JvmField val uriLoader: DataLoader?,
) : DataLoader {
    /**
     * Asset setup: resources and uriLoader are left null.
     */
    constructor(assets: AssetManager, prefixLength: Int, factory: AssetFetcherFactory) : this(assets, null, factory, null)

    /**
     * Resource setup: assets and factory are left null.
     */
    constructor(resources: Resources, uriLoader: DataLoader) : this(null, resources, null, uriLoader)
}
