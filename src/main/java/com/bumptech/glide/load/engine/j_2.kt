package com.bumptech.glide.load.engine

import glidecache.DiskCacheSupplier
import support.InstancePool

/**
 * One decode job of the image engine, built by its factory (app.dispatch5.TaggedDispatcher.create) from the disk cache
 * provider it reads through and the pool it goes back to.
 */
class j_2(val diskCacheProvider: DiskCacheSupplier, val pool: InstancePool)
