/*
 * Holds a single EventSubject, created when the companion first initializes and reached as
 * QualeRixHolder.factory.
 */
package qualerix

import events.EventSubject

abstract class QualeRixHolder {

    companion object {
        val factory: EventSubject = EventSubject()
    }
}
