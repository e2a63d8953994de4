/*
 * Sends either a session-start event or a batch of tags. The Context-only constructor makes a type
 * 0 task that posts payload, state and owner to eventHit with a PushResponseHandler. The
 * ConnectionManager constructor makes a type 1 task that schedules ActionRunnable(14, this) after
 * 30 seconds, posts the tag list to tagsHit, and registers itself as the ResponseListener. On
 * error or failure, that listener clears TagStore.tagsLoaded and sets state to TRUE. On failure it
 * also hands the list back to the owner's initCallback.
 */
package app.push;

import app.tasks.ActionRunnable;
import app.adapter.TaggedHandler;
import app.net.http.Request;
import app.net.http.RequestBody;
import app.net.http.RequestBuilder;
import app.push.notify.Logger2;
import app.text.StringUtils;

import android.content.Context;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

public final class SessionTagsTask extends ContextTask implements ResponseListener {
    public final int taskType;
    /**
     * state starts as Boolean.FALSE; the listener methods below set it to TRUE.
     */
    public SessionTagsTask(ConnectionManager connectionManager, Context context, List list) {
        super(context);
        this.taskType = 1;
        this.owner = connectionManager;
        this.state = Boolean.FALSE;
        this.payload = list;
    }

    /**
     * Stores strings in payload, state and owner, which the type 0 branch casts back to String.
     */
    public SessionTagsTask(Context context) {
        super(context);
        this.taskType = 0;
        this.payload = "session_start";
        this.state = "";
        this.owner = "";
    }

    /**
     * The only mutable field: a String in session-start tasks, a Boolean in tag tasks.
     */
    public Object state;
    public final Object owner;
    public final Object payload;
    @Override
    public final void run() {
        Object payload = this.payload;
        switch (taskType) {
            case 0:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    TaggedHandler responseHandler = new TaggedHandler(context, new PushResponseHandler(context));

                    String str = (String) payload;
                    String str2 = (String) this.state;
                    String str3 = (String) this.owner;
                    String url = StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/eventHit");

                    try {
                        PushApi.ensureClients(context);
                        RequestBody body = JackpotDetailsContent.eventHitBody(context, str, str2, str3);
                        Request request = new RequestBuilder()
                                .url(url)
                                .post(body)
                                .build();
                        PushApi.asyncClient.newCall(request)
                                .enqueue(responseHandler);
                        // The log line labels the state value as the title.
                        Logger2.debug("y", "Sent request to: " + url + " with title: " + str2);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException exception) {
                        Logger2.debug("y", exception.toString());
                    }
                }
                return;
            default:
                Context context2 = (Context) this.contextRef.get();
                if (context2 != null) {
                    // The runnable is posted before the request is built, so it fires after 30000
                    // ms (30 seconds) even if building fails. new Handler() needs a thread that
                    // has a Looper.
                    new Handler().postDelayed(new ActionRunnable(14, this), 30000L);
                    // Passing this makes onError2 and onFailure2 below receive the tagsHit reply.
                    TaggedHandler handler = new TaggedHandler(context2, this);
                    List list = (List) payload;
                    String url = StringUtils.buildApiUrl(context2, new StringBuilder(), "/push/api/tagsHit");
                    try {
                        PushApi.ensureClients(context2);
                        RequestBody body = JackpotDetailsContent.tagsHitBody(context2, list);
                        Request request = new RequestBuilder()
                                .url(url)
                                .post(body)
                                .build();
                        PushApi.asyncClient.newCall(request)
                                .enqueue(handler);
                        Logger2.debug("y", "Sent request to: " + url + " with tag: " + list);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException exception2) {
                        Logger2.debug("y", exception2.toString());
                    }
                }
                return;
        }
    }

    /**
     * The code is ignored; only the message is logged.
     */
    @Override
    public void onError2(int i2, String str) {
        Logger2.debug("ConnectionManager", str);
        TagStore.tagsLoaded = false;
        this.state = Boolean.TRUE;
    }

    @Override
    public void onFailure2(int i2, String str, Throwable th) {
        ((ConnectionManager) this.owner).initCallback.onResult((List) this.payload);
        TagStore.tagsLoaded = false;
        // Both failure paths leave state TRUE and tagsLoaded false.
        this.state = Boolean.TRUE;
    }
}
