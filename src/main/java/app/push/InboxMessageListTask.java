/*
 * Requests a page of inbox messages. run() posts offset and count to the inboxMessageList endpoint
 * and sends the reply to an InboxCallbackHandler built with code 20, wrapped in a TaggedHandler.
 */
package app.push;

import app.exclusion.InboxCallbackHandler;
import app.adapter.TaggedHandler;
import app.net.http.Request;
import app.net.http.RequestBody;
import app.net.http.RequestBuilder;
import app.push.notify.Logger2;
import app.text.StringUtils;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;

public final class InboxMessageListTask extends ContextTask {
    public InboxMessageListTask(Context context) {
        super(context);
    }

    /**
     * The constructor does not set offset or count. The caller assigns them before run();
     * otherwise both go into the body as 0.
     */
    public int offset;
    public int count;

    @Override
    public final void run() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        InboxCallbackHandler inboxCallbackHandler = new InboxCallbackHandler(20);
        // The handler keeps the context only weakly, so the pending reply does not keep it alive.
        inboxCallbackHandler.target = new WeakReference<>(context);
        TaggedHandler handler = new TaggedHandler(context, inboxCallbackHandler);
        String url = StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/inboxMessageList");

        try {
            PushApi.ensureClients(context);
            RequestBody body = JackpotDetailsContent.inboxMessageListBody(context, offset, count);
            Request request = new RequestBuilder()
                    .url(url)
                    .post(body)
                    .build();

            // Inbox 호출 담당
            PushApi.asyncClient
                    .newCall(request)
                    .enqueue(handler);
            Logger2.debug("y", "Sent request to: ".concat(url));
        } catch (JSONException | UnsupportedEncodingException | NullPointerException exception) {
            Logger2.debug("y", exception.toString());
        }
    }

}
