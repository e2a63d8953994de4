// Stand-in for the XtremePush push SDK (not served by any registry): one action button of a push message.
package ie.imobile.extremepush.api.model;

import org.json.JSONObject;

public class MessageAction {
    public String id;
    public String title;
    public String dismiss;
    public String mode;
    public String url;
    public String deeplink;
    public JSONObject intent;
}
