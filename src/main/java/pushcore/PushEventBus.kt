package pushcore

import java.util.concurrent.CopyOnWriteArrayList

/** Hands events of the push SDK to the listeners registered for their type. */
class PushEventBus private constructor() {
    private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    fun register(listener: (Any) -> Unit) {
        listeners.add(listener)
    }

    fun unregister(listener: (Any) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: Any) {
        for (listener in listeners) {
            listener(event)
        }
    }

    companion object {
        private val instance = PushEventBus()

        @JvmStatic
        fun getInstance(): PushEventBus = instance
    }
}
