package glidecache

/** Supplies the disk cache that the image engine's decode jobs read and write (imageload.IndexedSubscriptionAction). */
interface DiskCacheSupplier
