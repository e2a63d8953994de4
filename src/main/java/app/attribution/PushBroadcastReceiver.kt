/*
 * Handles broadcasts for several owners, with the branch fixed by kind at construction. 0 drains
 * queued push intents and then processes the new one; 1 passes the intent to an IntentHandler; 2
 * updates a connectivity monitor and restarts image requests on reconnection; 3 checks a
 * measurement trigger broadcast; any other value calls onBroadcastReceived. Each branch casts
 * target, so target must match its kind.
 */
package app.attribution

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.broadcast.BroadcastHandler
import app.connectivity.NetworkConnectivityMonitor
import app.intents.IntentHandler
import app.push.notify.Logger2
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestTracker
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.measurement.internal.H_2
import com.google.android.gms.measurement.internal.S_2
import com.google.android.gms.measurement.internal.e0_2
import com.google.android.gms.measurement.internal.j0_2
import com.google.android.gms.measurement.internal.w_2

// One receiver class shared by several owners; kind selects which target handles the broadcast.
class PushBroadcastReceiver(
    val kind: Int,
    val target: Any
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                Logger2.d("f", "receiver registered and broadcast received")
                val manager = target as ExtremePushManager
                // Queued intents are processed first, oldest first, then the current one. A
                // broadcast carrying inapp_message_broadcast only triggers the drain.
                while (ExtremePushManager.messageQueue.size > 0) {
                    Logger2.d("f", "Processing message queue")
                    manager.processIntent(ExtremePushManager.messageQueue.poll(), "ie.imobile.extremepush.action_message")
                }
                if (!intent!!.hasExtra("inapp_message_broadcast")) {
                    manager.processIntent(intent, "ie.imobile.extremepush.action_message")
                }
                return
            }
            1 -> {
                val handler = target as IntentHandler
                handler.handleIntent(intent!!)
                return
            }
            2 -> {
                val monitor = target as NetworkConnectivityMonitor
                // Only a change in state is logged and acted on. Going offline updates the flag
                // but restarts nothing, and restarts run while holding the RequestManager's lock.
                val wasConnected = monitor.isConnected
                monitor.isConnected = NetworkConnectivityMonitor.checkConnected(context)
                if (wasConnected != monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.isConnected)
                    }
                    val listener = monitor.listener
                    if (monitor.isConnected) {
                        synchronized(listener.owner as RequestManager) {
                            (listener.requestTracker as RequestTracker).restartRequests()
                        }
                    }
                }
                return
            }
            3 -> {
                val measurement = target as j0_2
                // A null intent, a null action and any other action each record a message through
                // the logger and stop. Only the triggers-available action, with the r0 check
                // passing, schedules the task built below with this object as its b.
                if (intent == null) {
                    val logger: H_2 = measurement.i
                    j0_2.e(logger)
                    logger.j.g("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger: H_2 = measurement.i
                        j0_2.e(logger)
                        logger.j.g("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger: H_2 = measurement.i
                        j0_2.e(logger)
                        logger.j.g("App receiver called with unknown action")
                    } else {
                        A4_2.a()
                        if (measurement.g.r0(null, w_2.G0)) {
                            val logger: H_2 = measurement.i
                            j0_2.e(logger)
                            logger.o.g("App receiver notified triggers are available")
                            val scheduler: e0_2 = measurement.j
                            j0_2.e(scheduler)
                            val task = S_2(3)
                            task.b = measurement
                            scheduler.n0(task)
                        }
                    }
                }
                return
            }
            else -> {
                (target as BroadcastHandler).onBroadcastReceived()
                return
            }
        }
    }

    /**
     * Fixes kind 3 for the measurement owner.
     */
    constructor(measurement: j0_2) : this(3, measurement)
}
