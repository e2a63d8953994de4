package camera

/**
 * What an in-app camera session reports to: the screen's presenter hands itself to the session
 * it opens.
 */
interface CameraCallbacks
