/*
 * Serialises the push client's server traffic. Requests go into requestQueue, and
 * processPendingRequests posts processRunnable onto the apiHandlerThread looper. Device updates
 * instead wait in updateQueue and move into requestQueue one at a time, guarded by the processing
 * flag that response handlers such as DeviceUpdateHandler clear. init stores the application
 * context and builds the two list callbacks. It may start a Firebase token fetch, schedules a
 * daily periodic request, may send a device-create call, and queues a PushNetworkTask.
 * getRegistrationId treats a stored id as stale when the recorded app version differs from the
 * installed one.
 */
package app.push;

import app.adapter.TaggedHandler;
import app.bonus.text.PeriodicRequest;
import app.bonus.text.PeriodicRequestBuilder;
import app.push.notify.Logger2;
import app.tasks.ActionRunnable;
import app.work.RegistrationPresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.work.ExistingPeriodicWorkPolicy;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import ie.imobile.extremepush.network.HitStrategy;

import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionManager {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static ConnectionManager instance;
    public ListCallback initCallback;
    public ListCallback tokenCallback;
    public Context context;
    /**
     * Cleared by init just before the device-create call is sent.
     */
    public boolean ready = true;
    // true while a queued update is being sent; later updates wait in updateQueue
    public boolean processing = false;
    /**
     * Holds PushTask updates waiting their turn; processUpdateQueue moves them into requestQueue
     * one at a time, so at most one update is in flight.
     */
    public final ArrayDeque updateQueue = new ArrayDeque();
    /**
     * Every add path offers to this queue and then calls processPendingRequests; getTaskQueue
     * hands out this same instance.
     */
    public final LinkedBlockingQueue requestQueue = new LinkedBlockingQueue();
    /**
     * Started in the constructor; HandlerThread.getLooper then waits for the looper to exist and
     * returns null only if the thread is not alive.
     */
    public final HandlerThread handlerThread;
    public final ActionRunnable processRunnable;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Each instance starts its own background thread named apiHandlerThread, which stays running
     * for the life of the instance.
     */
    public ConnectionManager() {
        this.processRunnable = new ActionRunnable(13, this);
        this.handlerThread = new HandlerThread("apiHandlerThread");
        this.handlerThread.start();
    }

    /**
     * Does nothing for a null context. Any exception inside is logged and swallowed, and the steps
     * that already ran stay in effect. imoStrategy with opNum builds initCallback, and
     * imrsStrategy with dbNum builds tokenCallback.
     */
    public final void init(
            Context context,
            HitStrategy.Type imoStrategy,
            HitStrategy.Type imrsStrategy,
            Set tags,
            int opNum,
            int dbNum) {

        if (context != null) {
            try {
                // Keeps the application context rather than the passed one, so an Activity handed
                // in is not retained by the singleton.
                this.context = context.getApplicationContext();
                this.initCallback = com.bumptech.glide.c_2.J(this, imoStrategy, opNum);
                this.tokenCallback = com.bumptech.glide.c_2.H(this, imrsStrategy, dbNum);
                // Empty when no id is stored or when the app version changed since it was saved
                // (see getRegistrationId).
                String regId = getRegistrationId(this.context);
                PushApi.createClients(tags);
                Logger2.d("ConnectionManager", "GCM id:" + regId);
                // A token fetch starts only for an empty id and only when the check on the context
                // passes. TokenListener receives the result asynchronously, so init does not wait
                // for it.
                if (regId.isEmpty() && com.google.common.reflect.e_2.E(this.context)) {
                    FirebaseApp.initializeApp(this.context);
                    FirebaseMessaging.getInstance()
                            .getToken()
                            .addOnCompleteListener(new TokenListener(this.context, 0));
                }

                // A periodic request with a period unit of days; KEEP is WorkManager's policy for
                // leaving existing unique periodic work in place instead of replacing it.
                PeriodicRequest request =
                        (PeriodicRequest) new PeriodicRequestBuilder(TimeUnit.DAYS).build();
                RegistrationPresenter.getInstance(context)
                        .enqueuePeriodic(ExistingPeriodicWorkPolicy.KEEP, request);
                // The device-create path runs only when this lookup on the original context comes
                // back empty.
                if (com.google.common.reflect.e_2.M(context).isEmpty()) {
                    this.ready = false;
                    // Posts the runner once before the device-create call goes out.
                    this.processPendingRequests();
                    // The main thread already has a looper. Any other calling thread without one
                    // gets one here before the handler below is built.
                    if (Looper.myLooper() == null) {
                        Looper.myLooper();
                        Looper.prepare();
                    }

                    Context appContext = this.context;
                    // The response is handled by a TaggedHandler wrapping the application context
                    // and a RunnableLooper.
                    PushApi.sendDeviceCreate(
                            this.context,
                            new TaggedHandler(appContext, new RunnableLooper(appContext))
                    );
                }

                // Reads the stored context again; a successful init always ends by queueing a
                // PushNetworkTask and posting the runner.
                Context currentContext = this.context;
                if (currentContext != null) {
                    this.requestQueue.offer(new PushNetworkTask(this, currentContext.getApplicationContext()));
                    this.processPendingRequests();
                }
            } catch (Exception exc) {
                Logger2.d("ConnectionManager", "Init failed with error " + exc.getMessage());
            }
        }
    }

    /**
     * Ignores a null context. Sending starts at once only when this update is the sole one waiting
     * and none is in flight. Example: the first call sees size 1 with processing false and sends,
     * which leaves the queue empty and processing true. A second call then sees size 1 but
     * processing true, so it waits until a response handler calls processUpdateQueue.
     */
    public final void addUpdate(Context act) {
        if (act != null) {

            this.updateQueue
                    .offer(new PushTask(this, act.getApplicationContext()));
            if (this.updateQueue.size() == 1 && !this.processing) {
                this.processUpdateQueue();
            }
        }
    }

    /**
     * Moves exactly one update from updateQueue into requestQueue and sets processing, so the next
     * update waits for the reply. An empty queue does nothing and leaves processing as it was.
     */
    public final void processUpdateQueue() {

        try {
            if (this.updateQueue.size() > 0) {
                if (this.requestQueue != null) {
                    this.processing = true;
                    this.requestQueue
                            .offer(((ContextTask) this.updateQueue.poll()));
                }

                this.processPendingRequests();
            }
        } catch (NullPointerException npe) {
            Logger2.d("ConnectionManager", "process update queue null");
            this.processing = false;
        }
    }

    /**
     * Queues an ActionHitTask with a fixed 0 as its extra Integer and posts the runner at once.
     * Unlike device updates, action hits are not held back by the processing flag.
     */
    public final void addRequest(
            Context c,
            String httpType,
            String value,
            Integer lifetime,
            Integer dynamicId,
            boolean flush) {

        this.requestQueue
                .offer(
                        new ActionHitTask(
                                c, httpType, value, lifetime, dynamicId, Integer.valueOf(0), flush));
        this.processPendingRequests();
    }

    /** The request queue, under the name the push manager reads it by. */
    public final LinkedBlockingQueue getTaskQueue() {
        return this.requestQueue;
    }

    /** Runs the queued requests (processPendingRequests), under the name its callers use. */
    public final void processQueue() {
        this.processPendingRequests();
    }

    /** Sends an action hit for a message (addRequest: id, button, open, dismiss, inbox). */
    public final void sendAction(Context c, String id, String button, Integer open, Integer dismiss, boolean inbox) {
        this.addRequest(c, id, button, open, dismiss, inbox);
    }

    /** Sends an action hit for a message: the same request as {@link #sendAction}. */
    public final void sendActionHit(Context c, String id, String button, Integer open, Integer dismiss, boolean inbox) {
        this.sendAction(c, id, button, open, dismiss, inbox);
    }

    /** Queues a device update (addUpdate). */
    public final void updateDevice(Context context) {
        this.addUpdate(context);
    }

    /** Sends the device's new push token (stored before the call) to the server: a device update (addUpdate). */
    public final void register(Context context) {
        this.addUpdate(context);
    }

    /**
     * Builds a Handler on the background looper and posts processRunnable. Each call posts one
     * more run, so several quick calls queue several runs that execute in order on that single
     * thread.
     */
    public final void processPendingRequests() {
        if (this.handlerThread.getLooper() == null) {
            Logger2.d("ConnectionManager", "processPendingRequests - Looper null");
        } else {
            Handler handler = new Handler(this.handlerThread.getLooper());
            handler.post(this.processRunnable);
        }
    }

    /**
     * Returns the stored id, or an empty string when none is stored or when the saved app version
     * differs from the installed versionCode. On a version change it records the new version (only
     * when the check passes) and still returns empty, so init starts a fresh token fetch.
     */
    public static String getRegistrationId(Context context) {
        String registrationId =
                com.google.common.reflect.e_2
                        .V(
                                context,
                                "registration_iid",
                                ""
                        );
        if (registrationId.isEmpty()) {
            Logger2.d("ConnectionManager", "Registration not found.");
            return "";
        }

        int savedVersion =
                com.google.common.reflect.e_2
                        .T(
                                context, 30, "SHARED_PROPERTY_APP_VERSION");
        int currentVersion;

        try {
            currentVersion =
                    (context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0))
                            .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("ConnectionManager", "Could not get package name", e);
            // With the package missing, MIN_VALUE is compared instead; a saved real versionCode
            // will not equal it, so the id is treated as stale.
            currentVersion = Integer.MIN_VALUE;
        }

        if (savedVersion != currentVersion) {
            if (com.google.common.reflect.e_2.l(context)) {
                SharedPreferences.Editor editor =
                        ((androidx.security.crypto.EncryptedSharedPreferences) com.google.common.reflect.e_2.P(
                                context)).edit();
                editor.putInt("SHARED_PROPERTY_APP_VERSION", currentVersion);
                editor.apply();
            }
            Logger2.d("ConnectionManager", "App version changed.");
            registrationId = "";
        }

        return registrationId;
    }
}
