// Stand-in for the XtremePush push SDK (not served by any registry): one entry of the inbox list.
package ie.imobile.extremepush.api.model;

public class InboxMessageListItem {
    public Message message;
    public boolean isOpened;
    /** Creation time in seconds. */
    public Long createTimestamp;

    public InboxMessageListItem(Message message, boolean isOpened, Long createTimestamp) {
        this.message = message;
        this.isOpened = isOpened;
        this.createTimestamp = createTimestamp;
    }
}
