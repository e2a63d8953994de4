package header

import headerstate.HeaderState

/** The account header while the user is still loading: nothing is shown yet. */
object AccountHeaderLoading : HeaderState
