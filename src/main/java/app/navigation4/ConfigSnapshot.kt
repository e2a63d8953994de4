package app.navigation4

/**
 * Saved screen configuration: the latest view state of each kind, keyed by the view state's class
 * name.
 */
data class ConfigSnapshot(
    val viewStates: Map<String, Any> = emptyMap(),
) : UiState
