/*
 * Asks the inboxMobile endpoint for inbox data. run() posts the body from
 * JackpotDetailsContent.inboxMobileBody and routes the reply through a DelegatingHandler built
 * with (18, false) and wrapped in a TaggedHandler.
 */
package app.push;

import app.util2.DelegatingHandler;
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

public final class InboxMobileTask extends ContextTask {
    public InboxMobileTask(Context context) {
        super(context);
    }

    @Override
    public final void run() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        DelegatingHandler delegatingHandler = new DelegatingHandler(18, false);
        // A weak reference, so a queued reply does not keep the context alive after it is
        // released.
        delegatingHandler.target = new WeakReference<>(context);
        TaggedHandler handler = new TaggedHandler(context, delegatingHandler);
        String url = StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/inboxMobile");
        {
            try {
                // This must run before asyncClient is used; any failure here or in the body
                // builder skips the request.
                PushApi.ensureClients(context);
                RequestBody body = JackpotDetailsContent.inboxMobileBody(context);
                Request request = new RequestBuilder()
                        .url(url)
                        .post(body)
                        .build();
                PushApi.asyncClient
                        .newCall(request)
                        .enqueue(handler);
                Logger2.debug("y", "Sent request to: ".concat(url));
            } catch (JSONException | UnsupportedEncodingException | NullPointerException exception) {
                // Errors are only logged, so the caller gets no signal that the request was never
                // sent.
                Logger2.debug("y", exception.toString());
            }
        }
    }
}
