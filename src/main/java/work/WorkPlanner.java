package work;

import android.content.Context;

import storage.EventStorage;

/** Plans the upload work for the stored events, by its config. */
public final class WorkPlanner {
    public final Context context;
    public final EventStorage storage;
    public final WorkConfig config;

    public WorkPlanner(Context context, EventStorage storage, WorkConfig config) {
        this.context = context;
        this.storage = storage;
        this.config = config;
    }
}
