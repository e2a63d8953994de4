package completion

/** The completion hook that does nothing once a call is done (the account test screen's cookie refresh, kind 3). */
typealias CompletionAction = notificationsync.CompletionAction
