package app.dispatch2

import loadermodel.DataLoader
import loadermodel.LoaderModelCache

/** The URL loader DispatchAdapter's factory builds: it reuses models through the factory's [modelCache]. */
class DelegatingFetcher(@JvmField val modelCache: LoaderModelCache) : DataLoader
