package providers

/** Hands out one instance, made on first use ([lazyInstance]); RequestSupplier's other variants read it. */
class LazyProvider(val lazyInstance: Lazy<Any>)
