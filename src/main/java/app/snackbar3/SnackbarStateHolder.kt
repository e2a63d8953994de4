package app.snackbar3

import events.EventSubject

/**
 * Each holder gets its own hostState subject, so events are not shared between instances.
 */
class SnackbarStateHolder {
    val hostState = EventSubject.create()
}
