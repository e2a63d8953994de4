package app.push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.notify.Logger2;

/**
 * The device-create reply's listener: the user id the push server gives is stored (SHARED_USER_ID,
 * whose absence made ConnectionManager create the device), and the held requests go out.
 */
public final class RunnableLooper implements ResponseListener {
    public final Context context;

    public RunnableLooper(Context context) {
        this.context = context;
    }

    @Override
    public void onError2(int code, String body) {
        try {
            JSONObject reply = new JSONObject(body);
            String userId = reply.optString("user_id", reply.optString("id", ""));
            if (!userId.isEmpty() && com.google.common.reflect.e_2.l(context)) {
                com.google.common.reflect.e_2.P(context).edit().putString("SHARED_USER_ID", userId).apply();
            }
        } catch (JSONException | NullPointerException e) {
            Logger2.d("ConnectionManager", e.toString());
        }
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.ready = true;
        manager.processPendingRequests();
    }

    @Override
    public void onFailure2(int code, String body, Throwable throwable) {
        Logger2.d("ConnectionManager", "Device create failed: " + code + " " + body);
    }
}
