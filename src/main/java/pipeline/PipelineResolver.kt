package pipeline

/** Resolves a key to its current value. */
fun interface PipelineResolver {
    fun resolve(key: PipelineKey): Any?
}
