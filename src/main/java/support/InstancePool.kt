package support

/** A pool of reusable instances, such as the image engine's decode jobs (imageload.IndexedSubscriptionAction). */
interface InstancePool
