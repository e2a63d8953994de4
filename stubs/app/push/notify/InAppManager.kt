// Stand-in for the XtremePush push SDK (not served): the in-app message store and its display queue; processing a
// task keeps its message.
package app.push.notify

import ie.imobile.extremepush.api.model.Message
import java.util.LinkedList

class InAppManager {
    @JvmField
    var messages: ArrayList<Message> = ArrayList()

    @JvmField
    var taskQueue: LinkedList<InAppMessageTask> = LinkedList()

    fun processQueue() {
        while (true) {
            val task = taskQueue.poll() ?: return
            task.run()
        }
    }
}
