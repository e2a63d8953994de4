package app.base

/** The top layer of a feed slot: shown when [isVisible], with its [payload] (which may be null). */
data class PayloadState(val isVisible: Boolean, val payload: Any?)
