package com.google.common.reflect

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import java.text.Collator
import java.util.TreeSet
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentStackNavigator
import app.navigation3.StackNavigatorFactory
import com.norrivia.core.navigator.StackNavigator.StackType
import org.joda.time.DateTime
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.unit.dp
import app.compose.ProfileDetailsColumn
import profile.ui.model.ProfileInfoUiState
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// The push SDK's preference helpers (SharedPrefsHelper.kt holds the first-commit copy, left out) and
// the lazy stack navigators of fragments and activities.
class e_2 private constructor() {

    companion object {
        @JvmField
        var encryptedPrefs: SharedPreferences? = null

        /** The push SDK's encrypted preferences, created once; null when they cannot be opened. */
        @JvmStatic
        fun P(context: Context?): SharedPreferences? {
            if (encryptedPrefs == null) {
                try {
                    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    encryptedPrefs = EncryptedSharedPreferences.create(
                        "gcmlib_pref_encrypted",
                        masterKeyAlias,
                        context!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    Log.d("e", e.toString())
                }
            }
            return encryptedPrefs
        }

        /** Whether context is there and the encrypted preferences can be opened with it. */
        @JvmStatic
        fun l(context: Context?): Boolean {
            if (context == null) {
                Log.d("e", "Check Context context null")
                return false
            }
            return try {
                P(context)!!.toString()
                true
            } catch (e: Exception) {
                Log.d("e", e.message ?: "")
                false
            }
        }

        /** The result intent of the last inbox tap, handed on to the app. */
        @JvmField
        var f: Intent? = null

        /** The string stored under [key], or [defaultValue] when it is absent or the preferences can't be read. */
        @JvmStatic
        fun V(context: Context?, key: String?, defaultValue: String?): String? =
            try {
                if (l(context)) P(context)!!.getString(key, defaultValue) else defaultValue
            } catch (e: Exception) {
                defaultValue
            }

        /** The boolean stored under [key], or [defaultValue] when it is absent or the preferences can't be read. */
        @JvmStatic
        fun R(context: Context?, key: String?, defaultValue: Boolean): Boolean =
            try {
                if (l(context)) P(context)!!.getBoolean(key, defaultValue) else defaultValue
            } catch (e: Exception) {
                defaultValue
            }

        /** Stores the inbox page and the time (in seconds) it was fetched. */
        @JvmStatic
        fun n0(context: Context?, html: String?) {
            if (l(context)) {
                P(context)!!.edit()
                    .putString("SHARED_INBOX_HTML", html)
                    .putLong("SHARED_INBOX_LAST_UPDATED", System.currentTimeMillis() / 1000)
                    .apply()
            }
        }

        /** The int stored under [key], or [defaultValue] when it is absent or the preferences can't be read. */
        @JvmStatic
        fun T(context: Context?, defaultValue: Int, key: String?): Int =
            try {
                if (l(context)) P(context)!!.getInt(key, defaultValue) else defaultValue
            } catch (e: Exception) {
                defaultValue
            }

        /** Stores the iBeacon UUIDs this device monitors. */
        @JvmStatic
        fun l0(uuids: TreeSet<String>?, context: Context?) {
            if (l(context)) {
                P(context)!!.edit().putStringSet("ibeacon_uuids", uuids).apply()
            }
        }

        /** The iBeacon UUIDs this device monitors, sorted; empty when none are stored or the preferences can't be read. */
        @JvmStatic
        fun G(context: Context?): TreeSet<String> {
            val uuids = TreeSet<String>(Collator.getInstance())
            if (l(context)) {
                uuids.addAll(P(context)!!.getStringSet("ibeacon_uuids", TreeSet<String>(Collator.getInstance()))!!)
            }
            return uuids
        }

        /** Stores the inbox badge count; a badge that is not a number is logged and not stored. */
        @JvmStatic
        fun m0(context: Context?, badge: String?) {
            if (l(context)) {
                val editor = P(context)!!.edit()
                try {
                    editor.putInt("SHARED_INBOX_BADGE", Integer.parseInt(badge))
                } catch (_: NumberFormatException) {
                    Log.d("e", "Failed to parse inbox badge")
                }
                editor.apply()
            }
        }

        /** The geofence locations kept for when the location service was not ready. */
        @JvmStatic
        fun D(context: Context?): String? = V(context, "SHARED_FALLBACK_LOCATIONS", null)

        /** The geofence locations last registered. */
        @JvmStatic
        fun K(context: Context?): String? = V(context, "SHARED_LOCATIONS", null)

        /** Whether the local date-time has already passed (SharedPrefsHelper.isBeforeNow). */
        @JvmStatic
        fun Y(p: LocalDateTime): Boolean = p < Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        /** Whether the local date-time is still ahead (SharedPrefsHelper.isAfterNow). */
        @JvmStatic
        fun X(p: LocalDateTime): Boolean = p > Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        /** Stores the geofence locations last registered. */
        @JvmStatic
        fun q0(context: Context?, locations: String?) {
            if (l(context)) {
                P(context)!!.edit().putString("SHARED_LOCATIONS", locations).apply()
            }
        }

        /** Stores the push token the device got last. */
        @JvmStatic
        fun r0(context: Context?, token: String?) {
            if (l(context)) {
                P(context)!!.edit().putString("SHARED_SAVED_TOKEN", token).apply()
            }
        }

        /** Stores the push server's auth token (emptied when the server answers 901). */
        @JvmStatic
        fun s0(context: Context?, token: String?) {
            if (l(context)) {
                P(context)!!.edit().putString("SHARED_SAVED_AUTH_TOKEN", token).apply()
            }
        }

        /** Whether in-app messages are shown (on unless turned off). */
        @JvmStatic
        fun I(context: Context?): Boolean = R(context, "inapp_enabled", true)

        /** Whether the location features are on (off unless turned on). */
        @JvmStatic
        fun F(context: Context?): Boolean = R(context, "geo_enabled", false)

        /** The push user id, empty when none is stored. */
        @JvmStatic
        fun M(context: Context?): String = V(context, "SHARED_USER_ID", "") ?: ""

        /** Whether a push token may be asked for (the sender id setting, off unless turned on). */
        @JvmStatic
        fun E(context: Context?): Boolean = R(context, "gcm_enabled", false)

        /** Whether the beacon features are on (off unless turned on). */
        @JvmStatic
        fun z(context: Context?): Boolean = R(context, "beacon_enabled", false)

        /** The notification icon's resource name, null when none is stored. */
        @JvmStatic
        fun H(context: Context?): String? = V(context, "SHARED_ICON", null)

        /** Whether notifications show a dot on the app icon (on unless turned off). */
        @JvmStatic
        fun J(context: Context?): Boolean = R(context, "SHARED_NOTIFICATION_DOTS_ENABLED", true)

        /**
         * Creates the push notification channels the notifier posts on (API 26+): default and
         * priority, with the app-icon dot when [J] allows it, without it ("nd") otherwise.
         */
        @JvmStatic
        fun p0(context: Context?) {
            if (context == null || android.os.Build.VERSION.SDK_INT < 26) return
            val manager = context.getSystemService(android.app.NotificationManager::class.java) ?: return
            val name = V(context, "SHARED_NOTIFICATION_CHANNEL_NAME", "").takeUnless { it.isNullOrEmpty() } ?: "Notifications"
            val dots = J(context)
            val prefix = if (dots) "xp_" else "xp_nd_"
            for ((id, importance) in listOf(
                "${prefix}default_channel" to android.app.NotificationManager.IMPORTANCE_DEFAULT,
                "${prefix}priority_channel" to android.app.NotificationManager.IMPORTANCE_HIGH,
            )) {
                val channel = android.app.NotificationChannel(id, name, importance)
                channel.setShowBadge(dots)
                manager.createNotificationChannel(channel)
            }
        }

        /** [encrypted] (Base64) decrypted with the AES [key]; empty when it cannot be. */
        @JvmStatic
        fun s(encrypted: String?, key: String): String =
            try {
                val keyBytes = key.toByteArray(Charset.defaultCharset())
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, 0, keyBytes.size, "AES"))
                String(cipher.doFinal(Base64.decode(encrypted, 0)), Charsets.UTF_8)
            } catch (e: Exception) {
                Log.d("e", e.toString())
                ""
            }

