package foreground;

import android.content.Context;

import androidx.work.impl.utils.futures.i_2;

import java.util.UUID;

import model.ResourceRecord;

/** Runs a worker marked important: its spec, the worker, the future of its run and the foreground updater. */
public class WorkerRunnable {
    public static final String TAG = "WorkForegroundRunnable";

    /** The worker's parameters: [a] is its work id. */
    public static class Params {
        public final UUID a;

        public Params(UUID a) {
            this.a = a;
        }
    }

    /** The worker being run, with its parameters [b]. */
    public static class WorkerRef {
        public final Params b;

        public WorkerRef(Params b) {
            this.b = b;
        }
    }

    public final i_2 future = new i_2();
    public final Context context;
    public final ResourceRecord spec;
    public final WorkerRef worker;
    public final Object foregroundUpdater;

    public WorkerRunnable(Context context, ResourceRecord spec, WorkerRef worker, ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
