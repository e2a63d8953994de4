package flows

/** What applyFlowAction does to a flow, by [kind]: 0 starts it with the empty result. */
class FlowAction(val kind: Int)
