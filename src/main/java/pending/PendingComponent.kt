package pending

import callbacks.PendingCallback
import components.Component
import java.util.LinkedList

/**
 * A component whose data arrives later: callbacks wait in [cache] until [lastData] is set, and
 * [decoder] is the source that still has to deliver it.
 */
class PendingComponent {
    var lastData: Component? = null
    val cache: LinkedList<PendingCallback> = LinkedList()
    var decoder: Any? = null
}
