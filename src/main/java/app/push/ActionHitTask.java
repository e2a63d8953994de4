/*
 * Posts an action-hit report to the push API. run() gets the weakly held Context. It uses
 * inboxMessage to pick the inbox or regular endpoint and the matching body builder, then enqueues
 * the POST on PushApi.asyncClient with a TaggedHandler around CalendarItemStyle(4). run() returns
 * as soon as the call is queued, and the reply arrives asynchronously.
 */
package app.push;

import calendar.CalendarItemStyle;
import app.adapter.TaggedHandler;
import app.net.http.Request;
import app.net.http.RequestBody;
import app.net.http.RequestBuilder;
import app.push.notify.Logger2;
import app.text.StringUtils;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionHitTask extends ContextTask {
    public final JSONObject extras;
    public final boolean inboxMessage;
    public final String data;
    public final String actionId;
    public final Integer major;
    public final Integer minor;
    public final Integer proximity;

    /**
     * title is stored as data, category as actionId and level as proximity; the boxed Integers go
     * to the body builder unchanged.
     */
    public ActionHitTask(Context context, String title, String category, Integer major, Integer minor, Integer level, boolean inbox) {
        super(context);
        this.data = title;
        this.actionId = category;
        this.major = major;
        this.minor = minor;
        this.proximity = level;
        // The only constructor fixes extras to null, so both body builders always receive null for
        // it.
        this.extras = null;
        this.inboxMessage = inbox;
    }

    @Override
    public final void run() {

        Context context = (Context) this.contextRef.get();
        // A cleared reference means the context was collected, so nothing is sent and nothing is
        // logged.
        if (context == null) {
            return;
        }

        TaggedHandler handler = new TaggedHandler(context, new CalendarItemStyle(4));

        String actionHitUrl = inboxMessage ?
                StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/inboxMessageActionsHit") :
                StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/actionHit");

        try {
            // This runs before asyncClient is read below. If it or a body builder throws, the
            // request is never built, and the error is only logged.
            PushApi.ensureClients(context);

            // This branches on the same flag as the URL above, so the inbox body always goes to
            // the inbox endpoint.
            RequestBody requestBody = inboxMessage ?
                    JackpotDetailsContent.inboxActionHitBody(context, data, actionId, major, minor, proximity, extras) :
                    JackpotDetailsContent.actionHitBody(context, data, actionId, major, minor, proximity, extras);

            Request request = new RequestBuilder()
                    .url(actionHitUrl)
                    .post(requestBody)
                    .build();

            PushApi.asyncClient
                    .newCall(request)
                    .enqueue(handler);
            Logger2.debug("y", "Sent request to: " + actionHitUrl + " with data: " + data);
        } catch (JSONException | UnsupportedEncodingException | NullPointerException exception) { Logger2.debug("y", exception.toString());}
    }

}
