package app.datascreen.model

/**
 * A data screen's content: the data last loaded and whether a refresh is running.
 */
data class DataScreenState(
    val data: Any? = null,
    val isRefreshing: Boolean = false,
) {
    companion object {
        /**
         * A copy with [data] and [isRefreshing] in place of the state's own; a field whose bit
         * is set in [mask] (1 for data, 2 for isRefreshing) keeps the state's value.
         */
        fun copyWithDefaults(state: DataScreenState, data: Any?, isRefreshing: Boolean, mask: Int): DataScreenState =
            state.copy(
                data = if (mask and 1 != 0) state.data else data,
                isRefreshing = if (mask and 2 != 0) state.isRefreshing else isRefreshing,
            )
    }
}
