package io

/**
 * What the refer-a-friend screen shows: LoadingState until the first combined state, then a
 * ReferFriendUiState.
 */
sealed interface ReferFriendState

/** Shown until the first state is combined; matched by equality, so a single instance. */
object LoadingState : ReferFriendState
