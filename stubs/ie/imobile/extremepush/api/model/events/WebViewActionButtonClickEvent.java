// Stand-in for the XtremePush push SDK (not served by any registry): the event a push or in-app button tap posts,
// with the tapped message (its id, url, deep link and in-app content), the button, the open value, whether the tap
// came from the inbox, and the payload.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewActionButtonClickEvent {
    public final Data data;

    public WebViewActionButtonClickEvent(
            String id,
            String url,
            String deeplink,
            String inapp,
            String button,
            int open,
            boolean inboxMessage,
            String payload) {
        Message pm = new Message();
        pm.id = id;
        pm.url = url;
        pm.deeplink = deeplink;
        pm.inapp = inapp;
        this.data = new Data(pm, button, open, inboxMessage, payload);
    }

    public static class Data {
        public final Message pm;
        public final String button;
        public final Integer open;
        public final boolean inboxMessage;
        public final String payload;

        public Data(Message pm, String button, Integer open, boolean inboxMessage, String payload) {
            this.pm = pm;
            this.button = button;
            this.open = open;
            this.inboxMessage = inboxMessage;
            this.payload = payload;
        }
    }
}
