package empty.screen

/**
 * Kind of empty-list screen; no kind is named by the compiled code yet.
 */
enum class EmptyScreenType
