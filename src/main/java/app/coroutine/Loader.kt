package app.coroutine

/**
 * A suspending load by [text] (null for the default), as the compiled frame [ContinuationState] resumes it; the
 * outcome is what the load gives back.
 */
interface Loader {
    suspend fun load(text: String?): Any?
}
