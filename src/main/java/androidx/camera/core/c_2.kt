package androidx.camera.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import common.result.BingoProvider
import common.result.Success
import java.util.concurrent.Executor
import org.joda.time.DateTime
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * Base of the request outcomes and screen events (FailResult, SuccessState, ...), with the static
 * helpers the screens and mappers share.
 */
abstract class c_2 {

    companion object {
        /**
         * The device values that differ from those the push server last confirmed (stored by
         * DeviceUpdateHandler under SHARED_SAVED_* in the push store), keyed as the device update sends them.
         */
        @JvmStatic
        fun o(context: Context): java.util.HashMap<String, String> {
            val current = linkedMapOf(
                "device_os" to ("Android " + android.os.Build.VERSION.RELEASE),
                "name" to android.os.Build.MODEL,
                "language" to java.util.Locale.getDefault().language,
                "timezone" to java.util.TimeZone.getDefault().id,
                "bundle_version" to (runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }.getOrNull() ?: ""),
            )
            val saved = mapOf(
                "device_os" to "SHARED_SAVED_DEVICE_OS",
                "name" to "SHARED_SAVED_ANDROID_NAME",
                "language" to "SHARED_SAVED_LANGUAGE",
                "timezone" to "SHARED_SAVED_TIME_ZONE",
                "bundle_version" to "SHARED_SAVED_VERSION_NAME",
            )
            val store = app.push.AdapterItemFactory.getPreferences(context)
            val changed = java.util.HashMap<String, String>()
            for ((key, value) in current) {
                if (store.getString(saved.getValue(key), null) != value) changed[key] = value
            }
            return changed
        }

        /** Whether the WebView here has [feature] (androidx.webkit's feature names, e.g. "FORCE_DARK"). */
        @JvmStatic
        fun x(feature: String): Boolean = webkitcompat.WebFeatures.isFeatureSupported(feature)

        /** Runs each task at once on the calling thread. */
        @JvmStatic
        fun l(): Executor = Executor { it.run() }

        /** The shared executor for camera file and disk work. */
        @JvmStatic
        fun v(): Executor = ioExecutor

        private val ioExecutor: Executor by lazy { java.util.concurrent.Executors.newCachedThreadPool() }

        /** The drawable [id], themed by [context]. */
        @JvmStatic
        fun q(context: Context, id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!

        /** Opens the dialer on [phoneNumber]. */
        @JvmStatic
        fun A(fragment: Fragment, phoneNumber: String) {
            fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }

        /** [value] in decimal, as the analytics events send their timestamps (PromoHubAnalytics). */
        @JvmStatic
        fun r(value: Long): String = value.toString()

        /** [date] in the [pattern] format. */
        @JvmStatic
        fun n(pattern: String, date: DateTime): String = date.toString(pattern)

        /**
         * The animated result mark: a dot that pulses between faint and full; [delayMillis] holds the
         * first pulse back and [repeatOffsetMillis] shifts each cycle (0 and 0 for a plain pulse).
         */
        @JvmStatic
        @Composable
        fun g(delayMillis: Int, repeatOffsetMillis: Int, modifier: Modifier) {
            val transition = rememberInfiniteTransition(label = "pulse")
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    tween(600, delayMillis = delayMillis),
                    RepeatMode.Reverse,
                    StartOffset(repeatOffsetMillis),
                ),
                label = "alpha",
            )
            Box(modifier.size(12.dp).alpha(alpha).background(Color.White, CircleShape))
        }

        /** [g] as the hand-built composables call it, with their [composer] passed by hand. */
        @JvmStatic
        fun g(delayMillis: Int, repeatOffsetMillis: Int, modifier: Modifier, composer: androidx.compose.runtime.Composer) {
            val content: @Composable () -> Unit = { g(delayMillis, repeatOffsetMillis, modifier) }
            @Suppress("UNCHECKED_CAST")
            (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
        }

        /** [value] as a successful request result. */
        @JvmStatic
        fun <T> F(value: T): BingoProvider<T> = BingoProvider(Success(value))

        /** Validates each element of [items] as the [path] entry at its index; findings go to [logs]. */
        @JvmStatic
        fun I(items: Iterable<*>, logs: MutableList<String>, path: String) {
            items.forEachIndexed { index, item -> validateValue(item, logs, "$path[$index]") }
        }

        /** Validates each value of [map] as the [path] entry under its key; findings go to [logs]. */
        @JvmStatic
        fun J(map: Map<*, *>, logs: MutableList<String>, path: String) {
            map.forEach { (key, value) -> validateValue(value, logs, "$path[$key]") }
        }

        /**
         * Validates the properties of a parsed Kotlin object: a null in a property whose type is not
         * nullable (which a JSON parser can leave behind) adds a line to [logs]; other values are
         * walked in turn. Objects of other classes are not looked into.
         */
        @JvmStatic
        fun K(data: Any, logs: MutableList<String>, path: String) {
            if (!data.javaClass.isAnnotationPresent(Metadata::class.java) || data.javaClass.isEnum) return
            for (property in data::class.memberProperties) {
                val field = property.javaField ?: continue
                field.isAccessible = true
                val value = field.get(data)
                val propertyPath = "$path.${property.name}"
                if (value == null) {
                    if (!property.returnType.isMarkedNullable) logs.add("$propertyPath is null")
                } else {
                    validateValue(value, logs, propertyPath)
                }
            }
        }

        private fun validateValue(value: Any?, logs: MutableList<String>, path: String) {
            when (value) {
                null -> {}
                is Iterable<*> -> I(value, logs, path)
                is Map<*, *> -> J(value, logs, path)
                else -> K(value, logs, path)
            }
        }
    }
}
