package events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import Ts.K_2;

/**
 * Stand-in for the XtremePush SDK's XMPP event channel (the SDK is not served and there is no
 * XMPP server here): beacon and location events chosen for that transport are kept, not sent.
 */
public final class EventSender {
    public static final List<K_2> sent = new ArrayList<>();

    public final void send(Context context, K_2 event) {
        if (context != null && event != null) {
            sent.add(event);
        }
    }
}
