package binding

import pipeline.PipelineValue

/** A value resolved for [owner]; [resolved] is null until it is resolved. */
class BoundValue : PipelineValue {
    @JvmField
    var owner: BindingSource? = null

    @JvmField
    var resolved: Any? = null
}
