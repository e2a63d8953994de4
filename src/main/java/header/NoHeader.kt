package header

import headerstate.HeaderState

/**
 * No account header: the user is a guest, or nothing has been mapped yet.
 */
object NoHeader : HeaderState
