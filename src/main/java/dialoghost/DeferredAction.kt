package dialoghost

/** An action kept for later, posted to a screen's event queue; [kind] tells what to do with [data]. */
data class DeferredAction(
    val kind: Int,
    val data: Any?,
)
