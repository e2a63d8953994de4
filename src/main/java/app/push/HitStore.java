package app.push;

import java.util.ArrayList;
import java.util.List;

import ie.imobile.extremepush.network.HitStrategy;

/**
 * The push hits (tags or impressions) that could not be sent yet, kept in arrival order up to
 * maxSize (the oldest go first), as ConnectionManager's tag and impression callbacks.
 */
public final class HitStore implements ListCallback {
    public final HitStrategy.Type type;
    public final int maxSize;
    public final ArrayList<Object> pending = new ArrayList<>();

    public HitStore(HitStrategy.Type type, int maxSize) {
        this.type = type;
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void onResult(List result) {
        if (result == null) {
            return;
        }
        pending.addAll(result);
        while (pending.size() > maxSize && !pending.isEmpty()) {
            pending.remove(0);
        }
    }
}
