package loadermodel

/** Builds the loader for a model and data type. */
interface MultiLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): DataLoader
}
