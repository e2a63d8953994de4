package overview

/**
 * An overview screen's state, handed to the screen to restore.
 */
class OverviewState
