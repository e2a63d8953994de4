package pipeline

/** Names what a [PipelineResolver] resolves. */
interface PipelineKey
