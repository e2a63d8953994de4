package pipeline

/** A value passed along a transform pipeline. */
interface PipelineValue
