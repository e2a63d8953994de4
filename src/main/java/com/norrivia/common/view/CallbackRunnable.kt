/*
 * Runs one of many unrelated deferred actions. The constructor stores a task id and a target
 * object, and run() casts the target to the type that id expects and performs that one action. The
 * actions are: hiding a loading view, dispatching a queued job, unbinding a service, completing or
 * disposing reactive pieces, releasing a latch, force-releasing a timed-out wake lock, rebuilding
 * a toolbar menu, tearing down or cropping a camera preview, registering map callbacks, settling a
 * bottom sheet, resetting a fingerprint dialog, and a table-invalidation pass. Each id must be
 * paired with a target of the matching type, or the cast throws ClassCastException. Every id
 * outside 0..17 falls into the invalidation branch, which calls queryInvalidatedTables.
 */
package com.norrivia.common.view

import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.SurfaceTexture
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.Menu
import android.view.TextureView
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import binding.BindingRegistry
import binding.PendingUnbind

import biometric.FingerprintDialog

import app.camera.TaggedDispatcher

import com.google.android.material.bottomsheet.BottomSheetBehavior

import compat.ToolbarMenuHost

import app.deeplink.MultiplexingHandler

import deferred.DeferredTarget

import rx.disposables.Disposable

import errors.TaggedException

import invalidation.GameDetailsResult
import invalidation.ObserverWrapper

import io.reactivex.rxjava3.internal.operators.observable.C0_2
import io.reactivex.rxjava3.internal.operators.observable.o_2

import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.Lock

import mapcallbacks.MapEventCallbackStub
import maps.callbacks.MapReadyCallbackStub

import maps.MapDelegate

import menu.DispatchingMenu

import orchestrator.JobQueue
import orchestrator.ScheduledJob

import parcels.ParcelWriter

import com.otaliastudios.cameraview.preview.CameraPreview
import preview.PreviewTeardown
import preview.TexturePreview

import runnables.MultiArgRunnable

import settling.SettlingTracker

import com.otaliastudios.cameraview.size.AspectRatio

import sqlquery.SimpleQuery

import tasks.AvailablePromotionsFragmentRef
import tasks.CanceledListener

import app.common.util.CommonUtils

import wakelock.TimedWakeLock

import widget.HoverListView

// Runs one of several posted callbacks, chosen by taskId, against target.
class CallbackRunnable(val taskId: Int, val target: Any) : Runnable {

