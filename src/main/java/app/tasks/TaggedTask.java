/*
 * Packs many unrelated deferred actions into one Runnable. Each instance carries two untyped
 * operands and an integer tag, and run() casts the operands to the types that tag expects before
 * acting on them. The constructors only store operands: one keeps argument order, one reverses it,
 * one fixes tag 19, and one builds its own scratch list for tag 9. The actions cover relaying
 * future results and timeouts, IPC request timeouts, sign-in results, collecting worker results,
 * camera frame and event dispatch, measurement service connection and consent, and posting event
 * payloads. Instances hold no mutable state of their own; every effect lands on the passed-in
 * objects or on static helpers.
 */
package app.tasks;

import messaging.BundleParamsFactory;
import messaging.PendingRequest;

import error.DataException;

import location.LocationRequestHolder;

import signin.SignInCoordinator;
import signin.SignInResultHandler;

import googleapi.AccountAccessor;
import googleapi.AccountAccessorStub;
import googleapi.Checks;
import googleapi.GameLaunchCollectorContinuation;

import work.BonusContinuation;
import work.ForegroundNotification;
import work.RegistrationPresenter;

import processor.DepositPresenter;
import processor.TaskProcessor;

import model.ResourceRecord;

import foreground.ForegroundUpdater;
import foreground.NotificationUpdateTask;
import foreground.WorkerRunnable;

import push.PushNotifier;

import connections.ConnectionPool;
import connections.PooledConnection;

import pool.PoolConsumer;

import app.camera.AutoFocusListener;
import camera.CameraException;
import camera.CameraInfo;
import camera.CameraLogger;
import camera.JackpotDetailsContent;
import app.camera.TaggedDispatcher;
import camera.VideoResult;

import frame.KSTypeImpl;

import engine.Camera1Controller;
import engine.Camera2Controller;
import engine.CameraSession;

import deposit.MultiActionHolder;

import jobs.TaskHandle;

import constraints.ValueFactory;

import scheduling.ResourceTaskState;

import app.common.util.AppUtils;

import runnables.SwitchRunnable;

import binder.ProxyBase;

import app.util2.DelegatingHandler;

import executors.AsyncExecutor;

import dispatch.ExecutorHolder;

import completion.CompletionListener;
import completion.PendingTask;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.Worker;

import com.bumptech.glide.load.engine.n;
import com.bumptech.glide.load.engine.o_2;
import com.bumptech.glide.load.engine.p_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.C_2;
import com.google.android.gms.measurement.internal.Q_2;
import com.google.android.gms.measurement.internal.R0_2;
import com.google.android.gms.measurement.internal.T0_2;
import com.google.android.gms.measurement.internal.U0_2;
import com.google.android.gms.measurement.internal.W_2;
import com.google.android.gms.measurement.internal.X_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.e0_2;
import com.google.android.gms.measurement.internal.j0_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.y0;
import com.google.android.gms.signin.internal.zak;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.internal.events.m;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.sdk.getidlib.ui.features.liveness.LivenessFragment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * A tag paired with operands of the wrong types fails only when run() executes, as a
 * ClassCastException at that case's cast.
 */
public final class TaggedTask implements Runnable {
    /**
     * Operand whose expected type depends on tag; each constructor decides which argument is
     * stored here.
     */
    public final Object first;
    /**
     * Second operand, typed by tag in the same way; for most tags it holds the object the action
     * works on.
     */
    public final Object second;
    /** Selects which action {@link #run()} performs. */
    public final int tag;

