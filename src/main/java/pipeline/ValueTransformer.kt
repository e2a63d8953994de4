package pipeline

/** One step of a pipeline: maps a value to the next one. */
fun interface ValueTransformer {
    fun transform(value: PipelineValue): PipelineValue
}