    /**
     * Collects column 0 of each row flagged invalidated = 1 in the modification log, then runs
     * cleanupStatement only if at least one id was found. It is called from the else branch of
     * run() inside the transaction opened there, so the read and the update commit or roll back
     * together. Duplicate ids in the log collapse to one entry because the result is a set.
     */
    fun queryInvalidatedTables(): Set<Int> {
        val tracker = target as GameDetailsResult
        val invalidatedTableIds = buildSet<Int> {
            // The use block closes the cursor even when reading a row throws.
            tracker.database.query(
                SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // When nothing is flagged, the cleanup statement is skipped, so an idle pass performs no
        // write.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = tracker.cleanupStatement
            requireNotNull(statement)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    override fun run() {
        when (this.taskId) {
            // Removes any queued posts of updateRunnable before hiding, so a pending update cannot
            // run on the hidden view.
            0 -> {
                val loadingView = this.target as NorriviaLoadingView
                loadingView.removeCallbacks(loadingView.updateRunnable)
                CommonUtils.hide(loadingView)
                return
            }

            1 -> {
                (this.target as DeferredTarget).runDeferred()
                return
            }

            // Under the queue lock, picks the first job in deque order whose startTime has passed,
            // and sets running so that a second dispatch cannot pick another job. Nothing is
            // picked while running is already true. Example: with now = 1000 and jobs starting at
            // 1200 and 900 in that order, the second job is chosen, because the scan does not stop
            // at the first future job.
            2 -> {
                val queue = this.target as JobQueue
                var job: ScheduledJob? = null
                synchronized(queue.lock) {
                    if (!queue.running) {
                        val now = System.currentTimeMillis()
                        for (candidate in queue.jobs as ArrayDeque<ScheduledJob>) {
                            if (candidate.startTime <= now) {
                                job = candidate
                                break
                            }
                        }
                        if (job != null) {
                            queue.running = true
                        }
                    }
                }
                // The post happens outside the lock, and this code leaves the job in the deque.
                if (job != null) {
                    val worker = queue.callback.engine.worker
                    worker.post(MultiArgRunnable(queue, job, worker, 15, false))
                }
                return
            }

            3 -> {
                val pendingUnbind = this.target as PendingUnbind
                val binding = pendingUnbind.binding
                val token = pendingUnbind.token
                val generation = binding.generation
                var clearActive = true
                // The token works as a generation stamp. compareAndSet succeeds only if the
                // generation still equals the token captured when this unbind was scheduled, and
                // then it marks the generation with Long.MIN_VALUE and unbinds. If it fails, the
                // registry entry is still cleared when the generation is already negative, as it
                // is after an earlier unbind stored Long.MIN_VALUE.
                if (generation.compareAndSet(token, Long.MIN_VALUE)) {
                    binding.context.unbindService(binding.connection)
                } else {
                    clearActive = generation.get() < 0L
                }
                if (clearActive) {
                    val activeBinding = BindingRegistry.activeBinding
                    // Spins until activeBinding no longer refers to this binding. It stops either
                    // when it clears the slot or when a different binding has replaced it, so a
                    // newer binding is never removed.
                    while (!activeBinding.compareAndSet(binding, null) && activeBinding.get() === binding) {
                    }
                }
                return
            }

            4 -> {
                val observer = this.target as o_2
                // The finally block disposes d even when onComplete throws.
                try {
                    observer.a.onComplete()
                } finally {
                    observer.d.dispose()
                }
                return
            }

            5 -> {
                ((this.target as C0_2).d as Disposable).dispose()
                return
            }

            // Releases one count; threads blocked in await continue once the count reaches zero.
            6 -> {
                (this.target as CountDownLatch).countDown()
                return
            }

            7 -> {
                val wakeLock = this.target as TimedWakeLock
                // Only a lock still held when the timeout fires is logged and released. If it
                // remains held after releaseTimedOut, holdCount is reset to 1 before releaseHeld
                // runs, whatever count had built up.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.releaseTimedOut()
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1
                            wakeLock.releaseHeld()
                        }
                    }
                }
                return
            }

            8 -> {
                val host = this.target as ToolbarMenuHost
                val mInternalSupportActionModePrepare: Window.Callback = host.windowCallback
                // Rebuilds the panel menu from the window callback. For a DispatchingMenu,
                // item-change dispatch is paused so that clearing and refilling does not fire a
                // notification per item. Dispatch is resumed in finally even if a callback throws.
                val menu: Menu = host.obtainMenu()
                val obj: DispatchingMenu? = menu as? DispatchingMenu
                if (obj != null) {
                    obj.stopDispatchingItemsChanged()
                }
                try {
                    menu.clear()
                    // If either onCreatePanelMenu or onPreparePanel returns false, the menu is
                    // cleared again, so no partly built items remain. The || skips onPreparePanel
                    // when creation already failed.
                    if (!mInternalSupportActionModePrepare.onCreatePanelMenu(0, menu) ||
                        !mInternalSupportActionModePrepare.onPreparePanel(0, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    obj?.startDispatchingItemsChanged()
                }
                return
            }

            9 -> {
                val completion = this.target as AvailablePromotionsFragmentRef
                synchronized(completion.lock) {
                    // The listener is read and invoked while holding completion.lock; a null
                    // listener makes this branch a no-op.
                    val listener = completion.listener as CanceledListener?
                    if (listener != null) {
                        listener.onCanceled()
                    }
                }
                return
            }

            10 -> {
                val preview = (this.target as PreviewTeardown).owner.preview
                val inputTexture: SurfaceTexture? = preview.inputTexture
                // The frame listener is detached before the SurfaceTexture is released, so no
                // frame callback arrives for a released texture. Both fields are then nulled, so a
                // repeated teardown skips each release.
                if (inputTexture != null) {
                    inputTexture.setOnFrameAvailableListener(null)
                    preview.inputTexture.release()
                    preview.inputTexture = null
                }
                val outputDrawer = preview.outputDrawer
                if (outputDrawer != null) {
                    outputDrawer.release()
                    preview.outputDrawer = null
                }
                return
            }

            11 -> {
                val cameraPreview: CameraPreview = this.target as TexturePreview
                // Does nothing until both the view and output sizes are nonzero, which also keeps
                // the divisions below away from zero.
                if (cameraPreview.viewHeight != 0 && cameraPreview.viewWidth != 0) {
                    val outputHeight = cameraPreview.outputHeight
                    if (outputHeight != 0) {
                        val outputWidth = cameraPreview.outputWidth
                        if (outputWidth != 0) {
                            val frameSize = AspectRatio.of(outputWidth, outputHeight)
                            val viewSize = AspectRatio.of(cameraPreview.viewWidth, cameraPreview.viewHeight)
                            val ratio: Float
                            // Stretches the axis where the view is relatively wider or taller, so
                            // the frame fills the view and the excess is cropped. Example: a
                            // 1440x1080 output (1.33) in a 1920x1080 view (1.78) takes the else
                            // path, giving scaleX = 1.78 / 1.33 ≈ 1.33 and scaleY = 1.
                            val scaleX =
                                if (frameSize.toFloat() >= viewSize.toFloat()) {
                                    ratio = frameSize.toFloat() / viewSize.toFloat()
                                    1.0f
                                } else {
                                    ratio = 1.0f
                                    viewSize.toFloat() / frameSize.toFloat()
                                }
                            (cameraPreview.view as TextureView).scaleX = scaleX
                            (cameraPreview.view as TextureView).scaleY = ratio
                            // Cropping is reported only when a scale exceeds 1.02, so near-equal
                            // ratios count as uncropped.
                            cameraPreview.cropping = scaleX > 1.02f || ratio > 1.02f
                            val logger = CameraPreview.LOG
                            logger.log(1, "crop:", "applied scaleX=", scaleX)
                            logger.log(1, "crop:", "applied scaleY=", ratio)
                        }
                    }
                }
                return
            }

            12 -> {
                val listView = this.target as HoverListView
                listView.resolveHoverRunnable = null
                listView.drawableStateChanged()
                return
            }

            13 -> {
                val autoComplete = this.target as SearchView.SearchAutoComplete
                // The keyboard is requested only when g is set, and g is then cleared, so one
                // request leads to one showSoftInput call.
                if (autoComplete.g) {
                    val imm = autoComplete.context.getSystemService("input_method") as InputMethodManager
                    imm.showSoftInput(autoComplete, 0)
                    autoComplete.g = false
                }
                return
            }

            14 -> {
                (this.target as Toolbar).v()
                return
            }

            15 -> {
                val handler = this.target as MultiplexingHandler
                // Registers five binder callbacks on the map delegate, each stub built with the
                // handler and an index and sent in its own transaction with a distinct code. A
                // RemoteException at any step is wrapped in TaggedException(15) and stops the
                // remaining registrations. With no dispatcher, nothing is sent.
                val dispatcher = handler.target as TaggedDispatcher?
                if (dispatcher != null) {
                    val mapImpl = dispatcher.second as MapDelegate

                    try {
                        val callback = MapReadyCallbackStub(handler, 2)
                        val parcel: Parcel = mapImpl.obtainData()
                        ParcelWriter.writeBinder(parcel, callback)
                        mapImpl.transact(parcel, 32)
                    } catch (e: RemoteException) {
                        throw TaggedException(15, e)
                    }

                    try {
                        val callback = MapReadyCallbackStub(handler, 3)
                        val parcel: Parcel = mapImpl.obtainData()
                        ParcelWriter.writeBinder(parcel, callback)
                        mapImpl.transact(parcel, 84)
                    } catch (e: RemoteException) {
                        throw TaggedException(15, e)
                    }

                    try {
                        val callback = MapReadyCallbackStub(handler, 0)
                        val parcel: Parcel = mapImpl.obtainData()
                        ParcelWriter.writeBinder(parcel, callback)
                        mapImpl.transact(parcel, 30)
                    } catch (e: RemoteException) {
                        throw TaggedException(15, e)
                    }

                    try {
                        val callback = MapEventCallbackStub(handler, 0)
                        val parcel: Parcel = mapImpl.obtainData()
                        ParcelWriter.writeBinder(parcel, callback)
                        mapImpl.transact(parcel, 31)
                    } catch (e: RemoteException) {
                        throw TaggedException(15, e)
                    }

                    try {
                        val callback = MapEventCallbackStub(handler, 1)
                        val parcel: Parcel = mapImpl.obtainData()
                        ParcelWriter.writeBinder(parcel, callback)
                        mapImpl.transact(parcel, 33)
                    } catch (e: RemoteException) {
                        throw TaggedException(15, e)
                    }
                }

                return
            }

            16 -> {
                val tracker = this.target as SettlingTracker
                // settlingPosted is cleared first, so the flag shows no settle pass is queued
                // while this one runs. While the drag helper reports it is still settling,
                // settleToState is called again with targetState. Once it stops and L equals 2,
                // targetState is passed to M.
                tracker.settlingPosted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleToState(tracker.targetState)
                } else if (behavior.L == 2) {
                    behavior.M(tracker.targetState)
                }
                return
            }

            17 -> {
                val dialog = this.target as FingerprintDialog
                // Without a context the help string cannot be loaded, so the reset is skipped with
                // a warning. Otherwise, dialog state 1 and the resource string are set on the view
                // model.
                val context: Context? = dialog.context
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    dialog.viewModel.setDialogState(1)
                    dialog.viewModel.setHelpMessage(context.getString(2131951770))
                }
                return
            }

            else -> {
                // Reads the tables marked as invalidated and notifies the registered observers.
                val tracker = this.target as GameDetailsResult
                // The read lock is held across the checks and the transaction, and finally unlocks
                // it even on the early return. The pass runs only when initialization succeeds,
                // when pendingRefresh was true, and when the writable database is not already in a
                // transaction. pendingRefresh is cleared atomically, so two concurrent runs cannot
                // both proceed.
                val lock: Lock = tracker.database.readWriteLock.readLock()
                lock.lock()
                val invalidatedTableIds: Set<Int> = try {
                    if (tracker.ensureInitialization() &&
                        tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.openHelper().writableDatabase().inTransaction()
                    ) {
                        val db = tracker.database.openHelper().writableDatabase()
                        // endTransaction in finally commits only if setTransactionSuccessful was
                        // reached. If queryInvalidatedTables throws, the transaction rolls back,
                        // and the catches below still apply.
                        db.beginTransactionNonExclusive()
                        try {
                            val tableIds = queryInvalidatedTables()
                            db.setTransactionSuccessful()
                            tableIds
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }

                // Observers are notified after the database lock is released, under the
                // observerMap monitor, and each receives the full set of ids.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(tracker.observerMap) {
                        for (entry in tracker.observerMap) {
                            (entry.value as ObserverWrapper).notifyByTableInvalidStatus(invalidatedTableIds)
                        }
                    }
                }
                return
            }
        }
    }
}
