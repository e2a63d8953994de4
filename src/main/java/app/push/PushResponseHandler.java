/*
 * Parses a push-list reply from the server and routes each message it contains. The body is read
 * as JSON with code, message and an optional pushes array turned into Message objects; bad JSON or
 * a missing field abandons the whole reply. Messages flagged inapp_native are skipped. In-app
 * messages with no text or title are broadcast within the app and added to
 * ExtremePushManager.messageQueue. Other pushes are broadcast for immediate handling, dropped, or
 * shown as a notification, depending on checks of activity_state and two SHARED_ flags.
 */
package app.push;

import app.attribution.ExtremePushManager;
import app.push.notify.Logger2;
import app.push.notify.PushNotifier;

import calendar.CalendarItemStyle;
import text.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushResponseHandler extends CalendarItemStyle {

    /**
     * Weak, so a pending reply does not hold the Context; once it is collected, no message is
     * routed.
     */
    public final WeakReference contextRef;

    public PushResponseHandler(Context context) {
        super(4);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final void onError2(int statusCode, String response) {

        StringUtils.logJoined("Received message:", response, "v");
        WeakReference c = this.contextRef;
        ResponseMessage responseMessage;
        try {
            JSONObject jresponse = new JSONObject(response);

            Logger2.d("d", jresponse.toString());
            // getString throws for a missing code or message, which ends parsing through the
            // JSONException branch below.
            String code = jresponse.getString("code");
            String message = jresponse.getString("message");
            ArrayList<Message> pushes = new ArrayList<>();
            JSONArray jpushes =
                    jresponse.optJSONArray("pushes");
            if (jpushes != null) {
                int count = jpushes.length();

                for (int index = 0; index < count; ++index) {
                    JSONObject jpush = jpushes.getJSONObject(index);
                    pushes.add(com.bumptech.glide.d_2.g0(jpush.toString(), c, true));
                }
            }

            responseMessage = new ResponseMessage(code, message, pushes);
        } catch (JSONException jsonException) {
            Logger2.d("d", jsonException.toString());
            responseMessage = null;
        } catch (NullPointerException nullPointerException) {
            Logger2.d("d", nullPointerException.toString());
            responseMessage = null;
        }

        if (responseMessage == null) {
            return;
        }
        Context context = (Context) c.get();
        if (context == null) {
            return;
        }

        for (Message message : responseMessage.getMessages()) {
            // Messages whose inapp_native value is "1" are skipped without any broadcast or
            // notification.
            if (message.data.containsKey("inapp_native") && message.data.get("inapp_native").equals("1")) {
                ExtremePushManager.instance.getClass();
                continue;
            }

            // A bare in-app message, with no text and no title, only goes to in-app display and
            // never reaches the notification tray.
            if (message.inapp != null && TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {
                // setPackage limits the broadcast to receivers inside this app.
                Intent intent = (new Intent("ie.imobile.extremepush.action_message")).putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message",
                        message).putExtra("inapp_message_broadcast", true).setPackage(context.getPackageName());
                ExtremePushManager.messageQueue.add(intent);
                context.sendBroadcast(intent);
                Logger2.d("v", "Local broadcast sent: in-app intent with action_message");
                continue;
            }

            ExtremePushManager.instance.getClass();
            message.type = "push";
            // When the activity_state check passes and the foreground-notification check fails, no
            // notification is built. The message is broadcast with the immediate-processing extra
            // only if that check also passes; otherwise it is dropped.
            if (com.google.common.reflect.e_2.R(context, "activity_state", false)
                    && !com.google.common.reflect.e_2.R(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {
                if (com.google.common.reflect.e_2.R(context, "activity_state", false)
                        && com.google.common.reflect.e_2.R(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {
                    context.sendBroadcast((new Intent("ie.imobile.extremepush.action_message")).putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message",
                            message).putExtra("ie.imobile.extremepush.extras_immediate_processing", true).setPackage(context.getPackageName()));
                    Logger2.d("v", "Local broadcast sent: notification intent with action_message");
                }
                continue;
            }

            // Reached only when the foreground rule above did not apply; the notification is built
            // with the application context.
            PushNotifier.showNotification(message, ((Context) this.contextRef.get()).getApplicationContext());
            Logger2.d("v", "Local broadcast not sent. Notification generated");
        }

    }

}
