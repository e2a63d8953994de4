package push;

import java.util.ArrayList;
import java.util.List;

/** Hands delivered items to the listeners registered for them. */
public class PushNotifier {
    /** Hears each delivered item. */
    public interface Listener {
        void onDelivered(Object item);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void deliver(Object item) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener listener : snapshot) {
            listener.onDelivered(item);
        }
    }
}
