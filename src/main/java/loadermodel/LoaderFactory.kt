package loadermodel

/** Builds a loader with the help of the other registered loaders. */
interface LoaderFactory {
    fun build(v_: MultiLoaderFactory): DataLoader
}
