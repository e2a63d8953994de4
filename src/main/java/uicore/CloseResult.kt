package uicore

/** How a screen was closed: the [data] it hands back and whether it ended in success. */
data class CloseResult(
    val data: Any?,
    val isSuccess: Boolean,
)
