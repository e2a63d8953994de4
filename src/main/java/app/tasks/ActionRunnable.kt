/*
 * Runs one of many unrelated small actions, chosen by the integer kind fixed at construction,
 * against the target object. run() casts the target to the type that kind expects, so a target of
 * the wrong type throws ClassCastException. Some kinds reschedule this same runnable: kind 11
 * reposts itself on a handler after a delay read from shared receiver state, kind 18 reposts
 * itself each animation frame until its scroll ramp ends, and kind 21 resubmits itself to the
 * executor when a task throws. Kinds 11 and 12 read and change static fields of
 * BeaconLocationReceiver, so instances share that state. Any kind above 28 falls to the else
 * branch, which blocks draining a reference queue until interrupted.
 */
package app.tasks

import app.adapter.TaggedHandler
import app.ui3.UiHelpers
import app.exclusion.InboxCallbackHandler
import app.pager.BaseTabFragment
import app.pager.ContentFragmentAdapter
import app.push.ConnectionManager
import app.push.ContextTask
import app.push.PushApi
import app.push.SessionTagsTask
import app.push.TagStore
import app.push.notify.Logger2
import beacon.service.AndroidApiCompat
import beacon.service.BeaconRegion
import beacon.service.BeaconServiceController
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.fragment.modal.ModalNavigationStackFragment
import ie.imobile.extremepush.beacons.BeaconLocationReceiver
import ie.imobile.extremepush.beacons.BeaconLocationService
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.Camera
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.work.Worker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputLayout
import com.otaliastudios.cameraview.gesture.Gesture
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable that performs one of several small actions, selected by [kind], on [target].
 */
public class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : java.lang.Runnable {

