package util

/**
 * An operation a [surface.SurfaceTracker] waits on; it is known by identity.
 */
class PendingOperation
