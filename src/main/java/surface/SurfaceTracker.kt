package surface

import util.PendingOperation

/**
 * Tracks the operation a surface is still waiting on; a failed operation clears itself here only
 * while it is still the pending one.
 */
class SurfaceTracker {
    var pendingOperation: PendingOperation? = null
}
