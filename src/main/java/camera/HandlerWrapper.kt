package camera

/**
 * The handler a capture session's callbacks run on below API 28: the same holder the session
 * wrapper (SwitchingHandler kind 8) reads it from.
 */
typealias HandlerWrapper = camerasession.CaptureSessionParams
