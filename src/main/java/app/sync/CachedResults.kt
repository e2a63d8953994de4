package app.sync

/** Whether a cached result (a kotlin.Result, as the REST caches store them) holds a failure. */
internal val Any.isFailure: Boolean
    get() = this is Result<*> && this.isFailure
