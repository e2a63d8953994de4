package app.home.events

// HomeUiState constructor, adapted to a suspend function of the app bar and content states.
internal object HomeStateConstructorRef {
    /**
     * A plain constructor reference fits this suspend function type, so it can be passed wherever
     * a suspend combiner is expected.
     */
    val CONSTRUCTOR: suspend (HomeAppBarUiState, SectionsHolder) -> HomeUiState = ::HomeUiState
}
