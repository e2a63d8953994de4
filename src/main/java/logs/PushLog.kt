package logs

/** The push SDK's log. */
typealias PushLog = pushcore.PushLog
