@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.google.common.reflect

import anchors.AnchorsConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material.C1_2
import androidx.compose.material.I_2
import androidx.compose.material.f0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.K_2
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.fragment.app.C_2
import androidx.fragment.app.H_2
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import anim.Animations
import anim.ToStringHelper
import bundlecompat.BundleCompatApi34
import buttonmodel.ButtonTextModel
import buttontexts.ButtonTextComposables
import canvas.CanvasComposables
import chrono.DateField
import clipping.ClipModifiers
import coil.size.Scale
import colormath.ColorMath
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.core.navigator.StackNavigator
import com.norrivia.ds.component.buttontext.DsButtonTextSizeType
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import androidx.compose.foundation.selection.toggleable as composeToggleable
import androidx.compose.foundation.layout.size as composeSize
import androidx.compose.foundation.background as composeBackground
import androidx.compose.ui.unit.dp as composeDp
import button.DsButtonText as DsButtonTextComposable
import toggle.ToggleState as ComposeToggleState
import theme.LocalAppColors as ThemeLocalAppColors
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchSize
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant
import composeutil.ComposeHelpers
import connection.ConnectionType
import contextcompat.Permissions
import contextcompat.SystemServices
import conversion.Conversions
import core.Lazy
import core.LazyKt
import core.NoBranchException
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder
import corruption.CorruptionHandler
import datastore.MigrationProviders
import datastore.PreferenceDataStoreDelegate
import datetime.LocalStamp
import datetime.TimePoint
import datetime.TimePoints
import datetime.Zones
import dimens.Dimensions
import draggable.AnchoredDraggableState
import draggable.DragStoppedAction
import draggable.DraggableAnchors
import draggable.DraggableModifiers
import drawing.ColorFill
import kotlin.enums.EnumEntriesList
import fallback.FallbackNetworkMonitor
import flows.CancellableEmitter
import flows.EmptyCancellable
import flowwrap.CancellableAdapter
import functions.RawTriFunction as TriFunction
import ie.imobile.extremepush.ui.InboxActivity
import ie.imobile.extremepush.ui.OnclickPushActivity
import info.InfoModel
import infoui.InfoCardContent
import infoui.LabelValueRestarter
import androidx.compose.foundation.interaction.InteractionSource
import io.reactivex.rxjava3.internal.operators.observable.Y_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.text.Collator
import java.time.Clock
import java.time.Instant
import java.util.Locale
import java.util.TreeSet
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ComposableLambdas
import layouts.Boxes
import layouts.Columns
import layouts.Spacings
import listitem.DefaultSlots
import listitem.ItemContent
import listitem.ItemInteractions
import listitem.ItemRestarter
import app.push.notify.Logger2
import lottiecompose.AnimatableState
import lottiecompose.AnimationRestarter
import lottiecompose.DrawBlock
import lottiecompose.DynamicProperties
import lottiecompose.PlaybackEffect
import lottiecompose.ProgressRestarter
import lottieconfig.LottieDefaults
import monitor.NetworkMonitor
import navigation.NavigatorInitializer
import navigation.StackNavigatorInitializer
import netcallback.NetworkCallbackAdapter
import netimpl.RealNetworkMonitor
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import palette.Palette
import progress.ProgressGetter
import progressview.ProgressView
import push.PushCore
import app.push.ConnectionManager
import pushnet.ResourcePainters
import reactive.ConsumerFunction
import restart.ComposableRestarter
import restarters.InfoCardRestarter
import runtime.Composers
import runtime.Effects
import runtime.EmptyMarker
import runtime.GroupComposer
import runtime.NodeApplier
import runtime.ScopeHolder
import androidx.compose.runtime.SkippableUpdater
import runtime.StateRef
import semantics.RoleValue
import semantics.SemanticsModifiers
import shapes.Shapes
import sizes.PixelSize
import switchparts.AnchorSyncEffect
import switchparts.CheckedSyncEffect
import switchparts.IconAlpha
import switchparts.IconRestarter
import switchparts.TapToggle
import switchparts.ThumbRestarter
import switchparts.ToggleSwitchUiState
import switchparts.TrackRestarter
import switchparts.VelocityThreshold
import theming.ThemeLocals
import thresholds.PositionalThreshold
import thumb.ThumbOffset
import typography.Typography
import typography.TypographyLocals
import ui.Alignments
import ui.EmptyModifier
import ui.UiAlignment
import ui.UiModifier
import units.Density
import units.DpSize
import viewrx.CompleteAction
import app.ui.handlers.ErrorResetConsumer
import viewrx.NextConsumer
import app.ui.handlers.StartConsumer

/**
 * Holds nothing per instance except the two abstract font callbacks at the bottom; everything else
 * sits in the companion, so its fields are shared by every caller in the process and keep their
 * values until the process ends.
 */
abstract class e_2 {
    companion object {
        const val MODE_DEFAULT:                            Int    = 0

        /**
         * The one encrypted store for the process, created by getEncryptedPrefs on first use and
         * returned as is afterwards; it stays null while creation keeps failing, so each later
         * call tries again.
         */
        @JvmField var encryptedPrefs:                      EncryptedSharedPreferences? = null
        /**
         * Editor taken from the store right after it is created; migratePrefs writes through it
         * with !!, so migration may only run after getEncryptedPrefs has filled this field.
         */
        @JvmField var prefsEditor:                         SharedPreferences.Editor? = null
        /**
         * Name of the encrypted preference file, assigned inside getEncryptedPrefs just before the
         * store is created; it stays empty until then.
         */
        @JvmField var prefsFileName:                       String = ""
        /**
         * Allows one store reset per process: the typed getters set it to false before calling
         * clearPushData, and nothing in this class sets it back, so later security failures only
         * return defaults.
         */
        @JvmField var shouldResetPrefs:                    Boolean = true

        /**
         * Backing field of the f property further down; in this class it is read and written only
         * through that accessor.
         */
        @JvmField var pendingIntent:                       Intent? = null
        @JvmField var reflectField:                        Field? = null
        @JvmField var reflectFlag:                         Boolean = false
        @JvmField var reflectClass:                        Class<*>? = null
        @JvmField var reflectClassResolved:                Boolean = false
        @JvmField var reflectFieldSecondary:               Field? = null
        @JvmField var resetFlag:                           Boolean = false
        @JvmField var reflectFieldThird:                   Field? = null
        @JvmField var reflectFieldResolved:                Boolean = false

        @JvmStatic
        public fun currentInstant(): LocalStamp {
            // Reads the current instant from the UTC system clock and converts it to a local
            // date-time in the current default zone, so the result is wall-clock time in the
            // device's default zone rather than UTC.
            val clock: Clock = Clock.systemUTC()
            val instant: Instant = clock.instant()
            val timePoint = TimePoint(instant)
            val result: LocalStamp = Conversions.toLocalDateTime(timePoint, Zones.currentDefault())
            return result
        }

        /**
         * A null input hashes through 0, and mixHash(0) is 0 because each step multiplies or
         * rotates zero, so null and any object whose hashCode is 0 give the same result.
         */
        @JvmStatic
        public fun hashObject(input: Any?): Int {
            return mixHash(input?.hashCode() ?: 0)
        }

        @JvmStatic
        public fun currentId(context: Context?): String? {
            // An empty string, not null, when nothing is stored, the context is null or the store
            // cannot be opened, since getString2 returns its default in all three cases.
            return getString2(context, "SHARED_CURRENT_ID", "")
        }

        /**
         * Maps 0, 1 and 2 to their names and every other number to a description carrying it, so 5
         * gives Invalid(value=5); the comparisons go through intEquals, which is plain ==.
         */
        @JvmStatic
        public fun describeMode(value: Int): String {
            return if (intEquals(value, 0)) {
                "Blocking"
            } else {
                if (intEquals(value, 1)) {
                    "Optional"
                } else if (intEquals(value, 2)) {
                    "Async"
                } else {
                    "Invalid(value=$value)"
                }
            }
        }

        /**
         * Called by the typed getters after their first GeneralSecurityException. It empties the
         * encrypted store, drops the push session, reloads the push configuration, passes the
         * sender id to U_2.x under sender_id, initialises ConnectionManager with the
         * configuration's registration key, secret, tags, host and token, and calls restore last.
         * The first cast throws if the store cannot be opened; the getters here reach this method
         * only after isContextValid succeeded.
         */
        @JvmStatic
        public fun clearPushData(context: Context?) {
            (getEncryptedPrefs(context) as EncryptedSharedPreferences).edit().clear().apply()
            PushCore.session = null
            val config = PushCore.config
            config.reload(context)
            // Read after the store was cleared and the configuration reloaded, so what is passed
            // on below is the value PushCore holds at that point.
            val senderId = PushCore.senderId

            if (isContextValid(context)) {
                U_2.x(getEncryptedPrefs(context) as EncryptedSharedPreferences, "sender_id", senderId)
            }
            val connectionManager = ConnectionManager.getInstance()
            val tags = config.registrationTags
            connectionManager.init(
                context,
                config.registrationKey,
                config.registrationSecret,
                tags,
                config.registrationHost,
                config.registrationToken
            )
            PushCore.config.restore(context)
        }

        @JvmStatic
        public fun saveActivityState(context: Context?, enabled: Boolean) {
            // Does nothing when the store cannot be opened; otherwise the flag goes to U_2.y under
            // the activity_state key.
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                U_2.y(
                    encryptedPrefs,
                    "activity_state",
                    enabled
                )
            }
        }