        /** [encrypted] (Base64) decrypted with the RSA [privateKey] (Base64 PKCS#8); empty when it cannot be (no key stored). */
        @JvmStatic
        fun t(encrypted: String, privateKey: String?): String =
            try {
                val spec = PKCS8EncodedKeySpec(Base64.decode(privateKey.orEmpty().toByteArray(Charset.defaultCharset()), 0))
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING")
                cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(spec))
                String(cipher.doFinal(Base64.decode(encrypted.toByteArray(Charset.defaultCharset()), 0)), Charset.defaultCharset())
            } catch (e: Exception) {
                Log.d("e", e.toString())
                ""
            }

        /** A fragment's own stack navigator over its child fragments in [containerId], made on first use. */
        @JvmStatic
        fun m(fragment: Fragment, containerId: Int, stackType: StackType, animated: Boolean): Lazy<Any?> =
            lazy(StackNavigatorFactory(fragment, containerId, stackType, animated))

        /** An activity's screen navigator: fragments replace each other in app_container, made on first use. */
        @JvmStatic
        fun v0(activity: FragmentActivity): Lazy<FragmentStackNavigator> =
            lazy { StackNavigatorFactory(activity, StackType.REPLACE, false).invoke() as FragmentStackNavigator }

        /** [unitMillis] milliseconds taken [count] times (FreeToPlayManager's cache duration of 60 minutes). */
        @JvmStatic
        fun g0(unitMillis: Int, count: Long): Long = unitMillis * count

        /** An ISO date-time text (a bingo game's start time) as a date-time, keeping its offset. */
        @JvmStatic
        fun w0(isoText: String): DateTime = DateTime.parse(isoText)

        /** The profile screen's details (app.compose.ProfileScreenBody): its rows in one column. */
        @Composable
        @JvmStatic
        fun k(content: ProfileInfoUiState) = ProfileDetailsColumn(content)

        /** One profile details row: the label above its value. */
        @Composable
        @JvmStatic
        fun c(label: String, value: String) {
            Column {
                BasicText(label)
                BasicText(value)
            }
        }

        /** A screen's states while its fragment is added; states that come while it is not are dropped. */
        @JvmStatic
        fun <T : Any> C0(states: io.reactivex.rxjava3.core.Observable<T>, view: Any?): io.reactivex.rxjava3.core.Observable<T> =
            if (view is Fragment) states.filter { view.isAdded } else states

        /**
         * A screen's top bar, as the hand-built composables call it with their composer: the [navigation] slot, the
         * [title] slot (centred when [centerTitle]) and the [actions] slot in a row (each a composable lambda; a null
         * one, or one whose bit 4 of [defaults] is set for the actions, is left out), on [backgroundColor] (a Color's
         * packed bits) unless bit 5 of [defaults] leaves the bar without a background.
         */
        @JvmStatic
        fun a(
            modifier: androidx.compose.ui.Modifier?,
            centerTitle: Boolean,
            navigation: Any?,
            title: Any?,
            actions: Any?,
            backgroundColor: Long,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val bar: @Composable () -> Unit = {
                var barModifier = (modifier ?: androidx.compose.ui.Modifier).then(androidx.compose.foundation.layout.d_2.a)
                if (defaults and 32 == 0) {
                    barModifier = barModifier.then(
                        androidx.compose.ui.Modifier.background(androidx.compose.ui.graphics.Color(backgroundColor.toULong()))
                    )
                }
                androidx.compose.foundation.layout.Row(
                    barModifier,
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (navigation as (@Composable () -> Unit)?)?.invoke()
                    androidx.compose.foundation.layout.Box(
                        androidx.compose.ui.Modifier.weight(1f),
                        contentAlignment = if (centerTitle) androidx.compose.ui.Alignment.Center else androidx.compose.ui.Alignment.CenterStart,
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        (title as (@Composable () -> Unit)?)?.invoke()
                    }
                    if (defaults and 16 == 0) {
                        @Suppress("UNCHECKED_CAST")
                        (actions as (@Composable () -> Unit)?)?.invoke()
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            (bar as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
        }

        /**
         * The design system's toggle switch, as the hand-built composables call it with their composer: on or off as
         * [state] says, a tap passing [onCheckedChange] the new value. [size] picks the track (small 32 x 18, medium
         * 44 x 24); the [variant] SUCCESS tints an on track green. Bit 2 of [defaults] leaves [modifier] at none.
         */
        @JvmStatic
        fun b(
            state: Ud.l_2,
            onCheckedChange: Function1<Any?, Unit>,
            modifier: androidx.compose.ui.Modifier?,
            size: com.norrivia.ds.component.toggleswitch.DsToggleSwitchSize,
            variant: com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val switch: @Composable () -> Unit = {
                val small = size == com.norrivia.ds.component.toggleswitch.DsToggleSwitchSize.SMALL
                val width = if (small) 32 else 44
                val height = if (small) 18 else 24
                val onColor = if (variant == com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant.SUCCESS) {
                    androidx.compose.ui.graphics.Color(0xFF2E7D32)
                } else {
                    androidx.compose.ui.graphics.Color(0xFF1565C0)
                }
                val track = if (state.a) onColor else androidx.compose.ui.graphics.Color(0xFFBDBDBD)
                val base = if (defaults and 4 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier
                androidx.compose.foundation.layout.Box(
                    base
                        .then(androidx.compose.ui.Modifier.size(width.dp, height.dp))
                        .background(track, androidx.compose.foundation.shape.CircleShape)
                        .toggleable(value = state.a, onValueChange = { onCheckedChange(it) })
                        .padding(2.dp),
                    contentAlignment = if (state.a) androidx.compose.ui.Alignment.CenterEnd else androidx.compose.ui.Alignment.CenterStart,
                ) {
                    androidx.compose.foundation.layout.Box(
                        androidx.compose.ui.Modifier.size((height - 4).dp)
                            .background(androidx.compose.ui.graphics.Color.White, androidx.compose.foundation.shape.CircleShape)
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            (switch as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