   override fun run() {
    when(kind) {
      // Passing true lets the future interrupt its thread if the task has already started running.
      0 -> { (target as java.util.concurrent.Future<*>).cancel(true) }
      // Clears both references held by the holder, so the objects they point to are no longer
      // reachable through it.
      1 -> { (target as CallbackRefs).apply { games = null; item = null; } }
      2 -> { (target as BaseCardOverlayFragment<*, *>).navigateBack() }
      // trySetException succeeds only if the task has not already been completed, so the warning
      // is logged only when this timeout wins over a real response.
      3 -> { val o: IOException = IOException("TIMEOUT"); val r: TaskCompletionSource<*> = (target as TaskCompletionSource<*>); if(r.trySetException(o)) { Log.w("Rpc", "No response") } }
      4 -> { (target as ModalNavigationStackFragment).behavior.state = 5 }
      // A null pager makes this step a no-op; otherwise the offscreen page limit becomes 1.
      5 -> { (target as BaseTabFragment).let { if (it.viewPager != null) { it.viewPager?.setOffscreenPageLimit(1)} } }
      // The deferred flag is cleared before the removal call, so removal runs with the adapter
      // already out of its deferred state.
      6 -> { (target as ContentFragmentAdapter).isDeferred = false; (target as ContentFragmentAdapter).removeStaleFragments() }
      7 -> {
         (target as NotificationCancelRequest).let { t2 ->
            t2.availability.javaClass
            val context: Context = t2.context
            // getAndSet(true) lets only the first run cancel: it flips the shared flag and
            // proceeds, while every later run sees true and skips, for as long as the flag stays
            // set.
            if (!PlayServicesUtil.notificationsCancelled.getAndSet(true)) {
               try {
                  // A null NotificationManager just skips the cancel.
                  val systemService = context.getSystemService("notification") as NotificationManager?
                  systemService?.cancel(10436)
               } catch (e: SecurityException) {
                  // The exception is logged and swallowed, and the flag stays true, so no later
                  // run retries the cancel.
                  Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e)
               }
            }
         }
      }
      8 -> { (target as ApiConnection).process() }
      // The inbox handler's target must be an ApiConnection; its client is disconnected with a
      // message naming the client's runtime class.
      9 -> { val inbox: InboxCallbackHandler = (target as InboxCallbackHandler); val target2: ApiConnection = (inbox.target as ApiConnection); target2.client.disconnect("${target2.client.javaClass.name} disconnecting because it was signed out.") }
      // Reports failure to the relay's listener with a new ConnectionResult built from code 4.
      10 -> { (target as ConnectionFailureRelay).let { relay -> relay.listener.onConnectionFailed(ConnectionResult(4)) } }
      11 -> {
         (target as BeaconLocationReceiver).let { br ->
            try {
               BeaconLocationReceiver.e()
               BeaconLocationReceiver.o = System.currentTimeMillis()
               // When g equals i, g is switched to j and a BLE scan may start; in every other case
               // the static g() and the instance d() run instead.
               if (BeaconLocationReceiver.g == BeaconLocationReceiver.i) {
                  BeaconLocationReceiver.g = BeaconLocationReceiver.j
                  if (!BeaconLocationReceiver.m.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) { Logger2.debug("BeaconLocationReceiver", "BLE is not supported.") }
                  else {
                     // The scan starts only when b is non-null and non-empty and a scanner exists;
                     // otherwise this pass schedules nothing beyond the repost below.
                     if (BeaconLocationReceiver.b != null && BeaconLocationReceiver.b?.size!! > 0 && BeaconLocationReceiver.e.bluetoothLeScanner != null) {
                        AndroidApiCompat.startBleScan(BeaconLocationReceiver.e.bluetoothLeScanner, BeaconLocationReceiver.b!!, BeaconLocationReceiver.c, BeaconLocationReceiver.d)
                     }
                  }
               }

               else {
                  BeaconLocationReceiver.g()
                  br.d()
               }
            }
            catch (e: SecurityException) {
               Logger2.debug("BeaconLocationReceiver", e.message)
               // The repost below reads g, so setting it to h here also changes the next delay.
               BeaconLocationReceiver.g = BeaconLocationReceiver.h
            }
            catch (nx: NullPointerException) { Logger2.error("BeaconLocationReceiver", nx.message) }
            catch (px: Exception) { Logger2.debug("BeaconLocationReceiver", px.message) }
            // Runs after every branch and every caught exception, so the runnable keeps
            // rescheduling itself on l with g as the delay in milliseconds.
            BeaconLocationReceiver.l.postDelayed(this, BeaconLocationReceiver.g.toLong())
         }
      }
      12 ->  {

         // Commands are polled from the singleton's queue, while the bound check and the service
         // come from the target.
         val inst: BeaconServiceController = BeaconServiceController.getInstance()
         (target as BeaconServiceController).let { bsc ->

            if(bsc.isBound) {

               // Drains every queued command in FIFO order; a null poll just re-checks the loop
               // condition.
               while (!(inst.commandQueue as LinkedList<Pair<Int, Any>>).isEmpty()) {
                  val n: Pair<Int, Any> = (inst.commandQueue as LinkedList<Pair<Int, Any>>).poll() ?: continue
                  // The pair's first value picks the command: 0 registers the region's UUID, 1
                  // removes it, and 2 and 3 only reach the service below API 26.
                  when (n.first) {
                     0 -> {
                        // From API 26 on, regions are tracked in the receiver's static state
                        // rather than sent to the bound service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                           var rx: BeaconLocationReceiver = BeaconLocationReceiver.a()
                           var u: String = (n.second as BeaconRegion).uuid

                           rx.javaClass
                           try {
                              // UUIDs are stored uppercase, so one region given in different
                              // letter case is added once, and b is rebuilt only when the set
                              // changes; any exception is silently dropped.
                              if (!BeaconLocationReceiver.n.contains(u.uppercase())) {
                                 BeaconLocationReceiver.n.add(u.uppercase())
                                 BeaconLocationReceiver.b = BeaconLocationReceiver.b()
                              }
                           } catch (e: Exception) {
                           }

                        }

                        else { (bsc.service as BeaconLocationService).a((n.second as BeaconRegion)) }
                     }

                     1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                           var rx: BeaconLocationReceiver = BeaconLocationReceiver.a()
                           var u: String = (n.second as BeaconRegion).uuid

                           rx.javaClass
                           try {
                              // b is rebuilt only if the uppercase UUID was present.
                              if (BeaconLocationReceiver.n.contains(u.uppercase())) {
                                 BeaconLocationReceiver.n.remove(u.uppercase())
                                 BeaconLocationReceiver.b = BeaconLocationReceiver.b()
                              }
                              // A null list on the receiver is treated as empty.
                              val internalList: Collection<BeaconRegion> = (rx.a ?: ArrayList<BeaconRegion>()) as Collection<BeaconRegion>
                              //remove the region from the receiver's list
                              for (next in ArrayList(internalList)) {
                                 if (next.uuid == u) {
                                    rx.a.remove(next)
                                 }
                              }
                              //remove the region from the keys of the receiver's map
                              for (region in ArrayList(BeaconLocationReceiver.q.keys as Set<BeaconRegion>)) {
                                 if (region.uuid == u) {
                                    BeaconLocationReceiver.q.remove(region)
                                 }
                              }
                           }
                           catch (e: Exception) {}
                        }
                        else { (bsc.service as BeaconLocationService).d((n.second as BeaconRegion)) }
                     }

                     // From API 26 on, commands 2 and 3 do nothing; only older devices forward
                     // them to the service.
                     2 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        }

                        else { (bsc.service as BeaconLocationService).b() }
                     }

                     3 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        }

