// Stand-in for the XtremePush push SDK (not served by any registry): the event an in-app web view's redeem action posts.
package ie.imobile.extremepush.api.model.events;

public class WebViewRedeemEvent {
    /** The id of the redeemed action. */
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        this.mActionId = actionId;
    }
}
