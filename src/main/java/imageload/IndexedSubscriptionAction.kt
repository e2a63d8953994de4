package imageload

import glidecache.DiskCacheSupplier
import support.InstancePool

/**
 * The image engine's decode-job factory: the disk cache provider and the pool that each decode job is built with
 * (app.dispatch5.TaggedDispatcher's create, with this factory as its delegate).
 */
class IndexedSubscriptionAction(val diskCacheProvider: DiskCacheSupplier, val pool: InstancePool)
