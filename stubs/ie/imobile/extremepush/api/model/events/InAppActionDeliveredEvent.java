// Stand-in for the XtremePush push SDK (not served by any registry): the event an in-app message's delivery posts.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class InAppActionDeliveredEvent {
    /** The delivered message. */
    public final Message data;

    public InAppActionDeliveredEvent(Message data) {
        this.data = data;
    }
}