        /**
         * A null argument returns at once. Unchecked exceptions from close propagate to the
         * caller; checked ones such as IOException are swallowed without logging.
         */
        @JvmStatic
        public fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) {
                return
            }
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (_: Exception) {
                // Ignored.
            }
        }

        /**
         * Copies until read reports end of stream (-1), writing exactly the count each read
         * returned, so short reads are handled; neither stream is closed or flushed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(8192)
            while (true) {
                val bytes = input.read(buffer)
                if (bytes == -1) break
                output.write(buffer, 0, bytes)
            }
        }

        /**
         * Copies exactly bytes bytes in blocks of at most 8192 and demands that every read return
         * the whole block asked for; a short read throws IOException even if more data would
         * follow. For bytes = 10000 the blocks are 8192 then 1808; zero or a negative count copies
         * nothing.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun copyBytes(reader: bytestreams.ByteReader, output: OutputStream, bytes: Int) {
            var remaining = bytes
            val buffer = ByteArray(8192)
            while (remaining > 0) {
                val blockSize = remaining.coerceAtMost(buffer.size)
                val bytesRead = reader.read(buffer, 0, blockSize)
                if (bytesRead != blockSize) {
                    throw IOException(
                        "Failed to copy the given amount of bytes from the inputstream " +
                                "to the output stream."
                    )
                }
                remaining -= bytesRead
                output.write(buffer, 0, bytesRead)
            }
        }

        /**
         * Records the class name of the given activity as main_activity. Non-activity contexts and
         * the two push screens are skipped, so opening InboxActivity or OnclickPushActivity leaves
         * the stored name as it was; subclasses of those two are not skipped, because both tests
         * compare exact classes or class names.
         */
        @JvmStatic
        public fun saveMainActivity(context: Context?) {
            if (isContextValid(context)) {
                if (context !is Activity ||
                    context.javaClass.name.equals(InboxActivity::class.java.name) ||
                    context.javaClass == OnclickPushActivity::class.java
                ) {
                    return
                }
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                editor.putString("main_activity", context.javaClass.name)
                editor.apply()
            }
        }

        /**
         * Unlike most string getters here, the default is null, so callers see null rather than
         * empty text when no fallback locations are stored; getIcon behaves the same way.
         */
        @JvmStatic
        public fun getFallbackLocations(context: Context?): String? {
            return getString2(context, "SHARED_FALLBACK_LOCATIONS", null)
        }

        @JvmStatic
        public fun getDeviceKey(context: Context?): String? {
            return getString2(context, "SHARED_PROPERTY_DEVICE_KEY", "")
        }

        /**
         * Empty string rather than null when no user id is stored; M additionally maps a null
         * result to empty text.
         */
        @JvmStatic
        public fun getUserId(context: Context?): String? {
            return getString2(context, "SHARED_USER_ID", "")
        }

        /**
         * Stores the badge as an Int parsed from text. Unparsable text, including null, which
         * Integer.parseInt rejects with NumberFormatException, is only logged, and the editor is
         * still applied with nothing added: "7" stores 7, "7a" changes nothing.
         */
        @JvmStatic
        public fun setInboxBadge(context: Context?, badge: String?) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                try {
                    editor.putInt("SHARED_INBOX_BADGE", Integer.parseInt(badge))
                } catch (_: NumberFormatException) {
                    Logger2.d("e", "Failed to parse inbox badge")
                }
                editor.apply()
            }
        }

        /**
         * Defaults to true when unset or unreadable, as isGcmEnabled does; the geo, beacon and
         * notification-dot flags default to false instead.
         */
        @JvmStatic
        public fun isInappEnabled(context: Context?): Boolean {
            return getBoolean2(context, "inapp_enabled", true)
        }

        @JvmStatic
        public fun isNotificationDotsEnabled(context: Context?): Boolean {
            return getBoolean2(context, "SHARED_NOTIFICATION_DOTS_ENABLED", false)
        }

        @JvmStatic
        public fun setInboxHtml(context: Context?, html: String?) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                editor.putString("SHARED_INBOX_HTML", html)
                // Stamped in whole seconds since the epoch (milliseconds divided by 1000,
                // truncated) and written in the same apply as the HTML, so both values change
                // together.
                editor.putLong("SHARED_INBOX_LAST_UPDATED", System.currentTimeMillis() / 1000)
                editor.apply()
            }
        }

        @JvmStatic
        public fun isGeoEnabled(context: Context?): Boolean {
            return getBoolean2(context, "geo_enabled", false)
        }

        @JvmStatic
        public fun isGcmEnabled(context: Context?): Boolean {
            return getBoolean2(context, "gcm_enabled", true)
        }

        @JvmStatic
        public fun getServerAppKey(context: Context?): String? {
            return getString2(context, "server_app_key", "")
        }

        @JvmStatic
        public fun getServerDeviceId(context: Context?): String? {
            return getString2(context, "server_device_id", "")
        }

        /**
         * Opens the process-wide encrypted store once and caches it in encryptedPrefs; later calls
         * return the cached instance without touching context. The first successful open also
         * takes an editor and, unless SHARED_MIGRATION_ENCRYPTION_DONE reads as true, moves the
         * plain gcmlib_pref entries across. Any exception is logged and swallowed, so the result
         * is null when creation failed and the next call retries from scratch.
         */
        @JvmStatic
        public fun getEncryptedPrefs(context: Context?): SharedPreferences? {
            if (encryptedPrefs == null) {
                prefsFileName = "gcmlib_pref_encrypted"
                val masterKey: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
                try {
                    val masterKeyAlias = MasterKeys.getOrCreate(masterKey)
                    // A null context throws here through !!, which the catch below turns into a
                    // logged failure and a null result; once the store exists, this method never
                    // dereferences the context again.
                    encryptedPrefs = EncryptedSharedPreferences.create(
                        prefsFileName,
                        masterKeyAlias,
                        context!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    ) as EncryptedSharedPreferences
                    prefsEditor = encryptedPrefs!!.edit()
                    // encryptedPrefs is already set when getBoolean2 runs, so its nested
                    // isContextValid and getEncryptedPrefs calls return the cached store instead
                    // of starting creation again.
                    val migrationCompleted = getBoolean2(context, "SHARED_MIGRATION_ENCRYPTION_DONE", false)
                    if (!migrationCompleted) {
                        // Each migrated key is removed from the plain file, so a repeated
                        // migration finds nothing left to copy.
                        migratePrefs(context)
                    }
                } catch (e: Exception) {
                    Logger2.d("e", e.toString())
                }
            }
            return encryptedPrefs
        }

        @JvmStatic
        public fun getServerUrl(context: Context?): String? {
            return getString2(context, "server_url", "")
        }

        /**
         * Returns a * b or throws ArithmeticException on long overflow. -1, 0 and 1 are handled
         * directly; for -1 only Long.MIN_VALUE fails, because its negation does not fit in a long.
         */
        @JvmStatic
        public fun multiplyExact(a: Int, b: Long): Long {
            return when (a) {
                -1 -> {
                    if (b == Long.MIN_VALUE) {
                        throw ArithmeticException("Multiplication overflows a long: $b * $a")
                    }
                    -b
                }
                0 -> 0L
                1 -> b
                else -> {
                    val result = b * a
                    // Overflow is detected by dividing back: a = 2 and b = Long.MAX_VALUE wrap to
                    // -2, and -2 / 2 = -1 differs from b, so it throws; a = 3 and b = 5 give 15,
                    // and 15 / 3 = 5 passes.
                    if (result / a != b) {
                        throw ArithmeticException("Multiplication overflows a long: $b * $a")
                    }
                    result
                }
            }
        }

        @JvmStatic
        public fun addExact(a: Long, b: Long): Long {
            val c = a + b
            // xor binds tighter than <, so this asks whether the sum's sign differs from a's while
            // a and b share a sign, the only way addition can overflow: Long.MAX_VALUE + 1 wraps
            // to Long.MIN_VALUE and throws, while 5 + (-7) returns -2.
            if (a xor c < 0 && a xor b >= 0) {
                throw ArithmeticException("The calculation caused an overflow: $a + $b")
            }
            return c
        }

        @JvmStatic
        public fun subtractExact(x: Long, y: Long): Long {
            val r = x - y
            // Subtraction can overflow only when x and y differ in sign, and it did if the
            // result's sign also differs from x: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and
            // throws, while -3 - 4 returns -7.
            if (x xor r < 0 && x xor y < 0) {
                throw ArithmeticException("The calculation caused an overflow: $x - $y")
            }
            return r
        }

        @JvmStatic
        public fun toIntExact(value: Long): Int {
            val a: Long = Integer.MIN_VALUE.toLong()
            val b: Long = Integer.MAX_VALUE.toLong()

            // Both bounds are inclusive: -2147483648 and 2147483647 convert, 2147483648 throws
            // ArithmeticException.
            return if (a > value || value > b) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            } else {
                value.toInt()
            }
        }

        @JvmStatic
        public fun getIcon(context: Context?): String? {
            return getString2(context, "SHARED_ICON", null)
        }

        @JvmStatic
        public fun saveServerDeviceId(context: Context?, serverDeviceId: String?) {
            // Nothing is stored when the store cannot be opened; otherwise the id, possibly null,
            // goes to U_2.x under server_device_id, the key that getServerDeviceId and
            // getServerDeviceIdOrNull read with defaults of empty text and null respectively.
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences

                U_2.x(
                    encryptedPrefs,
                    "server_device_id",
                    serverDeviceId
                )
            }
        }

        @JvmStatic
        public fun getSharedAuthToken(context: Context?): String? {
            return getString2(context, "shared_auth_token", "")
        }

        /**
         * Returns defaultValue when the context is null, the store cannot be opened, or the read
         * throws. A GeneralSecurityException additionally triggers clearPushData, but only for the
         * first such failure in the process, because shouldResetPrefs is cleared before the call.
         * getString2, getLong2, getInt2 and getFloat2 follow the same pattern with their own value
         * types.
         */
        @JvmStatic
        public fun getBoolean2(context: Context?, key: String?, defaultValue: Boolean): Boolean {
            try {
                if (isContextValid(context)) {
                    val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                    return encryptedPrefs.getBoolean(key, defaultValue)
                }
                return defaultValue
            } catch (e: Exception) {
                if (e is GeneralSecurityException) {
                    if (shouldResetPrefs) {
                        // Cleared before clearPushData runs, so any security failure met during or
                        // after the reset returns the default without starting another one.
                        shouldResetPrefs = false
                        clearPushData(context)
                    }
                }
                return defaultValue
            }
        }

        /**
         * Same fallback rules as getBoolean2; a null defaultValue is returned as null when the key
         * is absent or the read fails.
         */
        @JvmStatic
        public fun getString2(context: Context?, key: String?, defaultValue: String?): String? {
            try {
                if (isContextValid(context)) {
                    val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                    return encryptedPrefs.getString(key, defaultValue)
                }
                return defaultValue
            } catch (e: Exception) {
                if (e is GeneralSecurityException) {
                    if (shouldResetPrefs) {
                        shouldResetPrefs = false
                        clearPushData(context)
                    }
                }
                return defaultValue
            }
        }

        @JvmStatic
        public fun saveIbeaconUuids(uuids: TreeSet<String>?, context: Context?) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                val editor = encryptedPrefs.edit()
                editor.putStringSet("ibeacon_uuids", uuids)
                editor.apply()
            }
        }

        /**
         * Compares p with currentInstant through their value fields; a stamp equal to now is
         * neither after nor before, so this method and isBeforeNow both return false for it.
         */
        @JvmStatic
        public fun isAfterNow(p: LocalStamp): Boolean {
            val now: LocalStamp = currentInstant()
            return p.value.compareTo(now.value) > 0
        }

        /**
         * Wraps the array without copying, so the list has the array's size and order and reflects
         * later writes to it.
         */
        @JvmStatic
        public fun enumEntries(entries: Array<out Enum<*>>): List<Enum<*>> {
            return entries.asList()
        }

        @JvmStatic
        public fun getServerDeviceIdOrNull(context: Context?): String? {
            return getString2(context, "server_device_id", null)
        }

        @JvmStatic
        public fun getIbeaconUuids(context: Context?): TreeSet<String> {
            // Both sets order strings with a Collator for the default locale, so the order follows
            // locale rules rather than plain character codes; an unusable store yields this empty
            // set.
            val uuids = TreeSet<String>(Collator.getInstance())
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                // The stored set is copied into a fresh set rather than returned, so callers can
                // change the result without touching the Set the preferences handed out; the !!
                // holds because a non-null default is supplied.
                val treeSet = TreeSet<String>(Collator.getInstance())
                treeSet.addAll(
                    encryptedPrefs!!.getStringSet("ibeacon_uuids", TreeSet<String>(Collator.getInstance()))!!
                )
                return treeSet
            }
            return uuids
        }

        /**
         * Returns a FallbackNetworkMonitor when there is no ConnectivityManager, when the
         * network-state permission check returns anything other than granted (0), or when building
         * or registering the callback throws; otherwise a RealNetworkMonitor holding the manager,
         * the requested connection type and the callback it registered.
         */
        @JvmStatic
        public fun registerNetworkCallback(
            context: Context,
            connectionType: ConnectionType
        ): NetworkMonitor {

            val connectivityManager =
                SystemServices.get(context, ConnectivityManager::class.java)

            return if (connectivityManager == null ||
                Permissions.check(context, "android.permission.ACCESS_NETWORK_STATE") != 0
            ) {
                FallbackNetworkMonitor(23)
            } else {
                try {
                    val monitor = RealNetworkMonitor()
                    monitor.connectivityManager = connectivityManager
                    monitor.connectionType = connectionType
                    // The callback is stored on the monitor before registration, so the monitor
                    // already references it by the time the manager may start calling it.
                    val callback = NetworkCallbackAdapter(1, monitor)
                    monitor.callback = callback
                    connectivityManager.registerNetworkCallback(
                        NetworkRequest.Builder().addCapability(12).build(),
                        callback
                    )
                    monitor
                } catch (e: Exception) {
                    FallbackNetworkMonitor(23)
                }
            }
        }

        /**
         * Installs a fresh EmptyCancellable, wrapped in CancellableAdapter, as the emitter's
         * cancellable; nothing is emitted here.
         */
        @JvmStatic
        public fun subscribeToDefault(e: CancellableEmitter) {
            val current = EmptyCancellable()
            e.setCancellable(CancellableAdapter(current))
        }

        @JvmStatic
        public fun getLong2(context: Context?, key: String?, defaultValue: Long): Long {
            try {
                if (isContextValid(context)) {
                    val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                    return encryptedPrefs.getLong(key, defaultValue)
                }
                return defaultValue
            } catch (e: Exception) {
                if (e is GeneralSecurityException) {
                    if (shouldResetPrefs) {
                        shouldResetPrefs = false
                        clearPushData(context)
                    }
                }
                return defaultValue
            }
        }

        /**
         * Note the argument order: defaultValue comes before key here, unlike the other typed
         * getters, and the T shortcut keeps that order.
         */
        @JvmStatic
        public fun getInt2(context: Context?, defaultValue: Int, key: String?): Int {
            try {
                if (isContextValid(context)) {
                    val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                    return encryptedPrefs.getInt(key, defaultValue)
                }
                return defaultValue
            } catch (e: Exception) {
                if (e is GeneralSecurityException) {
                    if (shouldResetPrefs) {
                        shouldResetPrefs = false
                        clearPushData(context)
                    }
                }
                return defaultValue
            }
        }

        @JvmStatic
        public fun getFloat2(context: Context?, key: String?, defaultValue: Float): Float {
            try {
                if (isContextValid(context)) {
                    val encryptedPrefs = getEncryptedPrefs(context) as EncryptedSharedPreferences
                    return encryptedPrefs.getFloat(key, defaultValue)
                }
                return defaultValue
            } catch (e: Exception) {
                if (e is GeneralSecurityException) {
                    if (shouldResetPrefs) {
                        shouldResetPrefs = false
                        clearPushData(context)
                    }
                }
                return defaultValue
            }
        }

        @JvmStatic
        public fun isBeaconEnabled(context: Context?): Boolean {
            return getBoolean2(context, "beacon_enabled", false)
        }

        /**
         * Coordinates are narrowed from Double to Float before storing, so they keep roughly seven
         * significant digits and may read back slightly different from the values given.
         */
        @JvmStatic
        public fun saveLocation(context: Context?, location: Location) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                editor.putFloat("shared_location_latitude", location.latitude.toFloat())
                editor.putFloat("shared_location_longitude", location.longitude.toFloat())
                editor.apply()
            }
        }

        /**
         * Moves every entry of the plain gcmlib_pref file into the encrypted store through
         * prefsEditor, removing each key from the plain file after copying it; string sets are
         * removed without being copied. Requires prefsEditor, so it must follow getEncryptedPrefs.
         * Each key is applied on its own, so an interruption leaves some keys moved and the rest
         * still in the plain file for a later run.
         */
        @JvmStatic
        public fun migratePrefs(context: Context) {
            val unencryptedPrefs = context.getSharedPreferences(
                "gcmlib_pref",
                Context.MODE_PRIVATE
            )
            if (unencryptedPrefs.getAll().isNotEmpty()) {
                for ((key, value1) in unencryptedPrefs.getAll()) {
                    Logger2.d("e", "map values : $key")
                    when (value1) {
                        is Int -> {
                            prefsEditor!!.putInt(key, value1).apply()
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                        is Boolean -> {
                            prefsEditor!!.putBoolean(key, value1).apply()
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                        is Long -> {
                            prefsEditor!!.putLong(key, value1).apply()
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                        is Float -> {
                            prefsEditor!!.putFloat(key, value1).apply()
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                        is Set<*> -> {
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                        else -> {
                            // SharedPreferences holds only ints, longs, floats, booleans, strings
                            // and string sets, so after the branches above this one sees strings.
                            prefsEditor!!.putString(key, value1 as String?).apply()
                            unencryptedPrefs.edit().remove(key).apply()
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun saveRegistrationId(context: Context?, registrationId: String?) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                editor.putString("registration_iid", registrationId)
                editor.apply()
            }
        }

        /**
         * Returns the parcelable under key only if it is an ActivityResult, otherwise null,
         * including when the key is missing. From API 34 the typed BundleCompatApi34 getter is
         * used; below that the untyped getter is read and filtered with isInstance.
         */
        @JvmStatic
        public fun getActivityResultParcelable(bundle: Bundle, key: String?): Any? {
            return if (Build.VERSION.SDK_INT >= 34) {
                BundleCompatApi34.getParcelable(
                    bundle,
                    key,
                    ActivityResult::class.java
                )
            } else {
                val activityResultClass = ActivityResult::class.java
                @Suppress("DEPRECATION")
                val candidate = bundle.getParcelable<Parcelable>(key)
                if (!activityResultClass.isInstance(candidate)) null else candidate
            }
        }

        /**
         * Converts epoch milliseconds to a local date-time in the current default zone, the same
         * conversion currentInstant applies to the clock's reading.
         */
        @JvmStatic
        public fun instantFromMillis(epochMillis: Long): LocalStamp {
            val a = TimePoints.fromEpochMillis(epochMillis)
            return Conversions.toLocalDateTime(a, Zones.currentDefault())
        }

        /**
         * Identity is tested first, so two nulls are equal; exactly one null gives false without
         * calling equals, and otherwise left's equals decides.
         */
        @JvmStatic
        public fun equalsSafe(left: Any?, right: Any?): Boolean {
            return if (left === right) {
                true
            } else {
                if (left == null || right == null) {
                    false
                } else {
                    left == right
                }
            }
        }

        @JvmStatic
        public fun getParagraphDirection(
            text: TextLayoutResult,
            offset: Int
        ): ResolvedTextDirection {
            // Empty text skips the line checks and goes straight to the paragraph direction.
            if (text.layoutInput.text.length != 0) {
                val line = text.getLineForOffset(offset)
                // Only an offset on an empty line falls back to the paragraph direction.
                if (offset != 0 && line == text.getLineForOffset(offset - 1) ||
                    offset != text.layoutInput.text.text.length && line == text.getLineForOffset(offset + 1)
                ) {
                    // An offset that shares its line with the character before or after it takes
                    // the direction of its own bidi run: in "ab", offset 1 is on the same line as
                    // offset 0, so the run direction is returned.
                    return text.getBidiRunDirection(offset)
                }
            }
            return text.getParagraphDirection(offset)
        }

        @JvmStatic
        public fun isBeforeNow(p: LocalStamp): Boolean {
            val now: LocalStamp = currentInstant()
            return p.value.compareTo(now.value) < 0
        }

        @JvmStatic
        public fun intEquals(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Stored under old_locations, separate from SHARED_LOCATIONS, which q0 and K use, and from
         * SHARED_FALLBACK_LOCATIONS.
         */
        @JvmStatic
        public fun saveOldLocations(context: Context?, locations: String?) {
            if (isContextValid(context)) {
                val encryptedPrefs = getEncryptedPrefs(context)
                val editor = encryptedPrefs!!.edit()
                editor.putString("old_locations", locations)
                editor.apply()
            }
        }

        /**
         * Both bounds are inclusive: with min 1 and max 12, 12 passes and 13 throws
         * IllegalFieldValueException naming field.fieldType() together with the value and the
         * range.
         */
        @JvmStatic
        public fun checkFieldValueInChronology(
            field: DateField,
            value: Int,
            min: Int,
            max: Int
        ) {
            if (value < min || value > max) {
                throw IllegalFieldValueException(field.fieldType(), value, min, max)
            }
        }

        /**
         * Only wraps the initializer with LazyKt.lazy; it is not run here. m casts the returned
         * value to a kotlin.Lazy.
         */
        @JvmStatic
        public fun createStackNavigator(
            activity: C_2,
            containerId: Int,
            stackType: StackNavigator.StackType,
            enableTransitions: Boolean
        ): Lazy<*> {
            val initializer = StackNavigatorInitializer(activity, containerId, stackType, enableTransitions)
            return LazyKt.lazy(initializer)
        }

        /**
         * Same wrapping as createStackNavigator, but with the REPLACE stack type, false as the
         * last argument and a constructor that takes the fragment without a container id.
         */
        @JvmStatic
        public fun replaceNavigator(
            fragment: H_2
        ): Lazy<*> {
            val stackType = StackNavigator.StackType.REPLACE
            return LazyKt.lazy(
                StackNavigatorInitializer(
                    fragment,
                    stackType,
                    false
                )
            )
        }

        /**
         * Runs the local conversions the other way: the local stamp is placed in the current
         * default zone to get an instant, whose epoch milliseconds become a Joda DateTime shown in
         * Joda's default zone.
         */
        @JvmStatic
        public fun toDateTimeInZone(p: LocalStamp): DateTime {
            val millis = Conversions.toInstant(p, Zones.currentDefault()).toEpochMillis()
            val result = DateTime(millis).withZone(DateTimeZone.getDefault())

            return result
        }

        /**
         * An IntArray is widened element by element into a new LongArray, so [1, 2] yields [1L,
         * 2L]; a LongArray is returned as the same instance, so writes to the result reach the
         * caller's array; null and every other type give null.
         */
        @JvmStatic
        public fun toLongArray(bytes: Serializable?): LongArray? {
            return when (bytes) {
                is IntArray -> {
                    val result = LongArray(bytes.size)
                    for (i in bytes.indices) result[i] = bytes[i].toLong()
                    result
                }
                is LongArray -> bytes
                else -> null
            }
        }

        /**
         * Means the encrypted store could be opened, not merely that context is non-null: toString
         * forces getEncryptedPrefs, and a null result fails the !! and is caught here as false. A
         * null context is logged and rejected before the store is touched.
         */
        @JvmStatic
        public fun isContextValid(context: Context?): Boolean {
            if (context == null) {
                Logger2.d("e", "Check Context context null")
                return false
            }
            return try {
                getEncryptedPrefs(context)!!.toString()
                true
            } catch (e: Exception) {
                Logger2.d("e", e.message)
                false
            }
        }

        /**
         * Scrambles the bits of value by a multiply, a 15-bit left rotation and a second multiply;
         * each product is taken as a Long and cut back to its low 32 bits by toInt, which matches
         * Int multiplication wrapping. Zero maps to zero.
         */
        @JvmStatic
        public fun mixHash(value: Int): Int {
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * Same inclusive range test as checkFieldValueInChronology, for callers that already hold
         * a Joda DateTimeFieldType.
         */
        @JvmStatic
        public fun checkFieldValue(type: DateTimeFieldType, value: Int, min: Int, max: Int) {
            if (value < min || value > max) {
                throw IllegalFieldValueException(type, value, min, max)
            }
        }

        // Shows the view's progress while subscribed and resets it on error.
        @JvmStatic
        public fun bindProgress(source: Y_2, view: ProgressView): v_2<*> {
            // The handlers are layered in order: StartConsumer goes to r_2 together with the
            // source, then three v_2 stages each carry one real handler, NextConsumer in the
            // second position, CompleteAction in the fourth and ErrorResetConsumer in the third,
            // with the library's empty consumer and empty action filling the other positions. The
            // last stage is returned.
            val startConsumer = StartConsumer(view, 0)
            val emptyAction: io.reactivex.rxjava3.internal.functions.a_2 =
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            val lifecycle = io.reactivex.rxjava3.internal.operators.observable.r_2(source, startConsumer, emptyAction)
            val nextConsumer = NextConsumer(view, 0)
            val emptyConsumer: ConsumerFunction = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
            val withNext = v_2(lifecycle, nextConsumer, emptyConsumer, emptyAction)
            val completeAction = CompleteAction(view, 0)
            val withComplete = v_2(withNext, emptyConsumer, emptyConsumer, completeAction)
            val errorConsumer = ErrorResetConsumer(view, 1)
            return v_2(withComplete, emptyConsumer, errorConsumer, emptyAction)
        }

        /**
         * Turns the matrix about the point (0.5, 0.5), the centre of the unit square, by degrees
         * around the z axis. The Matrix calls multiply on the right, so a point is first shifted
         * by -0.5, then rotated, then shifted back: with 90 degrees, (1, 0.5) becomes (0.5, 1).
         */
        @JvmStatic
        public fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        /**
         * Mirrors y about 0.5 with the same right-multiplied sequence, leaving x alone: y = 0.2
         * becomes -0.3, then 0.3, then 0.8, so y maps to 1 - y. The -0.0f x shift is the same as
         * no shift.
         */
        @JvmStatic
        public fun flipVertically(matrix: FloatArray) {
            Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        /**
         * Builds the delegate with no migrations and a scope on the io dispatcher combined with
         * the job from CoroutineLauncher.supervisorJob(). Bit value 2 in defaults drops
         * corruptionHandler and passes null instead, whatever the caller gave.
         */
        @JvmStatic
        public fun preferencesDataStore(
            name: String,
            corruptionHandler: CorruptionHandler?,
            defaults: Int
        ): PreferenceDataStoreDelegate {
            val handler = if ((defaults and 2) != 0) null else corruptionHandler
            val produceMigrations = MigrationProviders.none
            val scope = CoroutineLauncher.scopeOf(DispatcherHolder.io.plus(CoroutineLauncher.supervisorJob()))
            return PreferenceDataStoreDelegate(name, handler, produceMigrations, scope)
        }

        /**
         * The key string's bytes in the platform default charset are the AES key as they stand, so
         * their count must be a valid AES key length (16, 24 or 32 bytes) or init fails. The
         * Base64 ciphertext is decrypted with PKCS5 padding and read as UTF-8. Any failure,
         * including bad Base64 or bad padding, is logged and yields an empty string.
         */
        @JvmStatic
        public fun decryptAes(encrypted: String?, key: String): String {
            try {
                val keyBytes = key.toByteArray(Charset.defaultCharset())
                val spec = SecretKeySpec(keyBytes, 0, keyBytes.size, "AES")
                val data = Base64.decode(encrypted, 0)
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, spec)
                return String(cipher.doFinal(data), Charsets.UTF_8)
            } catch (e: Exception) {
                Logger2.d("e", e.toString())
                return ""
            }
        }

        /**
         * Decodes both arguments from Base64 text, builds the private key from PKCS#8 bytes and
         * decrypts with OAEP padding over SHA-1, reading the plaintext in the default charset. If
         * the key cannot be built it stays null and is still passed to cipher.init inside the
         * inner guarded block; any failure there is logged, resets PushCore.session and leaves the
         * empty result. Decoding failures outside that block return empty text without the reset.
         */
        @JvmStatic
        public fun decryptRsa(encrypted: String, privateKey: String): String {
            var decrypted = ""
            try {
                val data = Base64.decode(encrypted.toByteArray(Charset.defaultCharset()), 0)
                val spec = PKCS8EncodedKeySpec(Base64.decode(privateKey.toByteArray(Charset.defaultCharset()), 0))
                var key: PrivateKey?
                try {
                    key = KeyFactory.getInstance("RSA").generatePrivate(spec)
                } catch (e: NoSuchAlgorithmException) {
                    Logger2.d("e", e.message)
                    key = null
                } catch (e: InvalidKeySpecException) {
                    Logger2.d("e", e.message)
                    key = null
                }
                try {
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING")
                    cipher.init(Cipher.DECRYPT_MODE, key)
                    decrypted = String(cipher.doFinal(data), Charset.defaultCharset())
                } catch (e: Exception) {
                    Logger2.d("e", e.message)
                    PushCore.session.reset()
                }
                return decrypted
            } catch (e: Exception) {
                Logger2.d("e", e.message)
                return ""
            }
        }

        /**
         * Wraps NavigatorInitializer for the fragment, with 0 as its second argument, in
         * LazyKt.lazy without running it.
         */
        @JvmStatic
        public fun navigatorLazy(fragment: H_2): Lazy<*> {
            return LazyKt.lazy(NavigatorInitializer(fragment, 0))
        }

        /**
         * A PixelSize answers with its own pixel value; any other dimension resolves from scale
         * alone: FILL gives Float.MIN_VALUE, the smallest positive Float and not a negative
         * number, FIT gives Float.MAX_VALUE, and any other Scale throws NoBranchException.
         */
        @JvmStatic
        public fun dimensionFor(dimension: androidx.camera.core.impl.utils.executor.g_2?, scale: Scale): Float {
            if (dimension is PixelSize) {
                return dimension.px
            }
            val value: Float
            when (scale) {
                Scale.FILL -> value = Float.MIN_VALUE
                Scale.FIT -> value = Float.MAX_VALUE
                else -> throw NoBranchException(0)
            }
            return value
        }

        /**
         * Draws one row through I_2.h in backgroundColor, with an ItemContent built from the
         * selected flag, the three slot lambdas and a remembered ItemInteractions as its content.
         * changed carries, per parameter, what the caller already knows about change, and defaults
         * has one bit per parameter the caller left out. The body is skipped when every parameter
         * is known unchanged and the composer is skipping; in every case the scope ends with an
         * ItemRestarter holding the resolved arguments.
         */
        @JvmStatic
        public fun itemSurface(
            modifier: UiModifier?,
            selected: Boolean,
            leading: TriFunction?,
            content: TriFunction?,
            trailing: TriFunction?,
            color: Long,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            var isSelected = selected
            var backgroundColor = color
            composer.startRestartGroup(719196249)
            // Compose change bits for each parameter.
            val modifierDefault = defaults and 1
            var dirty: Int
            // Parameter k owns bits 3k+1 to 3k+3 of dirty: 2 shifted by 3k means unchanged, 4
            // shifted means changed, and both bits (6 shifted) are set for a parameter left to its
            // default. When changed already holds bits for a slot they are kept and the composer
            // is not asked. The modifier is slot 0, so a changed modifier adds 4.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val selectedDefault = defaults and 2
            if (selectedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                // selected is slot 1, so its unchanged and changed marks are 16 and 32, that is 2
                // and 4 shifted by 3.
                dirty = dirty or (if (composer.changedBoolean(isSelected)) 32 else 16)
            }
            val leadingDefault = defaults and 4
            var leadingSlot = leading
            if (leadingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(leading)) 256 else 128)
            }
            val contentDefault = defaults and 8
            var contentSlot = content
            if (contentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            val trailingDefault = defaults and 0x10
            var trailingSlot = trailing
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailing)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // The color is slot 5 (bits 16 to 18). A defaulted color is marked unchanged here
                // too, but it is resolved from the theme below, and that path clears the slot
                // again with 0x70000.inv().
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changedLong(backgroundColor)) 131072 else 65536)
            }
            // The mask 0x12493 picks bit 0 and the low bit of each of the six slots; the body is
            // skipped only when the masked value is 0x12492 (74898), meaning bit 0 is clear and
            // all six slots are unchanged. One changed slot, for example selected marked 32
            // instead of 16, clears bit 4 and forces the body to run.
            val modifier1: UiModifier?
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifier1 = modifier
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and the composer reporting valid defaults, defaults
                // are not applied again and the arguments are kept as passed; only a defaulted
                // color still has its change bits cleared.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    modifier1 = modifier
                } else {
                    // Each defaults bit replaces its argument: the empty modifier, unselected, the
                    // DefaultSlots lambdas, and the theme's background color read through the
                    // composer.
                    modifier1 = if (modifierDefault != 0) EmptyModifier.instance else modifier
                    if (selectedDefault != 0) {
                        isSelected = false
                    }
                    if (leadingDefault != 0) {
                        leadingSlot = DefaultSlots.leading
                    }
                    if (contentDefault != 0) {
                        contentSlot = DefaultSlots.content
                    }
                    if (trailingDefault != 0) {
                        trailingSlot = DefaultSlots.trailing
                    }
                    if ((defaults and 0x20) != 0) {
                        // The color is read through consume from the theme local, so its change
                        // bits are cleared on the next line rather than left marked unchanged.
                        backgroundColor = (composer.consume(ThemeLocals.colors) as Palette).backgroundColor()
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.endDefaults()
                composer.startReplaceGroup(-177446620)
                // Remembered once per position in the composition: the ItemInteractions object is
                // created only while the slot holds Composers.empty and is reused on every later
                // recomposition.
                var interactionsSlot = composer.rememberedValue()
                if (interactionsSlot === Composers.empty) {
                    interactionsSlot = ItemInteractions()
                    composer.updateRememberedValue(interactionsSlot)
                }
                val interactions = interactionsSlot as ItemInteractions
                composer.endGroup(false)
                // 0x180000 marks the content lambda's slot 6 as known, and (dirty shr 9) and 0x380
                // moves the color from slot 5 (bits 16 to 18) down to slot 2 (bits 7 to 9),
                // matching backgroundColor's third position in this call.
                I_2.h(
                    androidx.compose.foundation.layout.d_2.d(modifier1, 44f, Float.NaN), null, backgroundColor, 0L, null,
                    0.0f,
                    ComposableLambdas.composableLambda(
                        -2004492643,
                        ItemContent(isSelected, leadingSlot, interactions, contentSlot, trailingSlot),
                        composer
                    ),
                    composer, ((dirty shr 9) and 0x380) or 0x180000, 58
                )
            }
            // When endRestartGroup returns a scope, the ItemRestarter stored in it keeps the
            // resolved arguments together with the original changed and defaults masks.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ItemRestarter(
                    modifier1, isSelected, leadingSlot, contentSlot, trailingSlot, backgroundColor, changed, defaults
                )
            }
        }

        /**
         * Builds a draggable two-state switch: it sizes the track from size, keeps one
         * AnchoredDraggableState with anchors for unchecked and checked, launches two effects that
         * tie that state to uiState and onCheckedChange, and hands everything to toggleTrack.
         * Defaults are the empty modifier, MEDIUM and DEFAULT.
         */
        @JvmStatic
        public fun toggleSwitch(
            uiState: ToggleSwitchUiState,
            onCheckedChange: Function1<*, *>,
            modifier: UiModifier?,
            size: DsToggleSwitchSize?,
            variant: DsToggleSwitchVariant?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1094196229)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var modifier1 = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val sizeDefault = defaults and 8
            var size1 = size
            if (sizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(size)) 2048 else 1024)
            }
            val variantDefault = defaults and 0x10
            var variant1 = variant
            if (variantDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(variant)) 16384 else 8192)
            }
            // 0x2493 covers bit 0 and the low bit of each of the five slots; a masked value of
            // 0x2492 (9362) means nothing changed.
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifier1 = EmptyModifier.instance
                }
                if (sizeDefault != 0) {
                    size1 = DsToggleSwitchSize.MEDIUM
                }
                if (variantDefault != 0) {
                    variant1 = DsToggleSwitchVariant.DEFAULT
                }
                composer.startReplaceGroup(-1032416502)
                // Slot 3 (size) occupies bits 10 to 12 and 2048 is its changed mark, so the DpSize
                // is recomputed only when size changed or nothing is remembered yet. SMALL packs
                // 32 by 16 dp and MEDIUM 48 by 24 dp; a null size reaches the else branch and
                // throws.
                val sizeChanged = (dirty and 0x1c00) == 2048
                var sizeSlot = composer.rememberedValue()
                val empty = Composers.empty
                if (sizeChanged || sizeSlot === empty) {
                    val packedSize: Long
                    when (size1) {
                        DsToggleSwitchSize.SMALL -> packedSize = Conversions.packDpSize(32f, 16f)
                        DsToggleSwitchSize.MEDIUM -> packedSize = Conversions.packDpSize(48f, 24f)
                        else -> throw NoBranchException(0)
                    }
                    sizeSlot = DpSize(packedSize)
                    composer.updateRememberedValue(sizeSlot)
                }
                val switchSize = (sizeSlot as DpSize).packed
                composer.endGroup(false)
                val densityLocal = k0_2.e
                // Thumb travel in pixels is track width minus track height: MEDIUM gives 48 - 24 =
                // 24 dp, which is 48 px at density 2.
                val maxOffset = (composer.consume(densityLocal) as Density).toPx(
                    DpSize.width(switchSize) - DpSize.height(switchSize)
                )
                // The velocity threshold is 125 dp in pixels, 250 at density 2, and is captured by
                // VelocityThreshold when the state is built below.
                val velocityThreshold = (composer.consume(densityLocal) as Density).toPx(125f)
                composer.startReplaceGroup(-1032406733)
                var stateSlot = composer.rememberedValue()
                // The draggable state is built only while the slot is empty, so uiState.checked
                // sets its starting value on the first composition alone; later checked values are
                // not read at this point.
                if (stateSlot === empty) {
                    val initialChecked = uiState.checked
                    val positionalThreshold = PositionalThreshold(18)
                    val velocity = VelocityThreshold(velocityThreshold)
                    val animationSpec = Animations.tween(0, 0, null, 7)
                    val draggableState = AnchoredDraggableState(initialChecked, positionalThreshold, velocity, animationSpec)
                    stateSlot = draggableState
                    // Anchors: unchecked at 0, checked at the full track travel.
                    val anchorsConfig = AnchorsConfig(6)
                    val anchorMap = anchorsConfig.anchors as LinkedHashMap<Any?, Any?>
                    anchorMap[false] = 0.0f
                    anchorMap[true] = maxOffset
                    val newAnchors = DraggableAnchors(anchorMap)
                    val offset = draggableState.offset
                    // A NaN offset means the state has not been placed yet, so the target falls
                    // back to the current value; otherwise the anchor closest to the offset wins,
                    // with the current value again as fallback when none is found.
                    val offsetIsNaN = offset.floatValue().isNaN()
                    val currentValue = draggableState.currentValueState
                    var targetValue: Any?
                    if (!offsetIsNaN) {
                        targetValue = newAnchors.closestAnchor(offset.floatValue())
                        if (targetValue == null) {
                            targetValue = currentValue.value
                        }
                    } else {
                        targetValue = currentValue.value
                    }
                    // Anchors are replaced only when they differ. tryLock does not wait: if the
                    // drag mutex is free, the offset is snapped to the target anchor with zero
                    // velocity, the pending drag target cleared and the current value set, and
                    // finally releases the lock even if one of those steps throws; if a drag holds
                    // the mutex, the target is stored in dragTarget instead.
                    if (draggableState.anchors() != newAnchors) {
                        draggableState.anchorsState.value = newAnchors
                        val dragMutex = draggableState.dragMutex
                        val mutex = dragMutex.mutex
                        val unlockMutex = dragMutex.mutex
                        val locked = mutex.tryLock(null)
                        val dragTarget = draggableState.dragTarget
                        if (locked) {
                            try {
                                val dragScope = draggableState.dragScope
                                val targetOffset = draggableState.anchors().positionOf(targetValue)
                                // A NaN position means the target has no anchor; then only the
                                // current value is updated and the offset is left where it was.
                                if (!targetOffset.isNaN()) {
                                    val scopeState = dragScope.state
                                    scopeState.offset.setFloat(targetOffset)
                                    scopeState.lastVelocity.setFloat(0.0f)
                                    dragTarget.value = null
                                }
                                draggableState.setCurrentValue(targetValue)
                            } finally {
                                unlockMutex.unlock(null)
                            }
                        }
                        if (!locked) {
                            dragTarget.value = targetValue
                        }
                    }
                    composer.updateRememberedValue(stateSlot)
                }
                val draggableState = stateSlot as AnchoredDraggableState
                composer.endGroup(false)
                // Effects.rememberUpdated wraps onCheckedChange and uiState.checked;
                // CheckedSyncEffect is rebuilt only when the composer reports either returned
                // object as changed or nothing is remembered yet.
                val onCheckedChangeState = Effects.rememberUpdated(onCheckedChange, composer)
                val checkedState = Effects.rememberUpdated(uiState.checked, composer)
                composer.startReplaceGroup(-1032385901)
                val statesChanged = composer.changed(checkedState) or composer.changed(onCheckedChangeState)
                var checkedEffectSlot = composer.rememberedValue()
                if (statesChanged || checkedEffectSlot === empty) {
                    checkedEffectSlot = CheckedSyncEffect(draggableState, checkedState, onCheckedChangeState, null)
                    composer.updateRememberedValue(checkedEffectSlot)
                }
                val checkedEffect = checkedEffectSlot as Function2<*, *, *>
                composer.endGroup(false)
                // Keyed on draggableState, which is remembered once above, so this launch key
                // stays the same across recompositions.
                Effects.launchedEffect(draggableState, checkedEffect, composer)
                val checked = uiState.checked
                composer.startReplaceGroup(-1032376805)
                val uiStateDirty = dirty and 0xe
                // 0xe is slot 0 (uiState) and 4 its changed mark, so AnchorSyncEffect is rebuilt
                // when the caller reports a changed uiState; the launch below is keyed on the
                // checked value instead.
                val uiStateChanged = uiStateDirty == 4
                var anchorEffectSlot = composer.rememberedValue()
                if (uiStateChanged || anchorEffectSlot === empty) {
                    anchorEffectSlot = AnchorSyncEffect(draggableState, uiState, null)
                    composer.updateRememberedValue(anchorEffectSlot)
                }
                val anchorEffect = anchorEffectSlot as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(checked, anchorEffect, composer)
                // The flags remap this function's slots to toggleTrack's: uiState stays in slot 0;
                // 0x180 marks the draggable state slot as known; variant moves from slot 4 to slot
                // 1 by shr 9, so a changed variant's 16384 becomes 32; onCheckedChange (slot 1)
                // and the modifier (slot 2) move to slots 5 and 6 by shl 12. Size and maxOffset
                // get no bits, so toggleTrack compares them itself.
                val shifted = dirty shl 12
                toggleTrack(
                    uiState, variant1, draggableState, switchSize, maxOffset, onCheckedChange, modifier1, composer,
                    uiStateDirty or 0x180 or ((dirty shr 9) and 0x70) or (0x70000 and shifted) or (shifted and 0x380000),
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter gets the resolved modifier, size and variant together with the
                // original changed and defaults masks.
                scope.updateScope = ComposableRestarter(uiState, onCheckedChange, modifier1, size1, variant1, changed, defaults)
            }
        }

        /**
         * Lays out the label above the value in a full-width column spaced 2 dp apart: the label
         * upper-cased with Locale.ROOT, so "title" becomes "TITLE" on any device, in the small
         * label style and secondary text color, and the value in the regular body style and
         * primary text color.
         */
        @JvmStatic
        public fun labelValueColumn(label: String, value: String, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1067601429)
            val labelDirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) {
                labelDirty or (if (composer.changed(value)) 32 else 16)
            } else {
                labelDirty
            }
            // Only two slots: 0x13 is bit 0 plus the low bits of label and value, and 18 means
            // both are unchanged.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                val spacing = Spacings.spacedBy(2f)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.measurePolicy(spacing, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localValues = composer.currentCompositionLocalMap()
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val content = androidx.compose.ui.layout.r_2.l(fillWidth)
                if (composer.applier !is NodeApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                // A node is created while the composer is inserting and the existing one reused
                // otherwise; the measure policy and local values are then written to it, and the
                // key hash only when inserting or when the remembered value differs from
                // compoundKey.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                Effects.updateNode(localValues, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeHelpers.setCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                }
                ComposeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                val upperLabel = label.uppercase(Locale.ROOT)
                val typographyLocal = TypographyLocals.local
                val labelStyle = (composer.consume(typographyLocal) as Typography).labels.small()
                val colorsLocal = ThemeLocals.colors
                C1_2.b(
                    upperLabel, null, (composer.consume(colorsLocal) as Palette).secondaryTextColor(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530
                )
                val valueStyle = (composer.consume(typographyLocal) as Typography).body.regular()
                // Only the value's change bits are forwarded: (dirty shr 3) and 0xe moves slot 1
                // to slot 0, the text position in this call; the upper-cased label is a new string
                // each time and is passed with no bits.
                C1_2.b(
                    value, null, (composer.consume(colorsLocal) as Palette).primaryTextColor(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, (dirty shr 3) and 0xe, 0, 65530
                )
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = LabelValueRestarter(changed, label, 0, value)
            }
        }

        /**
         * Shows ButtonTextComposables.buttonText with a ButtonTextModel of iconRes and value, in
         * the MEDIUM size, with defaults of the empty modifier, a fixed drawable resource for the
         * icon and the TERTIARY variant.
         */
        @JvmStatic
        public fun iconTextButton(
            value: String,
            modifier: UiModifier?,
            iconRes: Int?,
            variantType: DsButtonTextVariantType?,
            onClick: Function0<*>,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-494371415)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var modifier1 = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            var iconRes1 = iconRes
            // A defaulted icon is marked unchanged (128) rather than 0x180 as the other defaulted
            // parameters are; both default paths below then clear the slot with 0x380.inv().
            if ((changed and 0x180) == 0) {
                val iconDirty: Int
                if ((defaults and 4) == 0) {
                    iconDirty = if (composer.changed(iconRes)) 256 else 128
                } else {
                    iconDirty = 128
                }
                dirty = dirty or iconDirty
            }
            val typeDefault = defaults and 8
            var variantType1 = variantType
            if (typeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(variantType)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // The masked value 0x2492 (9362) means bit 0 is clear and all five slots are
            // unchanged.
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and valid defaults, defaults are not applied again, so
                // modifier, iconRes and variantType keep the passed values, possibly null.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier1 = EmptyModifier.instance
                    }
                    if ((defaults and 4) != 0) {
                        // The default icon is a fixed drawable resource id written only on this
                        // path, so the restarter afterwards carries it as a concrete value.
                        iconRes1 = 2131231284
                        dirty = dirty and 0x380.inv()
                    }
                    if (typeDefault != 0) {
                        variantType1 = DsButtonTextVariantType.TERTIARY
                    }
                }
                composer.endDefaults()
                // The flags keep the modifier in slot 1 and the variant in slot 3, move onClick
                // from slot 4 to slot 2 with shr 6 (16384 becomes 256), and 0x186000 marks the
                // constant size in slot 4 and the constant false in slot 6 as known; the fresh
                // model in slot 0 gets no bits.
                ButtonTextComposables.buttonText(
                    ButtonTextModel(iconRes1, null, value), modifier1, onClick, variantType1,
                    DsButtonTextSizeType.MEDIUM, null, false, composer,
                    (dirty and 0x70) or 0x186000 or ((dirty shr 6) and 0x380) or (dirty and 0x1c00), 32
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ComposableRestarter(value, modifier1, iconRes1, variantType1, onClick, changed, defaults)
            }
        }

        /**
         * Plays a Lottie composition: resolves defaults from the defaults mask, validates the
         * iteration count and speed, keeps a remembered AnimatableState and playing flag, launches
         * a PlaybackEffect, and draws through lottieAnimationWithProgress with a progress getter
         * reading the animatable. It has no skip check, so the body runs on every call.
         */
        @JvmStatic
        public fun lottieAnimation(
            composition: com.airbnb.lottie.i_2?,
            modifier: UiModifier?,
            playing: Boolean,
            restartOnPlay: Boolean,
            speed: Float,
            iterations: Int,
            outlineMasks: Boolean,
            applyOpacity: Boolean,
            mergePaths: Boolean,
            renderMode: RenderMode?,
            reverseOnRepeat: Boolean,
            keepOriginalBounds: Boolean,
            dynamicProperties: DynamicProperties?,
            alignment: UiAlignment?,
            contentScale: androidx.compose.ui.layout.j_2?,
            clipToBounds: Boolean,
            clipText: Boolean,
            fontMap: Map<*, *>?,
            safeMode: Boolean,
            asyncUpdates: AsyncUpdates?,
            composer: GroupComposer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1151869807)
            // Each defaults bit picks a fixed value: 2 the empty modifier, 4 and 8 true for
            // playing and restart, 0x20 speed 1, 0x40 one iteration, and so on up to 0x100000 for
            // AUTOMATIC async updates; bit 0x10 is not consulted here.
            val modifier1: UiModifier? = if ((defaults and 2) != 0) EmptyModifier.instance else modifier
            val isPlaying = if ((defaults and 4) != 0) true else playing
            val restart = if ((defaults and 8) != 0) true else restartOnPlay
            val animationSpeed = if ((defaults and 0x20) != 0) 1.0f else speed
            val iterationCount = if ((defaults and 0x40) != 0) 1 else iterations
            val outlineMasks1 = if ((defaults and 0x80) != 0) false else outlineMasks
            val applyOpacity1 = if ((defaults and 0x100) != 0) false else applyOpacity
            val mergePaths1 = if ((defaults and 0x200) != 0) false else mergePaths
            val renderMode1 = if ((defaults and 0x400) != 0) RenderMode.AUTOMATIC else renderMode
            val reverse = if ((defaults and 0x800) != 0) false else reverseOnRepeat
            val keepOriginalBounds1 = if ((defaults and 0x1000) != 0) false else keepOriginalBounds
            val dynamicProperties1 = if ((defaults and 0x2000) != 0) null else dynamicProperties
            val alignment1 = if ((defaults and 0x4000) != 0) Alignments.center else alignment
            val contentScale1 = if ((0x8000 and defaults) != 0) androidx.compose.ui.layout.i_2.b else contentScale
            val clipToBounds1 = if ((0x10000 and defaults) != 0) true else clipToBounds
            val clipText1 = if ((0x20000 and defaults) != 0) false else clipText
            val fontMap1 = if ((0x40000 and defaults) != 0) null else fontMap
            val safeMode1 = if ((0x80000 and defaults) != 0) false else safeMode
            val asyncUpdates1 = if ((0x100000 and defaults) != 0) AsyncUpdates.AUTOMATIC else asyncUpdates
            composer.startReplaceableGroup(683659508)
            val behavior = LottieCancellationBehavior.Immediately
            // Checked after defaults are applied, so a defaulted count of 1 always passes; 0 or
            // any negative count throws IllegalArgumentException, as does an infinite or NaN
            // speed, while negative finite speeds pass.
            if (iterationCount <= 0) {
                val message = "Iterations must be a positive number ($iterationCount)."
                throw IllegalArgumentException(message.toString())
            }
            if (animationSpeed.isInfinite() || animationSpeed.isNaN()) {
                val message = "Speed must be a finite number. It is $animationSpeed."
                throw IllegalArgumentException(message.toString())
            }
            composer.startReplaceableGroup(2024497114)
            composer.startReplaceableGroup(-610207850)
            var animatableSlot = composer.rememberedValue()
            val empty = Composers.empty
            if (animatableSlot === empty) {
                // One AnimatableState per call site, created on the first composition and never
                // replaced here.
                animatableSlot = AnimatableState()
                composer.updateRememberedValue(animatableSlot)
            }
            val animatable = animatableSlot as AnimatableState
            composer.endGroup(false)
            composer.endGroup(false)
            composer.startReplaceableGroup(-180606964)
            var playingSlot = composer.rememberedValue()
            if (playingSlot === empty) {
                // The playing holder is created from the first isPlaying value only; later values
                // reach PlaybackEffect through its arguments and keys, and this function never
                // writes the holder itself.
                playingSlot = Effects.mutableValueOf(isPlaying, EmptyMarker.structuralPolicy)
                composer.updateRememberedValue(playingSlot)
            }
            val playingState = playingSlot as StateRef
            composer.endGroup(false)
            composer.startReplaceableGroup(-180606834)
            val keys = arrayOfNulls<Any>(5)
            keys[0] = composition
            val context = composer.consume(LocalContext) as Context
            val lottieDefaults = LottieDefaults.instance
            // Speed follows the system animator duration scale.
            val scaledSpeed = animationSpeed / Settings.Global.getFloat(
                context.contentResolver, "animator_duration_scale", 1.0f
            )
            composer.endGroup(false)
            // Keys for the effect launch: composition, playing, null, the scaled speed and the
            // iteration count; restart and reverse are handed to PlaybackEffect but are not keys.
            // Scaled speed example: speed 1 with animator_duration_scale 0.5 gives 2, and a
            // missing setting reads as 1, leaving the speed unchanged.
            keys[1] = isPlaying
            keys[2] = null
            keys[3] = scaledSpeed
            keys[4] = iterationCount
            Effects.launchedEffectKeys(
                keys,
                PlaybackEffect(
                    isPlaying, restart, animatable, composition, iterationCount, reverse, scaledSpeed, behavior, false,
                    playingState, null
                ),
                composer
            )
            composer.endGroup(false)
            composer.startReplaceableGroup(185157078)
            val animatableChanged = composer.changed(animatable)
            var progressSlot = composer.rememberedValue()
            // The getter is rebuilt only when the animatable is reported changed; since the
            // animatable is itself remembered once above, that does not happen after the first
            // composition.
            if (animatableChanged || progressSlot === empty) {
                progressSlot = ProgressGetter(1, animatable)
                composer.updateRememberedValue(progressSlot)
            }
            val progress = progressSlot as Function0<*>
            composer.endGroup(false)
            // The shifts regroup the three caller masks into the callee's parameter order: for
            // example (changed shl 3) and 0x380 moves the modifier from slot 1 here to slot 2
            // there, because progress has taken slot 1.
            val shifted = changed shr 12
            val shiftedLeft = changed1 shl 15
            val shiftedRight = changed1 shr 15
            lottieAnimationWithProgress(
                composition, progress, modifier1, outlineMasks1, applyOpacity1, mergePaths1, renderMode1,
                keepOriginalBounds1, dynamicProperties1, alignment1, contentScale1, clipToBounds1, clipText1, fontMap1,
                asyncUpdates1, safeMode1, composer,
                ((changed shl 3) and 0x380) or 0x8000008 or (shifted and 0x1c00) or (shifted and 0xe000) or
                    (shifted and 0x70000) or ((changed1 shl 18) and 0x380000) or (0x1c00000 and shiftedLeft) or
                    (shiftedLeft and 0x70000000),
                (shiftedRight and 0x380) or ((shiftedRight and 0xe) or 0x1000 or (shiftedRight and 0x70)) or
                    ((changed2 shl 12) and 0xe000) or ((changed1 shr 12) and 0x70000),
                0
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter is given the unscaled speed, so a restart divides by the duration
                // scale again from the caller's value.
                scope.updateScope = AnimationRestarter(
                    composition, modifier1, isPlaying, restart, animationSpeed, iterationCount, outlineMasks1,
                    applyOpacity1, mergePaths1, renderMode1, reverse, keepOriginalBounds1, dynamicProperties1,
                    alignment1, contentScale1, clipToBounds1, clipText1, fontMap1, safeMode1, asyncUpdates1, changed,
                    changed1, changed2, defaults
                )
            }
        }

        /**
         * Draws the composition at the fraction returned by progress: a remembered drawable,
         * matrix and font-state holder are reused across recompositions, and the canvas is sized
         * from the composition's bounds. When composition is null or composition.b() returns 0, an
         * empty box takes the modifier instead. Like lottieAnimation it has no skip check.
         */
        @JvmStatic
        public fun lottieAnimationWithProgress(
            composition: com.airbnb.lottie.i_2?,
            progress: Function0<*>,
            modifier: UiModifier?,
            outlineMasks: Boolean,
            applyOpacity: Boolean,
            mergePaths: Boolean,
            renderMode: RenderMode?,
            keepOriginalBounds: Boolean,
            dynamicProperties: DynamicProperties?,
            alignment: UiAlignment?,
            contentScale: androidx.compose.ui.layout.j_2?,
            clipToBounds: Boolean,
            clipText: Boolean,
            fontMap: Map<*, *>?,
            asyncUpdates: AsyncUpdates?,
            safeMode: Boolean,
            composer: GroupComposer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-674272918)
            val modifier1: UiModifier? = if ((defaults and 4) != 0) EmptyModifier.instance else modifier
            val outlineMasks1 = if ((defaults and 8) != 0) false else outlineMasks
            val applyOpacity1 = if ((defaults and 0x10) != 0) false else applyOpacity
            val mergePaths1 = if ((defaults and 0x20) != 0) false else mergePaths
            val renderMode1 = if ((defaults and 0x40) != 0) RenderMode.AUTOMATIC else renderMode
            val keepOriginalBounds1 = if ((defaults and 0x80) != 0) false else keepOriginalBounds
            val dynamicProperties1 = if ((defaults and 0x100) != 0) null else dynamicProperties
            val alignment1 = if ((defaults and 0x200) != 0) Alignments.center else alignment
            val contentScale1 = if ((defaults and 0x400) != 0) androidx.compose.ui.layout.i_2.b else contentScale
            val clipToBounds1 = if ((defaults and 0x800) != 0) true else clipToBounds
            val clipText1 = if ((defaults and 0x1000) != 0) false else clipText
            val fontMap1 = if ((defaults and 0x2000) != 0) null else fontMap
            val asyncUpdates1 = if ((defaults and 0x4000) != 0) AsyncUpdates.AUTOMATIC else asyncUpdates
            val safeMode1 = if ((0x8000 and defaults) != 0) false else safeMode
            composer.startReplaceableGroup(185152052)
            var drawableSlot = composer.rememberedValue()
            val empty = Composers.empty
            if (drawableSlot === empty) {
                drawableSlot = com.airbnb.lottie.v_2()
                composer.updateRememberedValue(drawableSlot)
            }
            val drawable = drawableSlot as com.airbnb.lottie.v_2
            composer.endGroup(false)
            composer.startReplaceableGroup(185152099)
            var matrixSlot = composer.rememberedValue()
            if (matrixSlot === empty) {
                matrixSlot = android.graphics.Matrix()
                composer.updateRememberedValue(matrixSlot)
            }
            val matrix = matrixSlot as android.graphics.Matrix
            composer.endGroup(false)
            composer.startReplaceableGroup(185152179)
            val compositionChanged = composer.changed(composition)
            var fontStateSlot = composer.rememberedValue()
            // The font-state holder is recreated with null whenever composition changes, so values
            // kept for an earlier composition are not reused with a new one.
            if (compositionChanged || fontStateSlot === empty) {
                fontStateSlot = Effects.mutableValueOf(null, EmptyMarker.structuralPolicy)
                composer.updateRememberedValue(fontStateSlot)
            }
            val fontState = fontStateSlot as StateRef
            composer.endGroup(false)
            composer.startReplaceableGroup(185152231)
            // The replaceable group opened above is ended here before drawing, and in the other
            // branch only after the empty box, so it is closed on both paths; this branch then
            // ends the restart group and returns, with 1 as the restarter's last argument where
            // the box path uses 0.
            if (composition != null && composition.b() != 0.0f) {
                composer.endGroup(false)
                val bounds = composition.k
                val width = bounds.width()
                val height = bounds.height()
                // modifier1 must be non-null here; it is whenever the defaults bit supplied the
                // empty modifier or the caller passed one.
                CanvasComposables.canvas(
                    modifier1!!.then(LottieAnimationSizeElement(width, height)),
                    DrawBlock(
                        bounds, contentScale1, alignment1, matrix, drawable, mergePaths1, safeMode1, renderMode1,
                        asyncUpdates1, composition, fontMap1, dynamicProperties1, outlineMasks1, applyOpacity1,
                        keepOriginalBounds1, clipToBounds1, clipText1, progress, fontState
                    ),
                    composer, 0
                )
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope = ProgressRestarter(
                        composition, progress, modifier1, outlineMasks1, applyOpacity1, mergePaths1, renderMode1,
                        keepOriginalBounds1, dynamicProperties1, alignment1, contentScale1, clipToBounds1, clipText1,
                        fontMap1, asyncUpdates1, safeMode1, changed, changed1, defaults, 1
                    )
                }
                return
            }
            // (changed shr 6) and 0xe moves the modifier's slot 2 bits down to slot 0 for the box
            // call.
            Boxes.emptyBox(modifier1, composer, (changed shr 6) and 0xe)
            composer.endGroup(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ProgressRestarter(
                    composition, progress, modifier1, outlineMasks1, applyOpacity1, mergePaths1, renderMode1,
                    keepOriginalBounds1, dynamicProperties1, alignment1, contentScale1, clipToBounds1, clipText1,
                    fontMap1, asyncUpdates1, safeMode1, changed, changed1, defaults, 0
                )
            }
        }

        /**
         * Draws the thumb as a rounded, filled box: the unchecked color when checked is false,
         * otherwise ColorMath.lerp between the checked start and end colors by fraction. Inside,
         * two icons are stacked, each with its own tint and an alpha layer from IconAlpha built
         * with index 0 or 1 and the fraction. toggleTrack calls it with checked always true.
         */
        @JvmStatic
        public fun toggleThumb(
            checked: Boolean,
            fraction: Float,
            variant: DsToggleSwitchVariant?,
            modifier: UiModifier?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1865450427)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(checked)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedFloat(fraction)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(variant)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var modifier1 = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 is bit 0 plus the low bits of the four slots; a masked value of 1170 (0x492)
            // means none changed.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.instance
                if (modifierDefault != 0) {
                    modifier1 = emptyModifier
                }
                composer.startReplaceGroup(-994858176)
                val thumbColor: Long
                if (!checked) {
                    composer.startReplaceGroup(1302534809)
                    thumbColor = (composer.consume(ThemeLocals.colors) as Palette).thumbUncheckedColor()
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1302608868)
                    val colorsLocal = ThemeLocals.colors
                    thumbColor = ColorMath.lerp(
                        (composer.consume(colorsLocal) as Palette).thumbCheckedStartColor(),
                        (composer.consume(colorsLocal) as Palette).thumbCheckedEndColor(),
                        fraction
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                val clipped = ClipModifiers.clip(
                    androidx.compose.foundation.layout.a_2.b(
                        modifier1!!.then(androidx.compose.foundation.layout.d_2.b), 1.0f, false
                    ),
                    Shapes.rounded((composer.consume(ThemeLocals.dimensions) as Dimensions).switchCorner)
                )
                composer.startReplaceGroup(-104668408)
                val colorChanged = composer.changedLong(thumbColor)
                var drawSlot = composer.rememberedValue()
                val empty = Composers.empty
                // The fill lambda is rebuilt only when the color, compared as a Long through
                // changedLong, changes, so a steady color reuses the same drawing block.
                if (colorChanged || drawSlot === empty) {
                    drawSlot = ColorFill(thumbColor, 1)
                    composer.updateRememberedValue(drawSlot)
                }
                val drawBackground = drawSlot as Function1<*, *>
                composer.endGroup(false)
                val drawn = androidx.compose.ui.draw.a_2.a(clipped, drawBackground)
                composer.startReplaceableGroup(733328855)
                val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localValues = composer.currentCompositionLocalMap()
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val content = androidx.compose.ui.layout.r_2.l(drawn)
                if (composer.applier !is NodeApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                Effects.updateNode(localValues, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeHelpers.setCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                }
                ComposeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceGroup(437432808)
                val iconColor: Long
                if (!checked) {
                    composer.startReplaceGroup(-693804663)
                    iconColor = (composer.consume(ThemeLocals.colors) as Palette).iconUncheckedColor()
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-693731038)
                    // Checked icons take their tint from the variant: DEFAULT uses
                    // iconCheckedColor and SUCCESS successColor; a null variant also reaches the
                    // throwing else branch.
                    when (variant) {
                        DsToggleSwitchVariant.DEFAULT -> {
                            composer.startReplaceGroup(670360215)
                            iconColor = (composer.consume(ThemeLocals.colors) as Palette).iconCheckedColor()
                            composer.endGroup(false)
                        }
                        DsToggleSwitchVariant.SUCCESS -> {
                            composer.startReplaceGroup(670362471)
                            iconColor = (composer.consume(ThemeLocals.colors) as Palette).successColor()
                            composer.endGroup(false)
                        }
                        else -> throw ComposeHelpers.invalidBranch(670358544, composer, false)
                    }
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(2100568497)
                // 0x70 is slot 1 (fraction) and 32 its changed mark. Both alpha lambdas use the
                // same test, so they are rebuilt together when fraction changes, each capturing
                // the fraction it was built with.
                val fractionDirty = dirty and 0x70
                val fractionChanged = fractionDirty == 32
                var firstAlphaSlot = composer.rememberedValue()
                if (fractionChanged || firstAlphaSlot === empty) {
                    firstAlphaSlot = IconAlpha(0, fraction)
                    composer.updateRememberedValue(firstAlphaSlot)
                }
                val firstAlpha = firstAlphaSlot as Function1<*, *>
                composer.endGroup(false)
                toggleIcon(2131232280, iconColor, androidx.compose.ui.graphics.a_2.a(emptyModifier, firstAlpha), composer, 0, 0)
                composer.startReplaceGroup(-77497121)
                val secondIconColor: Long
                // The second icon's tint has no variant dependence: iconCheckedSecondaryColor when
                // checked, the same unchecked color as the first icon otherwise.
                if (!checked) {
                    composer.startReplaceGroup(-685983856)
                    secondIconColor = (composer.consume(ThemeLocals.colors) as Palette).iconUncheckedColor()
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-685913424)
                    secondIconColor = (composer.consume(ThemeLocals.colors) as Palette).iconCheckedSecondaryColor()
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(2100577621)
                val secondFractionChanged = fractionDirty == 32
                var secondAlphaSlot = composer.rememberedValue()
                if (secondFractionChanged || secondAlphaSlot === empty) {
                    secondAlphaSlot = IconAlpha(1, fraction)
                    composer.updateRememberedValue(secondAlphaSlot)
                }
                val secondAlpha = secondAlphaSlot as Function1<*, *>
                composer.endGroup(false)
                toggleIcon(2131232044, secondIconColor, androidx.compose.ui.graphics.a_2.a(emptyModifier, secondAlpha), composer, 0, 0)
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ThumbRestarter(checked, fraction, variant, modifier1, changed, defaults)
            }
        }

        /**
         * Draws one drawable resource tinted with tint and an empty content description; skipped
         * when iconRes, tint and modifier are all unchanged, that is dirty masked with 0x93 equals
         * 146.
         */
        @JvmStatic
        public fun toggleIcon(
            iconRes: Int,
            tint: Long,
            modifier: UiModifier?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-738747574)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInt(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(tint)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var modifier1 = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifier1 = EmptyModifier.instance
                }
                // Flags: the modifier keeps slot 2, 0x30 marks the constant empty description in
                // slot 1, and tint moves from slot 1 to slot 3 with shl 6, so a changed tint's 32
                // becomes 2048; the painter in slot 0 gets no bits and is compared by the callee.
                f0_2.b(
                    ResourcePainters.painterResource(iconRes, composer), "", modifier1, tint, composer,
                    (dirty and 0x380) or 0x30 or ((dirty shl 6) and 0x1c00), 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = IconRestarter(iconRes, changed, defaults, tint, modifier1)
            }
        }

        /**
         * Lays out the switch track: a sized, clipped box filled with ColorMath.lerp from
         * trackUncheckedColor toward the variant's checked color by the thumb's fraction of
         * travel, given toggle semantics with On or Off from uiState.checked, draggable
         * horizontally through draggableState and tappable through TapToggle, with the thumb
         * inside offset by ThumbOffset. It is skipped when dirty masked with 0x92493 equals 599186
         * (0x92492).
         */
        @JvmStatic
        public fun toggleTrack(
            uiState: ToggleSwitchUiState,
            variant: DsToggleSwitchVariant?,
            draggableState: AnchoredDraggableState,
            size: Long,
            maxOffset: Float,
            onCheckedChange: Function1<*, *>,
            modifier: UiModifier?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-57322349)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(variant)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(draggableState)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(size)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedFloat(maxOffset)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 131072 else 65536)
            }
            val modifierDefault = defaults and 0x40
            var modifier1 = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            if ((dirty and 0x92493) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.instance
                if (modifierDefault != 0) {
                    modifier1 = emptyModifier
                }
                var scopeSlot = composer.rememberedValue()
                val empty = Composers.empty
                // The coroutine scope is created once and kept in a ScopeHolder, so later
                // recompositions read the same scope from the slot.
                if (scopeSlot === empty) {
                    val contextScope = Effects.createScope(EmptyCoroutineContext, composer)
                    val holder = ScopeHolder(contextScope)
                    composer.updateRememberedValue(holder)
                    scopeSlot = holder
                }
                val coroutineScope = (scopeSlot as ScopeHolder).scope
                composer.startReplaceGroup(-2142476880)
                val interactionSlot = composer.rememberedValue()
                val interactionSource = (if (interactionSlot === empty) {
                    ToStringHelper.rememberInteractionSource(composer)
                } else {
                    interactionSlot
                }) as InteractionSource
                composer.endGroup(false)
                // Thumb position as a fraction of travel: an offset of 24 px with maxOffset 48 px
                // gives 0.5, which drives both the track fill here and the thumb fill. maxOffset
                // must be non-zero for the fraction to be finite.
                val fraction = draggableState.requireOffset() / maxOffset
                // Moves variant from slot 1 here to slot 2 of toggleThumb (shl 3, mask 0x380);
                // checked and fraction get no bits there and are compared by toggleThumb itself.
                val thumbDirty = (dirty shl 3) and 0x380
                composer.startReplaceGroup(-389723222)
                composer.startReplaceGroup(1155782065)
                val checkedColor: Long
                when (variant) {
                    DsToggleSwitchVariant.DEFAULT -> {
                        composer.startReplaceGroup(730022349)
                        checkedColor = (composer.consume(ThemeLocals.colors) as Palette).trackCheckedColor()
                        composer.endGroup(false)
                    }
                    DsToggleSwitchVariant.SUCCESS -> {
                        composer.startReplaceGroup(730024543)
                        checkedColor = (composer.consume(ThemeLocals.colors) as Palette).successColor()
                        composer.endGroup(false)
                    }
                    else -> throw ComposeHelpers.invalidBranch(730020678, composer, false)
                }
                val trackColor = ColorMath.lerp(
                    (composer.consume(ThemeLocals.colors) as Palette).trackUncheckedColor(), checkedColor, fraction
                )
                composer.endGroup(false)
                composer.endGroup(false)
                val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                val clipped = ClipModifiers.clip(
                    androidx.compose.foundation.layout.d_2.f(modifier1, DpSize.width(size), DpSize.height(size)),
                    Shapes.rounded((composer.consume(ThemeLocals.dimensions) as Dimensions).switchCorner)
                )
                composer.startReplaceGroup(-2142462686)
                val colorChanged = composer.changedLong(trackColor)
                var drawSlot = composer.rememberedValue()
                if (colorChanged || drawSlot === empty) {
                    drawSlot = ColorFill(trackColor, 2)
                    composer.updateRememberedValue(drawSlot)
                }
                val drawBackground = drawSlot as Function1<*, *>
                composer.endGroup(false)
                val drawn = androidx.compose.ui.draw.a_2.a(clipped, drawBackground)
                val roleValue = RoleValue(2)
                val noInspector = androidx.compose.ui.platform.q_2.e
                val checked: Boolean = uiState.checked
                // The reported state comes from uiState.checked, not from the draggable state's
                // offset.
                val state = if (checked) ToggleableState.On else ToggleableState.Off
                val semanticModifier = K_2.i(
                    drawn, noInspector,
                    K_2.i(
                        emptyModifier, noInspector,
                        SemanticsModifiers.semantics(
                            androidx.compose.foundation.a_2.d(
                                emptyModifier, interactionSource, null, true, roleValue,
                                androidx.compose.ui.platform.s_2(onCheckedChange, checked, 1), 8
                            ),
                            false,
                            androidx.compose.ui.node.a_2(14, state)
                        )
                    )
                )
                val orientation = Orientation.Horizontal
                val dragStopped = DragStoppedAction(draggableState, null, 0)
                // The drag runs horizontally, shares its interaction source with the toggle
                // semantics, and passes draggableState to DragStoppedAction for the end of a drag.
                val draggable = DraggableModifiers.anchoredDraggable(
                    semanticModifier, draggableState.draggableState, orientation, true, interactionSource, false,
                    dragStopped, false
                )
                val checkedKey: Boolean? = checked
                composer.startReplaceGroup(-2142440500)
                val scopeChanged = composer.changedInstance(coroutineScope)
                val draggableDirty = dirty and 0x380
                // The tap handler is rebuilt when uiState changed (slot 0 value 4), draggableState
                // changed (slot 2 value 256) or the scope instance differs; the pointer-input
                // modifier below is also keyed on checked.
                val tapChanged = ((dirty and 0xe) == 4) or ((draggableDirty == 256) or scopeChanged)
                var tapSlot = composer.rememberedValue()
                if (tapChanged || tapSlot === empty) {
                    tapSlot = TapToggle(coroutineScope, draggableState, uiState, null)
                    composer.updateRememberedValue(tapSlot)
                }
                val tapHandler = tapSlot as Function2<*, *, *>
                composer.endGroup(false)
                val padded = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.ui.input.pointer.y_2.a(draggable, checkedKey, tapHandler), 2f
                )
                composer.startReplaceableGroup(733328855)
                val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localValues = composer.currentCompositionLocalMap()
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val content = androidx.compose.ui.layout.r_2.l(padded)
                if (composer.applier !is NodeApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                Effects.updateNode(localValues, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeHelpers.setCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                }
                ComposeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceGroup(180868248)
                // ThumbOffset is rebuilt only when draggableState is reported changed, that is
                // slot 2 equals 256.
                val stateChanged = draggableDirty == 256
                var offsetSlot = composer.rememberedValue()
                if (stateChanged || offsetSlot === empty) {
                    offsetSlot = ThumbOffset(2, draggableState)
                    composer.updateRememberedValue(offsetSlot)
                }
                val thumbOffset = offsetSlot as Function1<*, *>
                composer.endGroup(false)
                // checked is passed as the constant true, so the thumb always takes its checked
                // colors blended by fraction and the unchecked branches of toggleThumb are not
                // used from here.
                toggleThumb(
                    true, fraction, variant, androidx.compose.foundation.layout.a_2.f(emptyModifier, thumbOffset),
                    composer, thumbDirty, 0
                )
                ComposeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TrackRestarter(
                    uiState, variant, draggableState, size, maxOffset, onCheckedChange, modifier1, changed, defaults
                )
            }
        }

        /**
         * Shows info through InfoCardContent inside an I_2.h container padded and rounded with the
         * theme's card dimensions. The only slot is info, and (dirty and 3) == 2 means bit 0 is
         * clear and info is unchanged, allowing the skip; 1572864 (0x180000) marks the content
         * lambda's slot 6 as known.
         */
        @JvmStatic
        public fun infoCard(info: InfoModel, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1824426518)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(info)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.instance
                val dimensionsLocal = ThemeLocals.dimensions
                I_2.h(
                    androidx.compose.foundation.layout.a_2.i(
                        emptyModifier, (composer.consume(dimensionsLocal) as Dimensions).cardPadding
                    ),
                    Shapes.rounded((composer.consume(dimensionsLocal) as Dimensions).cardCorner),
                    0L, 0L, null, 0.0f,
                    ComposableLambdas.composableLambda(294825254, InfoCardContent(info, 0), composer),
                    composer, 1572864, 60
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = InfoCardRestarter(info, changed, 11)
            }
        }

        // The short names the app's other files call these members by (the first-commit callers' majority form);
        // each hands on to the member above that does the work.

        /** [pendingIntent]: the result intent of the last inbox tap, handed on to the app. */
        @JvmStatic
        var f: Intent?
            get() = pendingIntent
            set(value) {
                pendingIntent = value
            }

        @JvmStatic
        public fun P(context: Context?): SharedPreferences? = getEncryptedPrefs(context)

        @JvmStatic
        public fun l(context: Context?): Boolean = isContextValid(context)

        @JvmStatic
        public fun V(context: Context?, key: String?, defaultValue: String?): String? = getString2(context, key, defaultValue)

        @JvmStatic
        public fun R(context: Context?, key: String?, defaultValue: Boolean): Boolean = getBoolean2(context, key, defaultValue)

        @JvmStatic
        public fun T(context: Context?, defaultValue: Int, key: String?): Int = getInt2(context, defaultValue, key)

        @JvmStatic
        public fun S(context: Context?, key: String?, defaultValue: Float): Float = getFloat2(context, key, defaultValue)

        @JvmStatic
        public fun n0(context: Context?, html: String?) = setInboxHtml(context, html)

        @JvmStatic
        public fun l0(uuids: TreeSet<String>?, context: Context?) = saveIbeaconUuids(uuids, context)

        @JvmStatic
        public fun G(context: Context?): TreeSet<String> = getIbeaconUuids(context)

        @JvmStatic
        public fun m0(context: Context?, badge: String?) = setInboxBadge(context, badge)

        @JvmStatic
        public fun D(context: Context?): String? = getFallbackLocations(context)

        @JvmStatic
        public fun o0(context: Context?, location: Location) = saveLocation(context, location)

        @JvmStatic
        public fun Y(p: LocalStamp): Boolean = isBeforeNow(p)

        @JvmStatic
        public fun X(p: LocalStamp): Boolean = isAfterNow(p)

        @JvmStatic
        public fun I(context: Context?): Boolean = isInappEnabled(context)

        @JvmStatic
        public fun F(context: Context?): Boolean = isGeoEnabled(context)

        /** The push user id, empty when none is stored (the callers test it with isEmpty). */
        @JvmStatic
        public fun M(context: Context?): String = getUserId(context) ?: ""

        @JvmStatic
        public fun E(context: Context?): Boolean = isGcmEnabled(context)

        @JvmStatic
        public fun z(context: Context?): Boolean = isBeaconEnabled(context)

        @JvmStatic
        public fun H(context: Context?): String? = getIcon(context)

        @JvmStatic
        public fun J(context: Context?): Boolean = isNotificationDotsEnabled(context)

        @JvmStatic
        public fun s(encrypted: String?, key: String): String = decryptAes(encrypted, key)

        /** [decryptRsa] with the stored private key; a missing key fails the decryption as a wrong one does. */
        @JvmStatic
        public fun t(encrypted: String, privateKey: String?): String = decryptRsa(encrypted, privateKey ?: "")

        /**
         * Exact product of a per-unit millisecond count and a count: 1000 and 86400 give
         * 86,400,000, while 1000 and Long.MAX_VALUE throw ArithmeticException.
         */
        @JvmStatic
        public fun g0(unitMillis: Int, count: Long): Long = multiplyExact(unitMillis, count)

        /** A fragment's own stack navigator over its child fragments in [containerId], made on first use. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun m(fragment: C_2, containerId: Int, stackType: StackNavigator.StackType, animated: Boolean): kotlin.Lazy<Any?> =
            createStackNavigator(fragment, containerId, stackType, animated) as kotlin.Lazy<Any?>

        /** An activity's screen navigator: fragments replace each other in app_container, made on first use. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun v0(activity: H_2): kotlin.Lazy<app.navigation3.FragmentStackNavigator> =
            replaceNavigator(activity) as kotlin.Lazy<app.navigation3.FragmentStackNavigator>

        /** The profile details card, for compose callers. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        public fun k(info: InfoModel) = infoCard(info, androidx.compose.runtime.currentComposer, 0)

        /** One label-over-value column, for compose callers. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        public fun c(label: String, value: String) = labelValueColumn(label, value, androidx.compose.runtime.currentComposer, 0)

        /** A bar of [navigation], [title] and [actions] slots on [backgroundColor] ([itemSurface]'s slots). */
        @JvmStatic
        public fun a(
            modifier: UiModifier?,
            centerTitle: Boolean,
            navigation: Any?,
            title: Any?,
            actions: Any?,
            backgroundColor: Long,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) = itemSurface(
            modifier, centerTitle, navigation as TriFunction?, title as TriFunction?, actions as TriFunction?,
            backgroundColor, composer, changed, defaults
        )

        @JvmStatic
        public fun b(
            state: ToggleSwitchUiState,
            onCheckedChange: Function1<*, *>,
            modifier: UiModifier?,
            size: DsToggleSwitchSize?,
            variant: DsToggleSwitchVariant?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) = toggleSwitch(state, onCheckedChange, modifier, size, variant, composer, changed, defaults)

        @JvmStatic
        public fun d(
            value: String,
            modifier: UiModifier?,
            iconRes: Int?,
            variantType: DsButtonTextVariantType?,
            onClick: Function0<*>,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ) = iconTextButton(value, modifier, iconRes, variantType, onClick, composer, changed, defaults)

        // Members the named copy above does not hold.

        /** The geofence locations last registered. */
        @JvmStatic
        public fun K(context: Context?): String? = getString2(context, "SHARED_LOCATIONS", null)

        /** Stores the geofence locations last registered. */
        @JvmStatic
        public fun q0(context: Context?, locations: String?) {
            if (isContextValid(context)) {
                getEncryptedPrefs(context)!!.edit().putString("SHARED_LOCATIONS", locations).apply()
            }
        }

        /** Stores the push token the device got last. */
        @JvmStatic
        public fun r0(context: Context?, token: String?) {
            if (isContextValid(context)) {
                getEncryptedPrefs(context)!!.edit().putString("SHARED_SAVED_TOKEN", token).apply()
            }
        }

        /** Stores the push server's auth token (emptied when the server answers 901). */
        @JvmStatic
        public fun s0(context: Context?, token: String?) {
            if (isContextValid(context)) {
                getEncryptedPrefs(context)!!.edit().putString("SHARED_SAVED_AUTH_TOKEN", token).apply()
            }
        }

        /**
         * Creates the push notification channels the notifier posts on (API 26+): default and
         * priority, with the app-icon dot when [J] allows it, without it ("nd") otherwise.
         */
        @JvmStatic
        public fun p0(context: Context?) {
            // Returns at once for a null context, below API 26, where NotificationChannel is not
            // available, or when the NotificationManager service cannot be obtained.
            if (context == null || Build.VERSION.SDK_INT < 26) return
            val manager = context.getSystemService(android.app.NotificationManager::class.java) ?: return
            // A missing or empty stored name falls back to the text Notifications.
            val name = getString2(context, "SHARED_NOTIFICATION_CHANNEL_NAME", "").takeUnless { it.isNullOrEmpty() }
                ?: "Notifications"
            val dots = isNotificationDotsEnabled(context)
            // The dot setting is part of the channel id, so toggling it creates a second pair of
            // channels under the other prefix; the pair created earlier is left in place.
            val prefix = if (dots) "xp_" else "xp_nd_"
            for ((id, importance) in listOf(
                "${prefix}default_channel" to android.app.NotificationManager.IMPORTANCE_DEFAULT,
                "${prefix}priority_channel" to android.app.NotificationManager.IMPORTANCE_HIGH,
            )) {
                // Both channels share the name and differ in id and importance; creating a channel
                // whose id already exists does not change that channel's importance under the
                // platform's rules.
                val channel = android.app.NotificationChannel(id, name, importance)
                channel.setShowBadge(dots)
                manager.createNotificationChannel(channel)
            }
        }

        /** An ISO date-time text (a bingo game's start time) as a date-time, keeping its offset. */
        @JvmStatic
        public fun w0(isoText: String): DateTime = DateTime.parse(isoText)

        /** The design system's text button with [value], as the compose screens call it. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        public fun d(
            value: String,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            variantType: DsButtonTextVariantType? = null,
            onClick: () -> Unit
        ) = DsButtonTextComposable(value, modifier, onClick, variantType ?: DsButtonTextVariantType.PRIMARY)

        /** The design system's toggle switch showing [state]; a tap reports the new value to [onCheckedChange]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        public fun b(state: ComposeToggleState, onCheckedChange: (Boolean) -> Unit) {
            // The track is 40 by 24 dp with 12 dp corners, half its height, so the ends are fully
            // round; toggleable passes the negated checked value to onCheckedChange on a tap, and
            // the fill switches between primary and dividerMedium with state.checked.
            val colors = ThemeLocalAppColors.current
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier
                    .composeToggleable(value = state.checked, onValueChange = onCheckedChange)
                    .composeSize(width = 40.composeDp, height = 24.composeDp)
                    .composeBackground(if (state.checked) colors.primary() else colors.dividerMedium, androidx.compose.foundation.shape.RoundedCornerShape(12.composeDp))
            )
        }

        /** A screen's states while its fragment is added; states that come while it is not are dropped. */
        @JvmStatic
        public fun <T : Any> C0(
            states: io.reactivex.rxjava3.core.Observable<T>,
            view: Any?
        ): io.reactivex.rxjava3.core.Observable<T> =
            if (view is androidx.fragment.app.Fragment) states.filter { view.isAdded } else states
    }

    /** A font could not be retrieved (FontsContractCompat's reason code). */
    public abstract fun a0(state: Int)

    /** A font arrived; [boldGeneric] is true when it was resolved synchronously. */
    public abstract fun b0(
        typeface: Typeface,
        boldGeneric: Boolean
    )
}
