package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.clickable as composeClickable
import androidx.compose.foundation.selection.toggleable as composeToggleable
import menu.MenuLinkItem
import menu.MenuToggleItem
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import org.json.JSONException
import org.json.JSONObject
import java.text.Collator
import java.util.TreeSet

// The app's intent helpers.
class d_2 private constructor() {

    companion object {
        /** Whether [text] is empty (a failed push call with no reply to judge is not retried). */
        @JvmStatic
        fun h0(text: String?): Boolean = text.isNullOrEmpty()

        /** Whether [channelId] names a notification channel the app has created (API 26+). */
        @JvmStatic
        fun U(context: android.content.Context, channelId: String?): Boolean {
            if (channelId.isNullOrEmpty() || android.os.Build.VERSION.SDK_INT < 26) return false
            val manager = context.getSystemService(android.app.NotificationManager::class.java) ?: return false
            return manager.getNotificationChannel(channelId) != null
        }

        /** A JSON array of [items] in the order given (the Key/Value lists of the registration body). */
        @JvmStatic
        fun V(vararg items: JsonElement): JsonArray = JsonArray().apply { items.forEach { add(it) } }

        /** Reports an error no observer can take any more to Rx's global error handler. */
        @JvmStatic
        fun b0(error: Throwable) = io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)

        /**
         * Opens [screen] with [args] through an activity's [navigator]; [mask] marks the arguments
         * the caller left at their defaults (2: no args, 4: no modality asked for, as every caller).
         */
        @JvmStatic
        fun a0(navigator: (ScreenType, Any?, Modality) -> Unit, screen: ScreenType, args: Any?, mask: Int) =
            navigator(screen, if (mask and 2 != 0) null else args, Modality.UNSPECIFIED)

        /** Whether an installed app can take the [url] (mailto: as a send-to) that [L] builds. */
        @JvmStatic
        fun F(context: Context?, url: String?): Boolean =
            context != null && url != null && L(url).resolveActivity(context.packageManager) != null

        /** The intent that hands a mailto: [url] to a mail app. */
        @JvmStatic
        fun L(url: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

        /**
         * The iBeacon UUIDs of a device update response (its "ibeacon_uuids" array), sorted; null
         * when the response is not JSON or carries no such list.
         */
        @JvmStatic
        fun e0(response: String?): TreeSet<String>? {
            if (response == null) return null
            return try {
                val list = JSONObject(response).optJSONArray("ibeacon_uuids") ?: return null
                val uuids = TreeSet<String>(Collator.getInstance())
                for (index in 0 until list.length()) {
                    uuids.add(list.getString(index))
                }
                uuids
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * One inbox list entry from its JSON: the "message" object (see [messageOf]), "opened" and
         * "create_timestamp" (seconds); null when there is no message object. [contextReference] is
         * the caller's context, unused here.
         */
        @JvmStatic
        fun d0(json: JSONObject, contextReference: Any?): ie.imobile.extremepush.api.model.InboxMessageListItem? {
            val message = messageOf(json.optJSONObject("message") ?: return null)
            val created = if (json.has("create_timestamp")) json.optLong("create_timestamp") else null
            return ie.imobile.extremepush.api.model.InboxMessageListItem(message, json.optBoolean("opened"), created)
        }

        /**
         * The push message a push carries in its "message" entry, from that entry's JSON text; null
         * when the text is no JSON object. [contextReference] and [inbox] are the caller's, unused here.
         */
        @JvmStatic
        fun g0(message: String?, contextReference: Any?, inbox: Boolean): ie.imobile.extremepush.api.model.Message? {
            if (message == null) return null
            return try {
                messageOf(JSONObject(message))
            } catch (e: JSONException) {
                null
            }
        }

        /** The drawable [id] as a painter, for the composables that draw icons and logos. */
        @JvmStatic
        @Composable
        fun c0(id: Int): Painter = painterResource(id)

        /** A menu bar icon: the drawable [iconRes]; a tap reports Unit to [onClick]. */
        @JvmStatic
        @Composable
        fun m(iconRes: Int, onClick: (Any?) -> Unit) {
            androidx.compose.material.Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.composeClickable { onClick(Unit) },
            )
        }

        /** A menu bar link: its icon; a tap reports the item to [onAction]. */
        @JvmStatic
        @Composable
        fun o(item: MenuLinkItem, onAction: (Any?) -> Unit) {
            androidx.compose.material.Icon(
                painter = painterResource(item.icon),
                contentDescription = item.title,
                modifier = androidx.compose.ui.Modifier.composeClickable { onAction(item) },
            )
        }

        /** A menu bar toggle: its title; a tap reports the item to [onAction]. */
        @JvmStatic
        @Composable
        fun n(item: MenuToggleItem, onAction: (Any?) -> Unit) {
            androidx.compose.foundation.text.BasicText(
                text = item.title,
                modifier = androidx.compose.ui.Modifier.composeToggleable(value = item.isChecked) { onAction(item) },
                style = androidx.compose.ui.text.TextStyle(theme.LocalAppColors.current.textPrimary),
            )
        }

        /** [c0] as the hand-built composables call it, with their [composer]. */
        @JvmStatic
        fun c0(id: Int, composer: Composer): Painter {
            val painter: @Composable () -> Painter = { painterResource(id) }
            @Suppress("UNCHECKED_CAST")
            return (painter as (Composer, Int) -> Painter).invoke(composer, 0)
        }

        /** A message from its JSON: id, title, text, icon, url, deeplink, type, picture, sound and its "data" strings. */
        private fun messageOf(messageJson: JSONObject): ie.imobile.extremepush.api.model.Message {
            val message = ie.imobile.extremepush.api.model.Message()
            message.id = messageJson.optString("id", null)
            message.title = messageJson.optString("title", null)
            message.text = messageJson.optString("text", null)
            message.icon = messageJson.optString("icon", null)
            message.url = messageJson.optString("url", null)
            message.deeplink = messageJson.optString("deeplink", null)
            message.type = messageJson.optString("type", null)
            message.picture = messageJson.optString("picture", null)
            message.sound = messageJson.optString("sound", null)
            val data = messageJson.optJSONObject("data")
            if (data != null) {
                for (key in data.keys()) {
                    message.data[key] = data.optString(key)
                }
            }
            return message
        }
    }
}