                        else { (bsc.service as BeaconLocationService).c() }
                     }
                  }
               }
            }
            else { Logger2.debug("BeaconServiceController", "Beacon Service is not bound") }
         }
      }
      13 ->  {

         // Runs queued tasks one at a time while the queue is non-empty and the target is ready;
         // an interrupt during take() is logged and the loop re-checks.
         while(!ConnectionManager.getInstance().requestQueue.isEmpty()
            && (target as ConnectionManager).ready) {
            try { (ConnectionManager.getInstance().requestQueue.take() as ContextTask).run() }
            catch (ix: InterruptedException) { Logger2.debug("ConnectionManager", "Error retrieving task in mQueue") }
         }
      }
      14 ->  {
         val sessionTags: SessionTagsTask = (target as SessionTagsTask)
         // Only when the state flag is false are the tags passed to the owner's init callback,
         // after which the loaded flag is cleared.
         if(!(sessionTags.state as Boolean)) {
            (sessionTags.owner as ConnectionManager).initCallback.onResult((sessionTags.payload as List<String>))
            TagStore.tagsLoaded = false
         }
      }
      15 -> {
         (target as ContextCallbackTask).let { tt ->
            val context: Context? = (tt.contextRef as WeakReference<*>).get() as Context?
            if (context != null) tt.execute(context, TaggedHandler(context, tt))
         }
      }
      // Whatever doWork returns goes to set on w.e, and any Throwable it throws goes to
      // setException instead.
      16 ->  { (target as WorkerRun).let { w -> try { w.e.set(w.worker.doWork()) } catch(ex: Throwable) { w.e.setException(ex)  } } }
      // The end icon must exist, since !! throws if the layout has none; after the click,
      // drawables jump to their current state with no transition.
      17 -> { (target as TextInputLayout).let { til -> til.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)!!.let {
         view -> view.performClick()
         view.jumpDrawablesToCurrentState() } }
      }
      18 -> {
         (target as AutoScroller).let { autoScroller ->
            if (autoScroller.animating) {
               val ramp = autoScroller.scroller
               // A pending reset restarts the ramp at the current animation time with no stop time
               // and a stop value of 0.5.
               if (autoScroller.needsReset) {
                  autoScroller.needsReset = false
                  ramp.javaClass
                  val start: Long = AnimationUtils.currentAnimationTimeMillis()
                  ramp.startTime = start
                  ramp.stopTime = -1L
                  ramp.lastDeltaTime = start
                  ramp.stopValue = 0.5f
               }
               // Ends when a stop time is set and its ramp-down period has passed, or when
               // shouldAnimate is false. Example: stopTime 1000 and rampDownDuration 500 end the
               // loop on the first frame after 1500.
               if ((ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration.toLong()) || !autoScroller.shouldAnimate()) {
                  autoScroller.animating = false
               }
               else {
                  val view = autoScroller.target
                  // The cancel event is sent only once, guarded by needsCancel, before scrolling
                  // begins.
                  if (autoScroller.needsCancel) {
                     autoScroller.needsCancel = false
                     val now: Long = SystemClock.uptimeMillis()
                     val cancel: MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                     view.onTouchEvent(cancel)
                     cancel.recycle()
                  }
                  if (ramp.lastDeltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                  val now: Long = AnimationUtils.currentAnimationTimeMillis()
                  val value: Float = ramp.valueAt(now)
                  val dt: Long = now - ramp.lastDeltaTime
                  ramp.lastDeltaTime = now
                  // The factor 4v − 4v² is 0 at v 0 and 1 and peaks at 1 when v is 0.5. Example: v
                  // 0.5, dt 16 and velocity 2 give 16 × 1 × 2 = 32; toInt truncates toward zero.
                  val delta: Int = (dt * (value * 4f + -4f * value * value) * ramp.velocity).toInt()
                  autoScroller.list.scrollListBy(delta)
                  // Reposts itself for the next frame until the stop check above ends the loop.
                  view.postOnAnimation(this)
               }
            }
         }
      }
      19 -> { (target as PopupHolder).e.dismiss() }
      20 -> { (target as StateController).setState(0) }
      21 -> {
         val runner: TaskRunner = (target as TaskRunner)
         while (true) {
            // The next task is picked under the runner's lock but run outside it; a null task ends
            // this loop.
            val task: Task = synchronized(runner) { runner.nextTask() } ?: return
            val queue: TaskQueue = task.queue!!
            // Timing and logging run only at FINE level; otherwise startNs is -1 and is never
            // read.
            val logsEnabled: Boolean = TaskRunner.logger.isLoggable(Level.FINE)
            val startNs: Long
            if (logsEnabled) {
               queue.runner.backend.javaClass
               startNs = System.nanoTime()
               UiHelpers.log(task, queue, "starting")
            } else {
               startNs = -1L
            }
            try { TaskRunner.runTask(runner, task) }
            catch (x: Throwable) {
               // The inner try lets the failure be logged after the resubmission; the original
               // throwable, or one thrown by execute, is rethrown and ends this thread's loop.
               try {
                  // let another thread keep serving tasks before the failure propagates
                  (runner.backend.executor as ThreadPoolExecutor).execute(this)
                  throw x
               } catch (failure: Throwable) {
                  if (logsEnabled) {
                     UiHelpers.log(task, queue, "failed a run in " + UiHelpers.formatDuration(System.nanoTime() - startNs))
                  }
                  throw failure
               }
            }
            if (logsEnabled) {
               UiHelpers.log(task, queue, "finished run in " + UiHelpers.formatDuration(System.nanoTime() - startNs))
            }
         }
      }
      // Reports the end of a focus gesture with false as the result flag, using the gesture and
      // point from the triple.
      22 -> { val p: ObjectTriple = (target as ObjectTriple); (p.third as CameraEngine).callback.onFocusEnd(p.first as Gesture, false, p.second as PointF) }
      23 -> {
         (target as FocusResetTask).let {
            cs -> val engine: CameraEngine = ((cs.holder.third as CameraEngine))
               // Cancels any running autofocus, then clears focus and metering areas only where
               // the device reports support for at least one, reapplies the focus mode and writes
               // the parameters back.
               engine.camera.cancelAutoFocus()
            val parameters = engine.camera.parameters
            val max: Int = parameters.maxNumFocusAreas
            val mma: Int = parameters.maxNumMeteringAreas
            if(max > 0) { parameters.focusAreas = null }
            if(mma > 0) { parameters.meteringAreas = null }
            engine.applyFocusMode(parameters)
            engine.camera.parameters = parameters }
      }
      24 -> {
         (target as CameraEngine).let {
            val params: Camera.Parameters = it.camera.parameters
            // Reads the current parameters, lets the engine apply its location to them, and writes
            // them back in one call.
            it.applyLocation(params)
            it.camera.setParameters(params)
         }
      }
      25 -> {
         // The triple's third slot must be a BonusContinuation; a two-step sequence of an engine
         // action and then a timed action is started on it.
         val engine: BonusContinuation = ((target as MeteringResetTask).holder as ObjectTriple).third as BonusContinuation
         val actions: Array<Action> = arrayOf(EngineAction(0, engine), TimedAction(1))
         ActionSequence(Arrays.asList(*actions)).start(engine)
      }
      // Removing pending posts of this runnable first keeps at most one replay queued.
      26 -> { (target as HoverReplayView).apply { removeCallbacks(this@ActionRunnable); this.S1?.let { motionEvent -> val mouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
         val action = motionEvent.actionMasked
         // A mouse stream stops at hover-exit or up, other tools only at up; otherwise the last
         // event is replayed as a hover move if it was hover enter or move, or else as a plain
         // move.
         if (if (mouse) { action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP } else { action != MotionEvent.ACTION_UP }) { val nextAction = if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
            MotionEvent.ACTION_HOVER_MOVE } else {
            MotionEvent.ACTION_MOVE }
            D(motionEvent, nextAction, T1, false); } } } }
      27 -> {
         (target as PendingValuePost).let { l ->
            var pending: Any?
            synchronized(l.a) {
               // The pending value is swapped for k under the lock on a, so each value is taken
               // once; j then runs outside the lock.
               pending = l.f
               l.f = PendingValuePost.k
            }
            l.j(pending) } }
      28 -> { (target as LifecycleListenerAdd).let { j2 -> j2.c.c(j2) } }
      else ->  { (target as TransitionState).let {
         t -> t.javaClass; t.referenceQueue.let {
         // Blocks on the reference queue and cleans up each enqueued reference; an interrupt
         // restores the thread's interrupt flag and ends the loop.
         ref -> while (true) { try { t.cleanup((ref as ReferenceQueue<*>).remove() as ResourceReference) } catch (e: InterruptedException) { Thread.currentThread().interrupt(); return } } } } }
    }
   }

   // the location argument is not kept
   constructor(engine: CameraEngine, location: Location) : this(24, engine) {

   }
}
