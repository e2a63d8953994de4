// Stand-ins for library internals that ActionRunnable's cases name and no served jar makes public: Guava's
// future-callback references (case 1), WorkManager's Worker future (16), XtremePush's in-app popup (19, vendor SDK),
// a view state machine (20), Compose's hover replay in AndroidComposeView (26), LiveData's posted value (27),
// Glide's lifecycle registration (28) and its active-resource reference queue (the default case).
package app.tasks

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.work.ListenableWorker
import androidx.work.Worker
import com.google.common.util.concurrent.SettableFuture
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** References a future callback keeps until it has run; the run clears them. */
class CallbackRefs(@JvmField var games: Any?, @JvmField var item: Any?)

/** A worker and the future its result goes to. */
class WorkerRun(@JvmField val worker: Worker, @JvmField val e: SettableFuture<ListenableWorker.Result>)

/** An in-app message popup and its dialog. */
class PopupHolder(@JvmField val e: Dialog)

/** Something with numbered states. */
fun interface StateController {
    fun setState(state: Int)
}

/** A view that replays its last pointer event (S1, at time T1) as a hover or move through D. */
abstract class HoverReplayView(context: Context) : View(context) {
    @JvmField var S1: MotionEvent? = null
    @JvmField var T1: Long = 0L
    abstract fun D(event: MotionEvent, action: Int, time: Long, forceHover: Boolean)
}

/** A value posted from any thread: f holds it under lock a until j delivers it; k marks none pending. */
class PendingValuePost(private val deliver: (Any?) -> Unit) {
    @JvmField val a = Any()
    @JvmField var f: Any? = k

    fun j(value: Any?) = deliver(value)

    companion object {
        @JvmField val k = Any()
    }
}

/** Listeners of a lifecycle; c adds one. */
class LifecycleListeners {
    @JvmField val listeners: MutableSet<Any> = java.util.Collections.synchronizedSet(mutableSetOf())
    fun c(listener: Any) { listeners.add(listener) }
}

/** A listener that adds itself to lifecycle c. */
class LifecycleListenerAdd(@JvmField val c: LifecycleListeners)

/** A weak reference to an active resource, queued once the resource is collected. */
class ResourceReference(@JvmField val key: Any, resource: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(resource, queue)

/** Active resources: references whose resource was collected are dropped by cleanup. */
class TransitionState {
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField val active: MutableMap<Any, ResourceReference> = java.util.concurrent.ConcurrentHashMap()

    fun cleanup(ref: ResourceReference) { active.remove(ref.key, ref) }
}

/** An XtremePush request task that is its own response listener; execute sends its request with the callback. */
abstract class ContextCallbackTask(context: Context) : app.push.ContextTask(context), app.push.ResponseListener {
    abstract fun execute(context: Context, callback: okhttp3.Callback)
}