    /**
     * Generic constructor that stores its arguments unchanged; the caller must match the operand
     * types to tag.
     */
    public TaggedTask(Object first, int tag, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the tag 19 action: referrerService becomes first and connection becomes second, and
     * the ServiceConnection argument is not stored.
     */
    public TaggedTask(W_2 connection, H_2 referrerService, ServiceConnection serviceConnection) {
        this.tag = 19;
        this.first = referrerService;
        this.second = connection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 to 28 are explicit; any other tag falls to default, which treats first as a
        // Future and second as a Completer.
        switch (this.tag) {
            // Delivers the outcome of the Future in first to the callback in second: the value
            // through onSuccess, or a failure through onFailure.
            case 0: {
                ResultCallback callback = (ResultCallback) this.second;
                Object result;
                try {
                    // Every exception path below returns early, so the callback gets either
                    // onFailure or onSuccess, not both.
                    result = BrowserConfig.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    // Unwraps the ExecutionException so the callback sees the task's own failure;
                    // the wrapper itself is passed only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    } else {
                        callback.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException e) {
                    // RuntimeException and Error are handed to the callback as well, rather than
                    // propagating out of run().
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            // Mirrors a source future into a CallbackToFutureAdapter completer, relaying its
            // value, its cancellation or its failure cause.
            case 1:
                try {
                    FutureCompleter futureCompleter = (FutureCompleter) this.second;
                    Object result = BrowserConfig.getUninterruptibly((com.google.common.util.concurrent.f_2) this.first);
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = futureCompleter.completer;
                    // The completer is checked for null before each relay; when it is null the
                    // value is dropped.
                    if (completer != null) {
                        completer.set(result);
                    }
                } catch (CancellationException unused) {
                    ((FutureCompleter) this.second).cancel(false);
                } catch (ExecutionException e) {
                    // The ExecutionException wrapper is dropped, and only its cause reaches the
                    // completer.
                    FutureCompleter futureCompleter = (FutureCompleter) this.second;
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = futureCompleter.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((FutureCompleter) this.second).future = null;
                }
                // By this point the finally block has cleared future on every path, including
                // cancellation, so the source is no longer referenced.
                return;
            // Hands second to the consumer in first.
            case 2:
                ((PoolConsumer) this.first).accept(this.second);
                return;
            // Timeout for an IPC request. If the request id is still pending, it is removed,
            // failed with a DataException, and the client gets a chance to release itself.
            case 3: {
                BundleParamsFactory client = (BundleParamsFactory) this.first;
                int requestId = ((PendingRequest) this.second).requestId;
                // Holding the client's lock makes the lookup, removal and failure one step; if the
                // id is no longer in pendingRequests, the timeout does nothing.
                synchronized (client) {
                    // The lookup goes by id instead of using second directly, so a request already
                    // removed from the map is not failed again.
                    PendingRequest request = (PendingRequest) client.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        client.pendingRequests.remove(requestId);
                        request.fail(new DataException("Timed out waiting for response", null));
                        // Called after removal, so the idleness check sees the map without this
                        // request.
                        client.releaseIfIdle();
                    }
                }
                return;
            }
            // Stops location updates for the holder's listener; any exception from removeUpdates
            // is swallowed.
            case 4:
                try {
                    ((LocationManager) this.first).removeUpdates(((LocationRequestHolder) this.second).listener);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Processes a sign-in response by checking the outer result, then the
            // account-resolution result, then storing an account accessor and scopes in the result
            // handler. Each normal path ends by disconnecting the sign-in client.
            case 5: {
                zak signInResponse = (zak) this.first;
                ConnectionResult connectionResult = signInResponse.zaa();
                boolean succeeded = connectionResult.isSuccess();
                SignInCoordinator coordinator = (SignInCoordinator) this.second;
                if (succeeded) {
                    zav accountResponse = signInResponse.zab();
                    // A successful outer result must carry an account response; checkNotNull
                    // enforces this before zaa is read.
                    Checks.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.zaa();
                    if (!accountResult.isSuccess()) {
                        String valueOf = String.valueOf(accountResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                        coordinator.resultHandler.onSignInFailed(accountResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    SignInResultHandler resultHandler = coordinator.resultHandler;
                    // The accessor binder is optional. When zab returns null, accessor stays null
                    // and the scopes check below reports a failure.
                    IBinder binder = accountResponse.zab() == null ? null : accountResponse.zab().asBinder();
                    AccountAccessor accessor = null;
                    if (binder != null) {
                        int stubVersion = AccountAccessorStub.stubVersion;
                        // Uses a same-process implementation if queryLocalInterface returns one;
                        // otherwise the raw binder is wrapped together with the interface
                        // descriptor.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new GameLaunchCollectorContinuation(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    resultHandler.getClass();
                    Set scopes = coordinator.scopes;
                    // Accessor and scopes are both required. They are stored even when the handler
                    // is not connected, and the remote service is requested at once only if it is.
                    if (accessor != null && scopes != null) {
                        resultHandler.accountAccessor = accessor;
                        resultHandler.scopes = scopes;
                        if (resultHandler.connected) {
                            resultHandler.apiClient.requestRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes becomes a failure with
                        // ConnectionResult code 4.
                        resultHandler.onSignInFailed(new ConnectionResult(4));
                    }
                } else {
                    coordinator.resultHandler.onSignInFailed(connectionResult);
                }
                coordinator.signInClient.disconnect();
                return;
            }
            // Always completes the future in first exceptionally. The IllegalStateException is
            // thrown and caught right away so j receives it; a null worker makes getClass throw
            // NullPointerException, which is routed the same way.
            case 6:
                try {
                    ((Worker) this.second).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th) {
                    ((androidx.work.impl.utils.futures.i_2) this.first).j(th);
                    return;
                }
            // Collects a worker's result once its future settles. The finally block calls
            // onWorkFinished on every outcome: stored, null, cancelled or failed.
            case 7: {
                DepositPresenter runner = (DepositPresenter) this.second;
                String workDescription = (String) this.first;
                try {
                    Exception failure;
                    try {
                        // get() blocks until the worker future settles.
                        BonusContinuation result = (BonusContinuation) runner.workerResultFuture.get();
                        // A null result is logged as an error, and runner.result is left
                        // unchanged.
                        if (result == null) {
                            RegistrationPresenter.get().error(DepositPresenter.TAG, runner.spec.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }
                        RegistrationPresenter.get().debug(DepositPresenter.TAG, runner.spec.workerClassName + " returned a " + result + ".");
                        runner.result = result;
                        return;
                    } catch (CancellationException e) {
                        RegistrationPresenter logger = RegistrationPresenter.get();
                        String message = workDescription + " was cancelled";
                        // Cancellation is not treated as an error; it is logged at info only when
                        // the logger level is 4 (Log.INFO) or lower.
                        if (logger.level <= 4) {
                            Log.i(DepositPresenter.TAG, message, e);
                        }
                        return;
                    } catch (InterruptedException e) {
                        // Interruption and execution failure share the single error log below.
                        failure = e;
                    } catch (ExecutionException e) {
                        failure = e;
                    }
                    RegistrationPresenter.get().error(DepositPresenter.TAG, workDescription + " failed because it threw an exception/error", failure);
                } finally {
                    runner.onWorkFinished();
                }
                return;
            }
            // Delivers the object in first through the notifier in second.
            case 8:
                ((PushNotifier) this.second).deliver(this.first);
                return;
            // Evicts idle pooled connections. The pool is snapshotted into the scratch list in
            // first, each connection is checked against a cutoff, and the list is cleared again so
            // no connection references remain between runs.
            case 9: {
                ConnectionPool connectionPool = (ConnectionPool) this.second;
                ArrayList connections = (ArrayList) this.first;
                connections.clear();
                try {
                    connections.addAll(connectionPool.getConnections());
                    // The cutoff is now minus 1.5 times the access$000 value, measured on
                    // System.nanoTime's scale and truncated to long. For example, a value of
                    // 1,000,000,000 gives a cutoff 1,500,000,000 ns (1.5 s) before now.
                    long idleDeadline = (long) (System.nanoTime() - ConnectionPool.access$000(connectionPool) * 1.5);
                    for (PooledConnection connection : (ArrayList<PooledConnection>) connections) {
                        ConnectionPool._access$100(connectionPool, connection, idleDeadline);
                    }
                } catch (Exception unused) {
                }
                // Also reached after an exception, because the catch above swallows it.
                connections.clear();
                return;
            }
            // Passes one frame to every registered processor, catching each processor's exception
            // so the rest still run, then releases the frame.
            case 10: {
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) this.second;
                CameraLogger logger = CameraLogger.from(taggedDispatcher.primary);
                KSTypeImpl frame = (KSTypeImpl) this.first;
                frame.ensureValid();
                logger.log(0, "dispatchFrame: executing. Passing", frame.time, "to processors.");
                // The list is a CopyOnWriteArrayList, so the loop walks a snapshot; processors
                // added or removed during dispatch don't disturb it.
                for (com.sdk.getidlib.ui.features.liveness.a_2 processor : (CopyOnWriteArrayList<com.sdk.getidlib.ui.features.liveness.a_2>) (java.util.List) app.camera.CameraViewFieldsKt.getR((CameraView) taggedDispatcher.secondary)) {
                    try {
                        LivenessFragment.E(processor.a, processor.b, frame);
                    } catch (Exception e) {
                        CameraLogger.from(taggedDispatcher.primary).log(2, "Frame processor crashed:", e);
                    }
                }
                // The frame is released once, after every processor has been called.
                frame.release();
                return;
            }
            // Tells each listener that the camera opened, passing the CameraInfo in first.
            case 11:
                for (AutoFocusListener listener : (CopyOnWriteArrayList<AutoFocusListener>) (java.util.List) app.camera.CameraViewFieldsKt.getQ((CameraView) ((TaggedDispatcher) this.second).secondary)) {
                    listener.onCameraOpened((CameraInfo) this.first);
                }
                return;
            // Wraps the VideoResult once and passes the same wrapper to every listener.
            case 12: {
                JackpotDetailsContent jackpotDetailsContent = new JackpotDetailsContent((VideoResult) this.first);
                for (AutoFocusListener listener : (CopyOnWriteArrayList<AutoFocusListener>) (java.util.List) app.camera.CameraViewFieldsKt.getQ((CameraView) ((TaggedDispatcher) this.second).secondary)) {
                    listener.onVideoTaken(jackpotDetailsContent);
                }
                return;
            }
            // If the work id has a live runner whose spec has constraints, records the spec and
            // starts tracking it under the state lock; otherwise nothing is stored.
            case 13: {
                TaskProcessor taskProcessor = ((ResourceTaskState) this.second).workManager.processor;
                String workId = (String) this.first;
                ResourceRecord spec = null;
                Object lock = taskProcessor.lock;
                // The processor lock is held only for the runner lookup. The spec is copied out,
                // so the tracking below happens under the state lock and the two locks are never
                // held together.
                synchronized (lock) {
                    DepositPresenter runner = taskProcessor.getRunner(workId);
                    if (runner != null) {
                        spec = runner.spec;
                    }
                }
                if (spec != null && spec.hasConstraints()) {
                    Object stateLock = ((ResourceTaskState) this.second).lock;
                    synchronized (stateLock) {
                        ((ResourceTaskState) this.second).specs.put(AppUtils.toModel(spec), spec);
                        ResourceTaskState state = (ResourceTaskState) this.second;
                        TaskHandle job = ValueFactory.track(state.tracker, spec, state.taskExecutor.dispatcher, state);
                        ((ResourceTaskState) this.second).jobs.put(AppUtils.toModel(spec), job);
                    }
                }
                return;
            }
            // Reads the Camera1 parameters, applies the white balance from first, and writes them
            // back only when applyWhiteBalance returns true.
            case 14: {
                Camera1Controller camera1Controller = (Camera1Controller) this.second;
                Camera.Parameters parameters = camera1Controller.camera.getParameters();
                if (camera1Controller.applyWhiteBalance(parameters, (WhiteBalance) this.first)) {
                    camera1Controller.camera.setParameters(parameters);
                }
                return;
            }
            // For Camera2, the repeating request is resubmitted only when applyWhiteBalance
            // returns true for the preview builder.
            case 15: {
                Camera2Controller camera2Controller = (Camera2Controller) this.second;
                if (camera2Controller.applyWhiteBalance(camera2Controller.previewBuilder, (WhiteBalance) this.first)) {
                    camera2Controller.applyRepeatingRequest();
                }
                return;
            }
            // Error handling for the camera session. A CameraException with reason 1, 2 or 3 first
            // gets destroy(0, false) and is then dispatched to the callback; with reason 4, say,
            // it is only dispatched. Any other Throwable gets destroy(0, true) and is rethrown.
            case 16: {
                Throwable error = (Throwable) this.first;
                boolean isCameraException = error instanceof CameraException;
                CameraSession cameraSession = (CameraSession) this.second;
                if (isCameraException) {
                    CameraException cameraException = (CameraException) error;
                    int reason = cameraException.reason;
                    if (reason == 1 || reason == 2 || reason == 3) {
                        CameraSession.LOG.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        cameraSession.destroy(0, false);
                    }
                    CameraSession.LOG.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    cameraSession.callback.dispatchError(cameraException);
                    return;
                }
                CameraLogger cameraLogger = CameraSession.LOG;
                cameraLogger.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                cameraSession.destroy(0, true);
                cameraLogger.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                // A RuntimeException is rethrown unchanged; an Error or a checked exception is
                // wrapped, e.g. an IOException becomes a RuntimeException with it as cause.
                if (error instanceof RuntimeException) {
                    throw ((RuntimeException) error);
                }
                throw new RuntimeException(error);
            }
            case 17: {
                // Moves a worker's foreground notification toward the runnable's future. This is
                // skipped if future.a is already an a_2; otherwise it waits on the info future in
                // first and schedules a notification update.
                WorkerRunnable workerRunnable = (WorkerRunnable) this.second;
                // The check comes before blocking on get, so nothing is scheduled for a future
                // already in that state.
                if (workerRunnable.future.a instanceof androidx.work.impl.utils.futures.a_2) {
                    return;
                }
                try {
                    ForegroundNotification foregroundNotification = (ForegroundNotification) ((androidx.work.impl.utils.futures.i_2) this.first).get();
                    // A missing ForegroundNotification becomes an exception, and the catch below
                    // passes it to j on the worker future.
                    if (foregroundNotification == null) {
                        throw new IllegalStateException("Worker was marked important (" + workerRunnable.spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    RegistrationPresenter.get().debug(WorkerRunnable.TAG, "Updating notification for " + workerRunnable.spec.workerClassName);
                    androidx.work.impl.utils.futures.i_2 resultFuture = workerRunnable.future;
                    ForegroundUpdater foregroundUpdater = (ForegroundUpdater) workerRunnable.foregroundUpdater;
                    Context context = workerRunnable.context;
                    UUID id = workerRunnable.worker.b.a;
                    foregroundUpdater.getClass();
                    // Creates a fresh future for this update only; NotificationUpdateTask receives
                    // it and runs on the background executor.
                    androidx.work.impl.utils.futures.i_2 updateFuture = new androidx.work.impl.utils.futures.i_2();
                    foregroundUpdater.taskExecutor.executeOnBackground(new NotificationUpdateTask(foregroundUpdater, updateFuture, id, foregroundNotification, context, 0));
                    // resultFuture is given the update future through k; any throwable from the
                    // steps above reaches it through j instead.
                    resultFuture.k(updateFuture);
                } catch (Throwable th) {
                    workerRunnable.future.j(th);
                }
                return;
            }
            // Takes request.c and then the engine job's monitor, nested in that order. If the
            // job's callback list still holds an entry for this callback, it calls v.b(), delivers
            // v, r and y through k, and then calls g; c() runs either way.
            case 18: {
                com.bumptech.glide.request.h_2 request = (com.bumptech.glide.request.h_2) (com.bumptech.glide.request.g_2) this.first;
                request.b.a();
                synchronized (request.c) {
                    synchronized (((p_2) this.second)) {
                        o_2 callbacks = ((p_2) this.second).a;
                        com.bumptech.glide.request.g_2 callback = (com.bumptech.glide.request.g_2) this.first;
                        callbacks.getClass();
                        n entry = new n(callback, ExecutorHolder.direct);
                        // Membership is tested with a freshly built n of the callback and
                        // ExecutorHolder.direct, so the result depends on n's equality.
                        if (callbacks.a.contains(entry)) {
                            ((p_2) this.second).v.b();
                            p_2 engineJob = (p_2) this.second;
                            com.bumptech.glide.request.g_2 readyCallback = (com.bumptech.glide.request.g_2) this.first;
                            engineJob.getClass();
                            try {
                                ((com.bumptech.glide.request.h_2) readyCallback).k(engineJob.v, engineJob.r, engineJob.y);
                            } catch (Throwable th) {
                                // Any throwable from k is wrapped in c_2. Leaving this way exits
                                // both synchronized blocks and skips g and c().
                                throw new com.bumptech.glide.load.engine.c_2(th);
                            }
                            ((p_2) this.second).g((com.bumptech.glide.request.g_2) this.first);
                        }
                        ((p_2) this.second).c();
                    }
                }
                return;
            }
            // Queries the referrer service in first, sending the connection's package name; a null
            // reply or an exception is logged. A null service is logged as not initialized.
            case 19: {
                W_2 connection = (W_2) this.second;
                X_2 client = (X_2) connection.c;
                j0_2 measurement = client.b;
                e0_2 scheduler = measurement.j;
                j0_2.e(scheduler);
                scheduler.e0();
                H_2 referrerService = (H_2) this.first;
                com.google.android.gms.measurement.internal.H_2 logger = measurement.i;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", (String) connection.b);
                    try {
                        ProxyBase proxy = (J_2) referrerService;
                        // Builds the request parcel from the bundle and sends it as transaction
                        // code 1; the reply parcel is recycled once the Bundle has been read from
                        // it.
                        Parcel data = proxy.obtainData();
                        com.google.android.gms.internal.measurement.E_2.c(data, bundle);
                        Parcel reply = proxy.transact(data, 1);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.E_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            j0_2.e(logger);
                            logger.g.g("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        j0_2.e(logger);
                        logger.g.f(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    j0_2.e(logger);
                    logger.j.g("Attempting to use Install Referrer Service while it is not initialized");
                }
                e0_2 clientScheduler = client.b.j;
                j0_2.e(clientScheduler);
                clientScheduler.e0();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Queues a SwitchRunnable with tag 13 on the service client, carrying x0(false) and
            // the X_2 from first.
            case 20: {
                U0_2 serviceClient = ((AppMeasurementDynamiteService) this.second).a.n();
                serviceClient.e0();
                serviceClient.i0();
                serviceClient.n0(new SwitchRunnable(serviceClient, serviceClient.x0(false), (com.google.android.gms.internal.measurement.X_2) this.first, 13, false));
                return;
            }
            // Passes the Boolean in first to s0, with true as the second argument.
            case 21:
                ((y0) this.second).s0((Boolean) this.first, true);
                return;
            // Applies a proposed DMA consent setting only when t0_2.h accepts its source against
            // the stored one. It saves proposed.b under dma_consent_settings, logs it, and then
            // either queues a T0_2 task or calls p0(false).
            case 22: {
                y0 consentHandler = (y0) this.second;
                Q_2 storage = consentHandler.c0();
                storage.e0();
                storage.e0();
                // The stored setting is parsed from preferences; when the key is absent, null is
                // passed to o_2.b.
                com.google.android.gms.measurement.internal.o_2 stored = com.google.android.gms.measurement.internal.o_2.b(storage.o0().getString("dma_consent_settings", null));
                com.google.android.gms.measurement.internal.o_2 proposed = (com.google.android.gms.measurement.internal.o_2) this.first;
                // Only the a fields, the sources, are compared; when h returns false, the proposal
                // is just logged as lower precedence.
                if (t0_2.h(proposed.a, stored.a)) {
                    SharedPreferences.Editor edit = storage.o0().edit();
                    // apply() persists in the background, while the in-memory preferences see the
                    // new value immediately.
                    edit.putString("dma_consent_settings", proposed.b);
                    edit.apply();
                    consentHandler.E().o.f(proposed, "Setting DMA consent(FE)");
                    j0_2 measurement = (j0_2) consentHandler.b;
                    U0_2 serviceClient = measurement.n();
                    serviceClient.e0();
                    serviceClient.i0();
                    // If u0 is false, or j1 is at least 241200, a T0_2 of kind 1 bound to the
                    // client is queued. For example, u0 true with j1 at 241199 takes the p0(false)
                    // path.
                    if (!serviceClient.u0() || serviceClient.d0().j1() >= 241200) {
                        U0_2 consentClient = measurement.n();
                        consentClient.e0();
                        consentClient.i0();
                        T0_2 consentTask = new T0_2(1);
                        consentTask.b = consentClient;
                        consentClient.n0(consentTask);
                    } else {
                        measurement.n().p0(false);
                    }
                    return;
                }
                com.google.android.gms.measurement.internal.H_2 logger = consentHandler.E();
                Integer source = proposed.a;
                logger.m.f(source, "Lower precedence consent source ignored, proposed source");
                return;
            }
            // Sends the current screen to the bound service: 0 and nulls for a null R0_2,
            // otherwise its c, a and b. The package name is always sent, and w0 runs after a
            // successful send.
            case 23: {
                U0_2 serviceClient = (U0_2) this.second;
                C_2 service = serviceClient.e;
                // With no bound service, the failure is logged and nothing is retried.
                if (service == null) {
                    serviceClient.E().g.g("Failed to send current screen to service");
                    return;
                }
                try {
                    R0_2 screen = (R0_2) this.first;
                    if (screen == null) {
                        service.q(0L, null, null, ((j0_2) serviceClient.b).a.getPackageName());
                    } else {
                        service.q(screen.c, screen.a, screen.b, ((j0_2) serviceClient.b).a.getPackageName());
                    }
                    serviceClient.w0();
                    return;
                } catch (RemoteException e) {
                    serviceClient.E().g.f(e, "Failed to send current screen to the service");
                    return;
                }
            }
            // Handles a disconnect. If a service is bound, it is cleared, the component from first
            // is logged, and q0 runs; a repeated disconnect finds e null and does nothing.
            case 24: {
                U0_2 serviceClient = ((b1_2) this.second).c;
                serviceClient.e0();
                if (serviceClient.e != null) {
                    serviceClient.e = null;
                    serviceClient.E().o.f((ComponentName) this.first, "Disconnected from device MeasurementService");
                    serviceClient.e0();
                    serviceClient.q0();
                }
                return;
            }
            // Handles a connection under the b1_2 monitor. It clears the a flag, and unless s0
            // returns true it stores the C_2 from first as the service and then runs w0 and v0.
            case 25:
                synchronized (((b1_2) this.second)) {
                    ((b1_2) this.second).a = false;
                    if (!((b1_2) this.second).c.s0()) {
                        ((b1_2) this.second).c.E().n.g("Connected to remote service");
                        U0_2 serviceClient = ((b1_2) this.second).c;
                        C_2 service = (C_2) this.first;
                        serviceClient.e0();
                        // A null service fails here, after a has already been cleared.
                        Checks.checkNotNull(service);
                        serviceClient.e = service;
                        serviceClient.w0();
                        serviceClient.v0();
                    }
                }
                return;
            // Runs the task in first if it is non-null. A RuntimeException is logged through the
            // executor's logger instead of escaping, while an Error still propagates.
            case 26: {
                AsyncExecutor asyncExecutor = (AsyncExecutor) this.second;
                asyncExecutor.getClass();
                Runnable task = (Runnable) this.first;
                if (task != null) {
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        com.launchdarkly.sdk.android.E_2.a((DelegatingHandler) asyncExecutor.logger, e, true, "Unexpected exception from asynchronous task", new Object[0]);
                    }
                }
                return;
            }
            // Serializes the LDValue target as JSON into a UTF-8 byte buffer and sends the bytes
            // through d. It then records the reply's date in h, sets i when reply.flag is true,
            // and sets j when payload.flag is true. Any exception is logged twice on m and
            // swallowed.
            case 27: {
                MultiActionHolder payload = (MultiActionHolder) this.first;
                com.launchdarkly.sdk.internal.events.g_2 eventProcessor = (com.launchdarkly.sdk.internal.events.g_2) this.second;
                try {
                    // Both buffers start at 2000; the ByteArrayOutputStream grows past that as
                    // needed.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2000);
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, Charset.forName("UTF-8")), 2000);
                    com.google.gson.b_2 gson = com.launchdarkly.sdk.internal.events.k_2.n;
                    LDValue lDValue = (LDValue) payload.target;
                    gson.getClass();
                    // A non-null target goes to gson.l with its runtime class; a null target goes
                    // to gson.m.
                    if (lDValue != null) {
                        Class cls = lDValue.getClass();
                        try {
                            gson.l(lDValue, cls, gson.j(bufferedWriter));
                        } catch (IOException e) {
                            // An IOException from writing is rethrown as g_2 with code 14.
                            throw new com.google.gson.g_2(14, e);
                        }
                    } else {
                        try {
                            gson.m(gson.j(bufferedWriter));
                        } catch (IOException e) {
                            throw new com.google.gson.g_2(14, e);
                        }
                    }
                    // The flush is needed before toByteArray, or characters still held by the
                    // BufferedWriter would be missing from the body.
                    bufferedWriter.flush();
                    MultiActionHolder response = ((m) eventProcessor.a.d).d(true, byteArrayOutputStream.toByteArray(), 1, eventProcessor.a.f);
                    Date date = (Date) response.target;
                    if (date != null) {
                        // Stores the date as epoch milliseconds.
                        eventProcessor.h.set(date.getTime());
                    }
                    // These flags are only ever set to true here, so a false reply leaves an
                    // earlier true in place.
                    if (response.flag) {
                        eventProcessor.i.set(true);
                    }
                    if (payload.flag) {
                        eventProcessor.j.set(true);
                    }
                } catch (Exception e) {
                    eventProcessor.m.t("Unexpected error in event processor: {}", e.toString());
                    eventProcessor.m.r(e, e.toString());
                }
                return;
            }
            // Reports the PendingTask in second to the listener in first.
            case 28:
                ((CompletionListener) this.first).onComplete((PendingTask) this.second);
                return;
            // Timeout guard. If the future in first has not finished, the completer fails with
            // TimeoutException before the future is cancelled with interruption; a finished future
            // is left alone.
            default: {
                Future future = (Future) this.first;
                if (!future.isDone()) {
                    ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.second).setException(new TimeoutException());
                    future.cancel(true);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only tag 0 gets a custom description, naming its callback; every other tag uses
        // Object.toString.
        switch (this.tag) {
            case 0:
                return TaggedTask.class.getSimpleName() + "," + String.valueOf((ResultCallback) this.second);
            default:
                return super.toString();
        }
    }

    /**
     * Takes the operands in reverse order, second then first, compared with the generic
     * constructor; the boolean is not stored.
     */
    public TaggedTask(Object second, Object first, boolean z, int tag) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    /**
     * Tag 9 constructor: each instance owns its own scratch list, which run() clears before and
     * after every use.
     */
    public TaggedTask(ConnectionPool connectionPool) {
        this.tag = 9;
        this.second = connectionPool;
        this.first = new ArrayList<>();
    }
}
