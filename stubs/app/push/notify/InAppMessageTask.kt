// Stand-in for the XtremePush push SDK (not served): an in-app message waiting in the store's queue.
package app.push.notify

import ie.imobile.extremepush.api.model.Message

class InAppMessageTask(private val store: InAppManager, private val message: Message) {
    fun run() {
        store.messages.add(message)
    }
}
