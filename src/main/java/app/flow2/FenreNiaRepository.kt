/*
 * Holds the user manager, the SSE client and the shared, insertion-ordered set of pending items.
 */
package app.flow2

import app.consent.UserManager
import app.filters2.SseStreamClient

class FenreNiaRepository(
    val userManager: UserManager,
    val userSseManager: SseStreamClient
) {

    val pendingItems = LinkedHashSet<FenreNiaPendingItem>()

}
