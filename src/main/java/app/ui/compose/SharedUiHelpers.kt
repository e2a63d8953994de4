/*
 * Gathers unrelated helpers in one object: byte-array and ByteBuffer XOR, concatenation and
 * comparison, a themed drawable loader with fallbacks, a Cache-Control header parser, deep-link
 * navigation, SQLite argument binding, and a set of Compose screens and components. The
 * composables build on each other: renderStateBlock calls renderContent, which calls
 * renderSectionContent, which ends in renderDualButtons, and renderBonusCard draws
 * renderGradientBox over its images. The only shared mutable state is composeAvailable, which
 * getDrawableWithTheme reads and clears for all later calls. Most other helpers are pure functions
 * of their arguments or of composition locals.
 */
package app.ui.compose

import app.boomcity.BoomCityResultCases
import app.boomcity.BoomCityResultUiModel
import app.boomcity.BoomCityResultsUiState
import app.casino.GameListUiState
import app.casino.GameSearchScreenUiState
import app.casino.GamesGridUiState
import app.casino.bonus.BonusCardUiState
import app.casino.cards.CardsUiState
import prisatia.JackpotEligibleGamesUiState
import app.casino.screen.CasinoScreenViewModel
import app.casino.search.SearchBarUiState
import search3.SearchInputUiState
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.coroutines.Coroutines
import app.coroutines.EffectDispatchers
import androidx.sqlite.db.SupportSQLiteStatement
import coil.request.ImageRequest
import app.image.NetworkImage
import okio.Buffer
import app.logging.AppLogger
import app.navigation.toScreenData
import app.navigation.LocalNavigator
import app.navigation.ScreenNavigator
import app.net.http.CacheControl
import okhttp3.Headers
import app.net.http.internal.HeaderParser
import app.reflect.ClassNames
import app.theme.ThemedContext
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.GridStateCondition
import app.ui.callbacks.ImageStateCallback
import app.ui.callbacks.LazyContentBuilder
import app.ui.callbacks.ValueChangeHandler
import app.ui.components.BoomCityResultCell
import app.ui.components.ButtonUiModel
import app.ui.components.DsButton
import app.ui.components.GameGrid
import app.ui.components.GameSkeletonCell
import app.ui.components.rememberIconPainter
import app.ui.components.screenInsetsPadding
import app.ui.effects.DelayedVisibilityEffect
import app.ui.effects.FocusRequestEffect
import app.ui.effects.GridEndEffect
import app.ui.effects.GridEndReachedEffect
import app.ui.effects.GridScrollResetEffect
import app.ui.effects.ScrollDirectionEffect
import app.ui.screen.BodyScaffold
import app.ui.screen.CasinoScreenContents
import app.ui.screen.CasinoTopBar
import app.ui.screen.GameSearchContent
import app.ui.screen.GameSearchTopBar
import app.ui.screen.ScreenSlotDefaults
import app.ui.screen.SearchFieldDecoration
import app.ui.screen.SlotsScaffold
import app.ui.screen.StateBlockIcon
import app.ui.state.GridScrollDirectionTracker
import app.ui.state.StateBlockUiState
import app.ui.theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppDimens
import app.ui.theme.LocalAppIcons
import app.ui.theme.LocalAppShapes
import typography.LocalAppTypography
import app.ui.theme.casinoColors
import app.ui.theme.casinoTypography

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.Log

import androidx.camera.core.c_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.illustration.Illustration
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.splash.model.SplashActivityArgsData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.ds.component.button.DsButtonSizeType
import com.norrivia.ds.component.button.DsButtonVariantType

import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.security.GeneralSecurityException

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared helpers: security logging, byte utilities, navigation, HTTP cache header parsing,
 * SQLite bindings and a set of Compose screens and components.
 */
object SharedUiHelpers {

    /** Whether the themed drawable loader can be used; cleared after a NoClassDefFoundError. */
    @Volatile
    @JvmField
    var composeAvailable = true

    // ========== Security logging helpers ==========

    fun logSecurityError(methodName: String, message: String) {
        // The tag joins a fixed prefix with methodName, so each calling method shows up as its own
        // tag; the message is logged at error level.
        Log.e("SecurityComp10200303: $methodName", message)
    }

    /**
     * Uses the same tag scheme as logSecurityError, but logs at info level.
     */
    fun logSecurityInfo(methodName: String, message: String) {
        Log.i("SecurityComp10200303: $methodName", message)
    }

    /**
     * Concatenates byte arrays.
     *
     * @param byteArrays Byte array chunks to concatenate
     * @return Concatenated byte array
     * @throws GeneralSecurityException if total size exceeds Integer.MAX_VALUE
     */
    @Throws(GeneralSecurityException::class)
    fun concatByteArrays(vararg byteArrays: ByteArray): ByteArray {
        // The first pass only sums the sizes so the result can be allocated once; the second pass
        // does the copying.
        var totalSize = 0
        for (a in byteArrays) {
            // The test is written as a subtraction so that the check itself cannot overflow. With
            // totalSize = Int.MAX_VALUE - 10 and an 11-byte chunk, Int.MAX_VALUE - 11 < totalSize,
            // so it throws before the addition would wrap negative.
            if (totalSize > Int.MAX_VALUE - a.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            totalSize += a.size
        }
        // With no arguments, or only empty arrays, totalSize stays 0 and an empty array is
        // returned.
        val concat = ByteArray(totalSize)
        var offset = 0
        for (a in byteArrays) {
            // Chunks are copied in argument order; after the loop, offset equals totalSize.
            System.arraycopy(a, 0, concat, offset, a.size)
            offset += a.size
        }
        return concat
    }

    /**
     * Copies 5 longs from source to destination at specified offset.
     *
     * @param offset Destination offset index
     * @param src Source value array
     * @param dst Destination value array
     */
    fun copyFiveLongs(offset: Int, src: LongArray, dst: LongArray) {
        // Nothing is bounds-checked here. src needs at least 5 elements and dst needs indices
        // offset to offset+4, or ArrayIndexOutOfBoundsException is thrown. For example, offset 10
        // writes dst[10] through dst[14] from src[0] through src[4].
        dst[offset] = src[0]
        dst[offset + 1] = src[1]
        dst[offset + 2] = src[2]
        dst[offset + 3] = src[3]
        dst[offset + 4] = src[4]
    }

    /**
     * Constant-time byte array comparison to prevent timing attacks.
     *
     * @param x First byte array
     * @param y Second byte array
     * @return true if arrays are equal, false otherwise
     */
    fun constantTimeEquals(x: ByteArray?, y: ByteArray?): Boolean {
        // A null array or a length mismatch returns before any byte is compared, so only the
        // content comparison runs without an early exit.
        if (x == null || y == null || x.size != y.size) {
            return false
        }
        var res = 0
        for (i in x.indices) {
            // Every byte pair is XORed and ORed into res with no branch, so the loop runs over the
            // full length whatever the position of the first difference. Any differing bit leaves
            // res nonzero; 0x0F against 0x0E gives 0x01.
            res = res or (x[i].toInt() xor y[i].toInt())
        }
        return res == 0
    }

    /**
     * Int equality check used when mapping input type values.
     */
    fun intsEqual(x: Int, y: Int): Boolean = x == y

    /**
     * Allocates a direct, native-ordered FloatBuffer holding the given number of floats.
     */
    fun allocateFloatBuffer(capacity: Int): FloatBuffer =
        ByteBuffer.allocateDirect(capacity * Float.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .also { it.limit(it.capacity()) }
            .asFloatBuffer()

    /**
     * Gets a drawable with the specified theme.
     */
    fun getDrawableWithTheme(
        baseContext: Context,
        context: Context,
        id: Int,
        theme: Resources.Theme?,
    ): Drawable? {
        // The themed loader is tried first, and three failures are handled. NoClassDefFoundError
        // disables the loader for every later call. IllegalStateException is rethrown when both
        // contexts share a package and is otherwise served by ContextCompat. NotFoundException
        // falls through to the ResourcesCompat lookup at the end.
        try {
            // Once composeAvailable is false, the method goes straight to the ResourcesCompat
            // lookup below.
            if (composeAvailable) {
                // With a theme, the context is wrapped in a ThemedContext carrying the override.
                // With a null theme, the context is used unchanged.
                val themedContext = if (theme != null) {
                    ThemedContext(context).also { it.overrideTheme = theme }
                } else {
                    context
                }
                // Whatever c_2.q returns for this context and id is returned as is, null included,
                // without reaching the fallback.
                return c_2.q(themedContext, id)
            }
        } catch (e: NoClassDefFoundError) {
            // The loader is not available, mark it as unusable
            composeAvailable = false
        } catch (e: IllegalStateException) {
            // If context has the same package name as base context, then the exception is caused
            // by something else and it must be thrown.
            if (baseContext.packageName == context.packageName) {
                // When the packages match, the exception reaches the caller unchanged.
                throw e
            }
            // When the packages differ, the drawable is resolved through ContextCompat against the
            // given context, without the explicit theme.
            return ContextCompat.getDrawable(context, id)
        } catch (e: Resources.NotFoundException) {
            // Fall through to the resources lookup below
        }

        // The fallback uses the explicit theme if one is given, otherwise the context's own theme.
        val resolvedTheme = theme ?: context.theme
        val resources = context.resources
        return ResourcesCompat.getDrawable(resources, id, resolvedTheme)
    }

    /**
     * Returns the platform emoji consistency set, or an empty set when it is unavailable
     * or contains anything other than int arrays.
     */
    fun getEmojiConsistencySet(): Set<*> = try {
        // The class and method are looked up by name at runtime. A missing class or method, a
        // failing invoke or a failed cast is caught by the Throwable handler and yields an empty
        // set.
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null)
        // The receiver is null because a static method is called; a null return is also mapped to
        // an empty set.
        if (result == null) {
            emptySet<IntArray>()
        } else {
            val set = result as Set<*>
            // The set is returned only if every element is an IntArray, and a single foreign
            // element discards the whole set. An empty set passes `all` and is returned as is.
            if (set.all { it is IntArray }) set else emptySet<IntArray>()
        }
    } catch (t: Throwable) {
        emptySet<IntArray>()
    }

    /**
     * Returns the object's class simple name + "@" + its hash code.
     */
    fun describeObject(obj: Any): String {
        // Uses hashCode rather than the identity hash, so two objects whose class overrides
        // hashCode to agree give the same string, for example "Foo@12345".
        return ClassNames.simpleName(obj::class) + "@" + obj.hashCode()
    }

    /**
     * Returns true if the first code points of the buffer contain no control characters
     * other than whitespace.
     */
    fun isProbablyText(b: Buffer): Boolean {
        // Inspects a copy of at most 64 bytes, so b itself is not consumed, and reads at most 16
        // code points from that copy.
        try {
            val prefix = Buffer()
            // A 10-byte buffer copies all 10 bytes; a 1000-byte buffer copies only the first 64.
            b.copyTo(prefix, 0L, b.size.coerceAtMost(64L))
            var i = 0
            // Stops after 16 code points or when the copy runs out. An empty buffer never enters
            // the loop and counts as text.
            while (i < 16 && !prefix.exhausted()) {
                val ch = prefix.readUtf8CodePoint()
                // Tab, newline and carriage return are both control and whitespace, so they are
                // accepted; NUL or escape rejects the buffer.
                if (Character.isISOControl(ch) && !Character.isWhitespace(ch)) {
                    return false
                }
                i++
            }
            return true
        } catch (ignore: EOFException) {
            // A code point cut short by the 64-byte copy makes readUtf8CodePoint throw
            // EOFException, which is reported as not text.
            return false
        }
    }

    /**
     * Returns a copy of the matrix.
     */
    fun cloneMatrix(matrix: FloatArray): FloatArray = matrix.clone()

    /**
     * Starts a screen with a parcelable argument.
     */
    fun ScreenNavigator.startScreenWithParcelable(
        activity: Activity,
        screenType: ScreenType,
        screenArgs: Parcelable? = null,
    ) {
        // Always passes Modality.UNSPECIFIED; screenArgs may be null.
        navigate(activity, screenType, screenArgs, Modality.UNSPECIFIED)
    }

    /**
     * Opens a deep link using the standard navigation pattern.
     */
    fun ScreenNavigator.openDeepLink(
        activity: Activity,
        deepLinkData: DeepLinkData,
        screenArgs: String? = null,
        modality: Modality = Modality.UNSPECIFIED,
        forceSplash: Boolean = false,
    ) {
        // screenArgs and forceSplash go into the conversion; the result can be null.
        val screenData = deepLinkData.toScreenData(screenArgs, forceSplash)
        // Inside a LinkHandlingActivity, modality is not used and screenData is forwarded even
        // when null. The static initialized flag decides the target: the main screen directly, or
        // the splash screen with screenData wrapped in SplashActivityArgsData.
        if (activity is LinkHandlingActivity) {
            if (LinkHandlingActivity.initialized) {
                startScreenWithParcelable(activity, CommonActivityScreenType.MAIN_SCREEN, screenData)
            } else {
                startScreenWithParcelable(
                    activity, CommonActivityScreenType.SPLASH_SCREEN,
                    SplashActivityArgsData(screenData),
                )
            }
        } else if (screenData != null) {
            // Any other activity navigates straight to the resolved screen type and data, using
            // the caller's modality.
            navigate(activity, screenData.screenType, screenData.data, modality)
        } else {
            // Outside a LinkHandlingActivity, null screen data is only reported through AppLogger,
            // and no navigation happens.
            AppLogger.instance.report("Screen data cannot be determined so navigation is not possible!")
        }
    }

    /**
     * Parses a Headers instance into a CacheControl instance.
     */
    fun Headers.parseCacheControl(): CacheControl {
        // The second-count fields start at -1 and every flag starts false, so directives that are
        // absent keep these values.
        var noCache = false
        var noStore = false
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false

        var canUseHeaderValue = true
        var headerValue: String? = null

        for (i in 0 until size) {
            val name = name(i)
            val value = value(i)
            if (name.equals("Cache-Control", ignoreCase = true)) {
                // A second Cache-Control header is still parsed, so directives from both headers
                // merge; only the raw text is dropped.
                if (headerValue != null) {
                    // Multiple Cache-Control headers means we can't use the raw value.
                    canUseHeaderValue = false
                } else {
                    headerValue = value
                }
            } else if (name.equals("Pragma", ignoreCase = true)) {
                // Might specify additional cache-control params. We invalidate just in case.
                canUseHeaderValue = false
            } else {
                continue
            }

            // Each pass reads one directive up to '=', ',' or ';', then an optional quoted or
            // unquoted parameter. For "max-age=60, no-cache" the first pass gives max-age with
            // "60" and stops on ','. The next pass reads an empty directive and consumes the ','.
            // The third reads " no-cache", which trims to no-cache.
            var pos = 0
            while (pos < value.length) {
                val tokenStart = pos
                pos = tokenStart
                while (pos < value.length && value[pos] !in "=,;") {
                    pos++
                }
                // Trimming removes spaces around directive names; an empty directive matches no
                // branch below and is ignored.
                val directive = value.substring(tokenStart, pos).trim()
                val parameter: String?

                if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                    // At the end of the value, this moves pos to length + 1, which ends the outer
                    // loop.
                    pos++ // Consume ',' or ';' (if necessary).
                    parameter = null
                } else {
                    pos++ // Consume '='.
                    // Skip spaces and tabs.
                    while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                        pos++
                    }
                    // For community="UCI" the parameter is UCI. Without a closing quote, the rest
                    // of the value is taken and pos moves past the end.
                    if (pos < value.length && value[pos] == '"') {
                        // Quoted string.
                        val parameterStart = pos + 1
                        val parameterEnd = value.indexOf('"', parameterStart).let { if (it == -1) value.length else it }
                        parameter = value.substring(parameterStart, parameterEnd)
                        pos = parameterEnd + 1 // Consume '"'.
                    } else {
                        // Unquoted string.
                        val parameterStart = pos
                        while (pos < value.length && value[pos] !in ",;") {
                            pos++
                        }
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed, so
                        // "max-age = 60 ;" yields "60".
                        parameter = value.substring(parameterStart, pos).trim()
                    }
                }

                when {
                    "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                    "no-store".equals(directive, ignoreCase = true) -> noStore = true
                    "max-age".equals(directive, ignoreCase = true) -> {
                        // A bare directive such as "max-age" passes a null parameter along with
                        // the default -1.
                        maxAgeSeconds = HeaderParser.parseSeconds(-1, parameter)
                    }

                    "s-maxage".equals(directive, ignoreCase = true) -> {
                        sMaxAgeSeconds = HeaderParser.parseSeconds(-1, parameter)
                    }

                    "private".equals(directive, ignoreCase = true) -> isPrivate = true
                    "public".equals(directive, ignoreCase = true) -> isPublic = true
                    "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                    "max-stale".equals(directive, ignoreCase = true) -> {
                        // Unlike the other numeric directives, max-stale passes Int.MAX_VALUE
                        // rather than -1 as the default given to parseSeconds.
                        maxStaleSeconds = HeaderParser.parseSeconds(Int.MAX_VALUE, parameter)
                    }

                    "min-fresh".equals(directive, ignoreCase = true) -> {
                        minFreshSeconds = HeaderParser.parseSeconds(-1, parameter)
                    }

                    "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                    "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                    "immutable".equals(directive, ignoreCase = true) -> immutable = true
                }
            }
        }

        if (!canUseHeaderValue) {
            headerValue = null
        }
        // The arguments are positional, so their order must match the CacheControl constructor.
        return CacheControl(
            noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
            mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform,
            immutable, headerValue
        )
    }

    /**
     * Creates a Fragment for a screen using ScreenNavigator, without arguments.
     */
    fun ScreenNavigator.createScreenFragment(
        screenType: ScreenType,
    ): Fragment {
        // Calls the navigator's two-argument createScreenFragment with null arguments.
        return createScreenFragment(screenType, null)
    }

    /** The fragment of [screenType] built by [navigator], without arguments (a main tab's screen). */
    @JvmStatic
    fun createScreen(navigator: ScreenNavigator, screenType: ScreenType): Fragment =
        navigator.createScreenFragment(screenType, null)

    /**
     * Maps codes 1 to 9 to names through intsEqual; any other value, including 0 and negatives,
     * gives "Invalid". For example, 7 gives "Password".
     */
    fun inputTypeName(inputType: Int) = when {
        intsEqual(inputType, 1) -> "Text"
        intsEqual(inputType, 2) -> "Ascii"
        intsEqual(inputType, 3) -> "Number"
        intsEqual(inputType, 4) -> "Phone"
        intsEqual(inputType, 5) -> "Uri"
        intsEqual(inputType, 6) -> "Email"
        intsEqual(inputType, 7) -> "Password"
        intsEqual(inputType, 8) -> "NumberPassword"
        intsEqual(inputType, 9) -> "Decimal"
        else -> "Invalid"
    }

    /**
     * Rounds the value half up to one decimal place and formats it.
     */
    fun formatOneDecimal(value: Float): String {
        // decimals always comes out as 1, so multiplier is 10. Tracing 2.36f: scaled 23.6,
        // truncated 23, fraction 0.6 ≥ 0.5, result 24 / 10 = 2.4. Tracing 2.34f gives 23 and 2.3.
        // For -2.36f, toInt truncates toward zero to -23, the difference -0.6 is below 0.5, and
        // the result is -2.3.
        val decimals = Math.max(1, 0)
        val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * multiplier
        val truncated = scaled.toInt()
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
        // Since decimals is always positive here, the Float string is returned, for example "2.4"
        // or "3.0".
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }

    /**
     * Writes the bitwise xor of bytes with given offsets and length from the byte buffers x and y
     * to the byte buffer output. The buffers must have sufficient room at the specified offsets
     * and lengths.
     *
     * @param output output buffer.
     * @param x first input buffer.
     * @param y second input buffer.
     * @param length length of bytes to be xor'ed.
     * @throws IllegalArgumentException when the combination of offsets and lengths are invalid.
     */
    fun xorByteBuffers(
        output: ByteBuffer,
        x: ByteBuffer,
        y: ByteBuffer,
        length: Int,
    ) {
        // All three buffers are measured by remaining(), from their current positions; a negative
        // length is rejected too.
        if (length < 0 || x.remaining() < length || y.remaining() < length
            || output.remaining() < length
        ) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor result in out-of-bond"
                        + " accesses."
            )
        }
        for (i in 0 until length) {
            // Relative get and put are used, so the positions of x, y and output each advance by
            // length; callers see all three buffers moved forward.
            output.put((x.get().toInt() xor y.get().toInt()).toByte())
        }
    }

    /**
     * XORs first `length` bytes of (x[offsetX...offsetX+length-1]) and (y[offsetY...offsetY+length-1])
     * and returns a newly allocated byte array.
     */
    fun xorByteArraysWithOffsets(
        x: ByteArray,
        offsetX: Int,
        offsetY: Int,
        y: ByteArray,
        length: Int,
    ): ByteArray {
        // The bounds are compared by subtraction, so offset + length is never computed and cannot
        // overflow. With x.size 10, length 4 and offsetX 7, 6 < 7, so it throws.
        if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor result in out-of-bond"
                        + " accesses."
            )
        }

        val output = ByteArray(length)

        for (i in 0 until length) {
            // Input arrays are left untouched, and the result always has exactly length bytes.
            output[i] = (x[offsetX + i].toInt() xor y[offsetY + i].toInt()).toByte()
        }

        return output
    }

    /**
     * XORs `x` and `y`, which must have the same length, and returns a newly allocated
     * byte array.
     */
    fun xorByteArrays(
        x: ByteArray,
        y: ByteArray,
    ): ByteArray {
        // Both arrays must have equal length, and then the whole range is XORed from offset 0. Two
        // empty arrays give an empty array.
        if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        return xorByteArraysWithOffsets(x, 0, 0, y, x.size)
    }

    // ========== SQLite helpers ==========

    /**
     * Binds the arguments to the statement, starting at index 1.
     */
    fun bindStatementArgs(statement: SupportSQLiteStatement, args: Array<Any?>?) {
        // Null args binds nothing. SQLite parameter indices are 1-based, hence index + 1.
        if (args == null) return

        for ((index, arg) in args.withIndex()) {
            val idx = index + 1
            // Float widens to double, and Int, Short and Byte widen to long. Boolean becomes 1 or
            // 0. Any other type, such as Char, throws IllegalArgumentException naming the value
            // and index, and arguments bound before it stay bound.
            when (arg) {
                null -> statement.bindNull(idx)
                is ByteArray -> statement.bindBlob(idx, arg)
                is Float -> statement.bindDouble(idx, arg.toDouble())
                is Double -> statement.bindDouble(idx, arg)
                is Long -> statement.bindLong(idx, arg)
                is Int -> statement.bindLong(idx, arg.toLong())
                is Short -> statement.bindLong(idx, arg.toLong())
                is Byte -> statement.bindLong(idx, arg.toLong())
                is String -> statement.bindString(idx, arg)
                is Boolean -> statement.bindLong(idx, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $idx Supported types: Null, ByteArray, Float, " +
                            "Double, Long, Int, Short, Byte, String",
                )
            }
        }
    }

    /**
     * Renders the boom city results in a row; the first cell is marked as upper and shows
     * a divider when more results follow.
     *
     * @param uiState The results UI state
     */
    @Composable
    fun renderItemsList(
        uiState: BoomCityResultsUiState,
    ) {
        // Cells sit 6dp apart and are vertically centered.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the first cell gets true for the first flag, and the second flag is true only
            // for the first cell when more results follow. With 3 results, cell 0 gets (true,
            // true) and cells 1 and 2 get (false, false); with 1 result, cell 0 gets (true,
            // false).
            uiState.results.forEachIndexed { index, result ->
                BoomCityResultCell(
                    index == 0,
                    index == 0 && uiState.results.size > 1,
                    content = { renderBoomCityItem(result) },
                )
            }
        }
    }

    /**
     * Renders a single boom city result: colored circle with an icon, an animation or the label.
     *
     * @param result The boom city result data
     */
    @Composable
    fun renderBoomCityItem(
        result: BoomCityResultUiModel,
    ) {
        // caseIndexes turns the result's enum ordinal into a case number, and every when below
        // branches on that case number rather than on the ordinal itself.
        val caseIndexes = BoomCityResultCases.caseIndexes
        val colors = LocalAppColors.current
        // Cases 7 and 9 use the highlighted text color, 8 the contrast color, and every other case
        // the default. The text color also tints the icons below.
        val textColor = when (caseIndexes[result.result.ordinal]) {
            7, 9 -> colors.resultTextHighlighted
            8 -> colors.resultTextContrast
            else -> colors.resultTextDefault
        }
        // Any case number outside 1 to 9 throws NoWhenBranchMatchedException, so caseIndexes must
        // map every ordinal into 1 to 9.
        val backgroundColor = when (caseIndexes[result.result.ordinal]) {
            1 -> colors.firstIconResultBackground
            2 -> colors.secondIconResultBackground
            3 -> colors.thirdIconResultBackground
            4 -> colors.fourthIconResultBackground
            5 -> colors.fifthIconResultBackground
            6 -> colors.animatedResultBackground
            7 -> colors.firstTextResultBackground
            8 -> colors.secondTextResultBackground
            9 -> colors.thirdTextResultBackground
            else -> throw NoWhenBranchMatchedException()
        }
        // Cases 6, 7 and 9 get the strong border; the rest get the default border.
        val borderColor = when (caseIndexes[result.result.ordinal]) {
            6, 7, 9 -> colors.resultBorderStrong
            else -> colors.resultBorderDefault
        }
        // Only cases 1 to 6 get a drawable resource id; cases 7 to 9 get null and show their label
        // instead.
        val iconRes: Int? = when (caseIndexes[result.result.ordinal]) {
            1 -> 2131232042
            2 -> 2131231626
            3 -> 2131231613
            4 -> 2131231601
            5 -> 2131231643
            6 -> 2131232288
            else -> null
        }
        val dimens = LocalAppDimens.current

        // The colored circle is drawn with background and border in the same CircleShape, and its
        // size comes from the theme dimensions.
        Box(
            modifier = Modifier
                .background(backgroundColor, CircleShape)
                .border(2.dp, borderColor, CircleShape)
                .size(dimens.resultTileSize),
            contentAlignment = Alignment.TopStart,
        ) {
            // Cases 1 to 5 draw the icon tinted with SrcIn, so the icon's shape is kept and its
            // colors are replaced by textColor. Case 6 passes a centered modifier to c_2.g. Cases
            // 7 to 9 draw the label on a single ellipsized line.
            when (caseIndexes[result.result.ordinal]) {
                1, 2, 3, 4, 5 -> if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .size(dimens.resultIconSize)
                            .padding(1.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(textColor, BlendMode.SrcIn),
                    )
                }

                6 -> c_2.g(0, 0, Modifier.align(Alignment.Center))

                else -> Text(
                    text = result.label,
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.heading.small,
                )
            }
        }
    }

    /**
     * Renders a row with the optional secondary and primary buttons.
     */
    @Composable
    fun renderDualButtons(
        primaryButtonModel: ButtonUiModel?,
        secondaryButtonModel: ButtonUiModel?,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
    ) {
        // Each present button sits in a weight(1f) box. When both are present they lean toward
        // each other, secondary at CenterEnd and primary at CenterStart. A lone button is
        // centered. With neither button, the padded Row is empty.
        Row(
            modifier = modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (secondaryButtonModel != null) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (primaryButtonModel != null) Alignment.CenterEnd else Alignment.Center,
                ) {
                    // remember is keyed on the callback, so the ClickHandler is rebuilt only when
                    // a different lambda arrives; a null callback is passed into it as is.
                    DsButton(
                        secondaryButtonModel,
                        Modifier.testTag("secondary_button"),
                        variantType = DsButtonVariantType.SECONDARY,
                        sizeType = DsButtonSizeType.MEDIUM,
                        onClick = remember(onSecondaryClick) { ClickHandler(2, onSecondaryClick) },
                    )
                }
            }
            if (primaryButtonModel != null) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (secondaryButtonModel != null) Alignment.CenterStart else Alignment.Center,
                ) {
                    DsButton(
                        primaryButtonModel,
                        Modifier.testTag("primary_button"),
                        variantType = DsButtonVariantType.PRIMARY,
                        sizeType = DsButtonSizeType.MEDIUM,
                        onClick = remember(onPrimaryClick) { ClickHandler(3, onPrimaryClick) },
                    )
                }
            }
        }
    }

    /**
     * Renders the games grid, hiding the keyboard on scroll direction changes and reporting
     * when the end of the grid is reached.
     */
    @Composable
    fun renderLazyGrid(
        listState: GamesGridUiState,
        shouldPaginate: Boolean,
        onPaginate: (Any?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The grid state feeds three effects: a scroll reset keyed on shouldPaginate, keyboard
        // hiding keyed on scroll direction, and pagination keyed on reaching the end.
        val focusManager = LocalFocusManager.current
        val gridState = rememberLazyGridState()
        val scrollDirectionTracker = remember(gridState) { GridScrollDirectionTracker(gridState) }
        val keyboardController = LocalSoftwareKeyboardController.current
        // The derived state recomputes only when grid values read by the condition change;
        // rememberLazyGridState keeps the same instance, so remembering without keys stays valid.
        val reachedGridEnd = remember { derivedStateOf(GridStateCondition(gridState, 1)) }

        // Keyed on shouldPaginate, so each change cancels the running effect and starts a fresh
        // one.
        LaunchedEffect(
            shouldPaginate,
            remember(shouldPaginate, gridState) { GridScrollResetEffect(shouldPaginate, gridState, null) },
        )

        // Reading the value here subscribes this composable to direction changes, and each change
        // restarts the effect below.
        val scrollDirection = scrollDirectionTracker.scrollDirection.value
        LaunchedEffect(
            scrollDirection,
            remember(scrollDirectionTracker, keyboardController, focusManager) {
                // The effect is rebuilt only when the tracker, keyboard controller or focus
                // manager changes.
                ScrollDirectionEffect(scrollDirectionTracker, keyboardController, focusManager, null)
            },
        )

        // Reading the derived value makes the pagination effect restart each time the end-reached
        // flag flips.
        val isGridEndReached = reachedGridEnd.value
        LaunchedEffect(
            isGridEndReached,
            remember(onPaginate) { GridEndReachedEffect(onPaginate, reachedGridEnd, null) },
        )

        // The item content builder is remembered per listState and onPaginate, so a new list state
        // rebuilds the grid items.
        GameGrid(
            modifier,
            gridState,
            remember(listState, onPaginate) { LazyContentBuilder(listState, 25, onPaginate) },
        )
    }

    /**
     * Renders a state block limited in width.
     */
    @Composable
    fun renderStateBlock(
        uiState: StateBlockUiState,
        modifier: Modifier = Modifier,
        onPrimaryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
    ) {
        Box(
            modifier = modifier.fillMaxWidth().widthIn(max = 320.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Adds the state block's icon through renderContent inside the width-limited box,
            // left-aligned at CenterStart.
            renderContent(
                uiState,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }

    /**
     * Renders the empty state illustration with an optional message below it.
     */
    @Composable
    fun renderEmptyMessage(
        message: String?,
        modifier: Modifier = Modifier,
    ) {
        // The whole column is centered in the available space with 12dp padding.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                rememberIconPainter(LocalAppIcons.current.emptyStateIcon()),
                null,
            )
            // With a null message only the illustration shows; otherwise a 16dp gap precedes
            // centered text limited to 3 lines.
            if (message != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = message,
                    color = LocalAppColors.current.messageText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LocalAppTypography.current.body.medium,
                )
            }
        }
    }

    /**
     * Renders a state block with an optional icon, title, description and buttons.
     *
     * @param uiState The state block content
     * @param modifier Modifier for the container
     * @param onPrimaryClick Primary button click handler
     * @param onSecondaryClick Secondary button click handler
     * @param icon Optional icon to display
     */
    @Composable
    fun renderSectionContent(
        uiState: StateBlockUiState,
        modifier: Modifier = Modifier,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
        icon: (@Composable () -> Unit)? = null,
    ) {
        // Icon, title and description are each optional; the button row is always composed and
        // stays empty when both button models are null.
        Column(
            modifier = modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon slot comes first, above the title, and is skipped when null.
            icon?.invoke()

            val title = uiState.title
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 1,
                    style = LocalAppTypography.current.heading.extraLarge,
                )
            }

            val description = uiState.description
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.descriptionText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 1,
                    style = LocalAppTypography.current.body.medium,
                )
            }

            // A fresh Modifier is passed, so the caller's modifier applies only to the column, not
            // to the buttons.
            renderDualButtons(
                uiState.primaryButton,
                uiState.secondaryButton,
                onPrimaryClick,
                onSecondaryClick,
                Modifier,
            )
        }
    }

    /**
     * An empty or error state's [illustration]: its image above its title, description and buttons, laid out as
     * [renderSectionContent] lays out a state block, in [modifier]; the buttons click [onPrimaryClick] and
     * [onSecondaryClick] (bits 2 and 3 of [defaults] leave them unset). The composer is passed by hand.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showIllustration(
        illustration: Illustration,
        modifier: Modifier?,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Builds the state block from the illustration. Action states become ButtonUiModel from
        // their text and enabled flag, and a null action stays null, so no button shows for it.
        val content: @Composable () -> Unit = {
            renderSectionContent(
                StateBlockUiState(
                    illustration.illustrationResId,
                    illustration.title,
                    illustration.description,
                    illustration.primaryActionUiState?.let { ButtonUiModel(it.text, it.isEnabled) },
                    illustration.secondaryActionUiState?.let { ButtonUiModel(it.text, it.isEnabled) },
                ),
                modifier ?: Modifier,
                if (defaults and 4 != 0) null else onPrimaryClick,
                if (defaults and 8 != 0) null else onSecondaryClick,
            ) {
                // The illustration's image fills the icon slot above the title.
                Image(painterResource(illustration.illustrationResId), null)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Renders a vertical gradient that fills the available space.
     */
    @Composable
    fun renderGradientBox(
        height: Dp,
    ) {
        // The dp height is converted to pixels because gradient offsets are given in pixels.
        val heightPx = with(LocalDensity.current) { height.toPx() }
        // The gradient starts at half height and ends at full height, and outside that span the
        // end colors extend. At density 2 a 200dp height is 400px: transparent down to y = 200px,
        // then shading to 80% black at 400px.
        val brush = Brush.linearGradient(
            colors = listOf(
                Color.Transparent,
                Color.Black.copy(alpha = 0.8f),
            ),
            start = Offset(0f, heightPx / 2),
            end = Offset(0f, heightPx),
        )
        // The box fills all available space, so the gradient only lines up with the bottom when
        // the parent is the given height.
        Box(
            modifier = Modifier
                .background(brush)
                .fillMaxSize(),
        )
    }

    /**
     * Renders a themed scaffold with top bar, bottom bar, action and snackbar slots.
     *
     * @param state The screen state flow
     * @param topBar Composable for the top bar slot
     * @param bottomBar Composable for the bottom bar slot
     * @param floatingActionButton Composable for the action slot
     * @param snackbarHost Composable for the snackbar slot
     * @param content Composable for the main content
     */
    @Composable
    fun renderScaffoldWithSlots(
        state: StateFlow<Any?>,
        topBar: @Composable (Any?) -> Unit = ScreenSlotDefaults.topBar,
        bottomBar: @Composable (Any?) -> Unit = ScreenSlotDefaults.bottomBar,
        floatingActionButton: @Composable () -> Unit = ScreenSlotDefaults.floatingActionButton,
        snackbarHost: @Composable (Any?) -> Unit = ScreenSlotDefaults.snackbarHost,
        content: @Composable (PaddingValues, Any?) -> Unit,
    ) {
        // collectAsState recomposes on each emission, and the current value is handed to every
        // slot that takes state.
        val uiState = state.collectAsState().value
        // Wrapping in AppTheme lets every slot read the themed locals.
        AppTheme(
            content = {
                SlotsScaffold(topBar, uiState, content, floatingActionButton, snackbarHost, bottomBar)
            },
        )
    }

    /**
     * Renders a themed scaffold with a single body slot.
     *
     * @param state The screen state flow
     * @param topBar Composable for the top bar slot
     * @param action Composable for the action slot
     * @param bottomBar Composable for the bottom bar slot
     * @param body Composable for the main content body
     */
    @Composable
    fun renderScaffoldWithBody(
        state: StateFlow<Any?>,
        topBar: @Composable (Any?) -> Unit = ScreenSlotDefaults.bodyTopBar,
        action: @Composable () -> Unit = ScreenSlotDefaults.bodyAction,
        bottomBar: @Composable (Any?) -> Unit = ScreenSlotDefaults.bodyBottomBar,
        body: @Composable (PaddingValues, Any?) -> Unit,
    ) {
        // As in renderScaffoldWithSlots, each emission recomposes and the themed body scaffold
        // receives the latest state.
        val uiState = state.collectAsState().value
        AppTheme(
            content = {
                BodyScaffold(body, action, bottomBar, topBar, uiState)
            },
        )
    }

    /**
     * Renders a state block with its icon.
     */
    @Composable
    fun renderContent(
        uiState: StateBlockUiState,
        modifier: Modifier = Modifier,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
    ) {
        // Supplies StateBlockIcon, built from the same state, as the icon slot.
        renderSectionContent(
            uiState,
            modifier,
            onPrimaryClick,
            onSecondaryClick,
            icon = { StateBlockIcon(uiState) },
        )
    }

    /**
     * Renders the search text field, focused when first shown.
     */
    @Composable
    fun renderSearchField(
        inputState: SearchInputUiState,
        interactionSource: MutableInteractionSource,
        value: String,
        onActionInvoke: (Any?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on Unit, the effect runs once when the field enters composition, so focus is
        // requested on first display only, not when the value changes.
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit, remember { FocusRequestEffect(focusRequester, null) })

        val colors = LocalAppColors.current
        val textStyle = LocalAppTypography.current.body.extraLarge.copy(color = colors.searchInputText)

        // The text is controlled by the caller: typed input goes through ValueChangeHandler to
        // onActionInvoke, and it appears only once the caller passes it back as value.
        BasicTextField(
            value = value,
            onValueChange = remember(onActionInvoke) { ValueChangeHandler(7, onActionInvoke) },
            modifier = modifier
                .focusRequester(focusRequester)
                .testTag("search_input_field"),
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.searchInputText),
            decorationBox = { innerTextField ->
                SearchFieldDecoration(value, interactionSource, inputState, onActionInvoke, innerTextField)
            },
        )
    }

    /**
     * Renders the games grid and reports when its end is reached.
     */
    @Composable
    fun renderActions(
        uiState: GameListUiState,
        onActionInvoke: (Any?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Unlike renderLazyGrid, there is no scroll reset or keyboard handling here, only the
        // end-of-grid effect.
        val gridState = rememberLazyGridState()
        val reachedGridEnd = remember { derivedStateOf(GridStateCondition(gridState, 0)) }

        val isGridEndReached = reachedGridEnd.value
        // Restarts whenever the end-reached flag flips, and the effect object is rebuilt only when
        // onActionInvoke changes.
        LaunchedEffect(
            isGridEndReached,
            remember(onActionInvoke) { GridEndEffect(onActionInvoke, reachedGridEnd, null) },
        )

        GameGrid(
            modifier,
            gridState,
            remember(uiState, onActionInvoke) { LazyContentBuilder(uiState, 3, onActionInvoke) },
        )
    }

    /**
     * Renders jackpot eligible games row with optional label and arrow icon.
     */
    @Composable
    internal fun renderJackpotEligibleGames(
        uiState: JackpotEligibleGamesUiState,
        onShowEligibleGamesClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // clip comes before background and clickable, so both the background and the click
        // indication are confined to the container shape.
        val containerModifier = modifier
            .testTag("jackpot_eligible_games_container")
            .clip(LocalAppShapes.current.container)
            .background(casinoColors().jackpotContainerBackground, RectangleShape)
            .clickable(
                onClick = remember(onShowEligibleGamesClick) { ClickHandler(8, onShowEligibleGamesClick) },
            )

        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count pill, with its rounded background, appears only when eligibleGamesCount is
            // non-null; the label and the arrow always show.
            val label = uiState.eligibleGamesCount
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier
                        .testTag("jackpot_eligible_games_label")
                        .background(casinoColors().jackpotLabelBackground, RoundedCornerShape(24.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = casinoColors().jackpotLabelText,
                    textAlign = TextAlign.Center,
                    style = casinoTypography().heading.medium,
                )
            }

            Text(
                text = uiState.eligibleGamesLabel,
                color = casinoColors().jackpotText,
                textAlign = TextAlign.Center,
                style = casinoTypography().heading.small,
            )

            // The arrow icon is fixed at 16dp and tinted with the jackpot arrow color.
            Icon(
                painterResource(2131232037),
                "",
                Modifier.size(16.dp),
                casinoColors().jackpotArrowTint,
            )
        }
    }

    /**
     * Renders a single tinted icon.
     */
    @Composable
    fun renderIcon(
        iconRes: Int,
        modifier: Modifier = Modifier,
    ) {
        // The icon is tinted with the theme's icon color and has no content description.
        Icon(
            painterResource(iconRes),
            null,
            modifier,
            LocalAppColors.current.iconTint,
        )
    }

    /**
     * Renders skeleton loading placeholders in a 3-column grid.
     *
     * The number of rows adapts to the screen height so that the placeholders fill it.
     */
    @Composable
    fun renderSkeletonGrid() {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val configuration = LocalConfiguration.current
            // The 48dp subtracted is the 12dp side padding on each edge plus two 12dp gaps between
            // three columns. On a 360dp wide screen: (360 - 48) / 3 = 104, height 104 / 0.8 = 130.
            // On an 800dp tall screen: 800 / 130 = 6.15, which becomes 6 + 1 = 7 rows.
            val itemWidth = remember { (configuration.screenWidthDp - 48) / 3 }
            val itemHeight = remember { itemWidth / 0.8f }
            // The extra row ensures the placeholders run past the bottom edge instead of stopping
            // short.
            val rowCount = remember { (configuration.screenHeightDp / itemHeight).toInt() + 1 }

            for (row in 0 until rowCount) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (column in 0 until 3) {
                        // Every cell gets the same height and the 0.8 ratio used to derive that
                        // height.
                        GameSkeletonCell(itemHeight, 0.8f)
                    }
                }
            }
        }
    }

    /**
     * Renders a placeholder text.
     */
    @Composable
    fun renderPlaceholder(
        text: String,
    ) {
        // The placeholder is a single ellipsized line in the placeholder color.
        Text(
            text = text,
            modifier = Modifier.testTag("placeholder_text"),
            color = LocalAppColors.current.placeholderText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.extraLarge,
        )
    }

    /**
     * Renders the search bar container with the search field.
     */
    @Composable
    fun renderSearchBar(
        searchBarState: SearchBarUiState,
        interactionSource: MutableInteractionSource,
        searchInput: String,
        onActionInvoke: (Any?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = LocalAppColors.current
        // The outer box paints the field background edge to edge with 4dp padding; the inner field
        // adds horizontal spacing and its own 10dp rounded background.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(colors.searchFieldBackground, RectangleShape)
                .padding(4.dp)
                .testTag("search_input"),
            contentAlignment = Alignment.TopStart,
        ) {
            renderSearchField(
                searchBarState.inputState,
                interactionSource,
                searchInput,
                onActionInvoke,
                Modifier
                    .padding(horizontal = LocalAppDimens.current.spacing)
                    .background(colors.searchFieldBackground, RoundedCornerShape(10.dp))
                    .fillMaxWidth(),
            )
        }
    }

    /**
     * Renders search results label.
     */
    @Composable
    fun renderSearchResultsLabel(
        title: String,
        modifier: Modifier = Modifier,
    ) {
        Text(
            text = title,
            modifier = modifier
                .padding(top = LocalAppDimens.current.spacing)
                .testTag("search_results_label"),
            color = LocalAppColors.current.primaryText,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.heading.large,
        )
    }

    /**
     * Renders the search screen with the search bar as top bar.
     */
    @Composable
    fun renderSearchScreen(
        screenUiState: GameSearchScreenUiState,
        searchInput: String,
        onActionInvoke: (Any?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // One interaction source is shared by the top bar's field and the content, so the content
        // can react to the field's focus through isFocused.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused = interactionSource.collectIsFocusedAsState()

        // screenInsetsPadding keeps the scaffold clear of the screen insets, and the content
        // receives the scaffold's padding.
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .screenInsetsPadding(),
            topBar = {
                GameSearchTopBar(screenUiState, interactionSource, searchInput, onActionInvoke)
            },
        ) { padding ->
            GameSearchContent(modifier, screenUiState, onActionInvoke, isFocused, padding)
        }
    }

    /**
     * Shows the content with a fade animation; visibility follows the target state
     * through a delayed effect.
     */
    @Composable
    fun renderAnimatedContent(
        targetState: Boolean?,
        initiallyVisible: Boolean,
        showDelayMillis: Long = 0L,
        hideDelayMillis: Long = 0L,
        content: @Composable () -> Unit,
    ) {
        // Visibility starts from initiallyVisible and survives recomposition; only the delayed
        // effect changes it afterwards.
        val visible = remember { mutableStateOf(initiallyVisible) }
        // The job and scope are created once per composition entry and reused by every effect run,
        // so a later run can act on work started by an earlier one.
        val job = remember { Coroutines.newJob() }
        val scope = remember { Coroutines.newScope(EffectDispatchers.dispatcher.plus(job)) }

        // The effect object is rebuilt when the target, the delays, or the job or scope changes.
        val effect = remember(targetState, job, scope, showDelayMillis, hideDelayMillis) {
            DelayedVisibilityEffect(targetState, job, scope, showDelayMillis, hideDelayMillis, visible, null)
        }
        // Keyed on the target state and the effect, so a new target restarts the delayed update.
        LaunchedEffect(targetState, effect)

        // The content fades in and out following the visible flag, not targetState directly.
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            content()
        }
    }

    /**
     * Renders a single tinted icon.
     */
    @Composable
    fun renderIconWithLabel(
        iconRes: Int,
        modifier: Modifier,
    ) {
        // Same as renderIcon, except that the caller must supply the modifier.
        Icon(
            painterResource(iconRes),
            null,
            modifier,
            LocalAppColors.current.iconTint,
        )
    }

    /**
     * Renders the bonus card image, an optional overlay image and a bottom gradient.
     */
    @Composable
    fun renderBonusCard(
        uiState: BonusCardUiState,
        imageWidth: Int,
        heightRatio: Double,
        modifier: Modifier = Modifier,
    ) {
        val context = LocalContext.current
        val shape = RoundedCornerShape(10.dp)
        // The two flags set a loading order. The overlay is requested only after the main image
        // reports loaded, and the main image uses its real URL once the overlay has loaded or when
        // there is no overlay.
        val mainImageLoaded = remember { mutableStateOf(false) }
        val overlayLoaded = remember { mutableStateOf(false) }

        // The request is rebuilt only when the image URL changes.
        val imageRequest = remember(uiState.imageUrl) {
            // The same resource serves as both placeholder and error image.
            ImageRequest.Builder(context)
                .data(uiState.imageUrl)
                .placeholder(2131231585)
                .error(2131231585)
                .build()
        }

        val overlayUrl = uiState.overlayImageUrl
        val overlayRequest = remember(overlayUrl) {
            ImageRequest.Builder(context).data(overlayUrl).build()
        }

        // Computed once, when the card enters composition; with width 300 and ratio 0.5 the card
        // is 150dp tall, and later parameter changes do not alter it.
        val scaledHeight = remember { imageWidth * heightRatio }
        val height = scaledHeight.toFloat()

        Box(
            modifier = modifier
                .size(imageWidth.dp, height.dp)
                .clip(shape),
            contentAlignment = Alignment.Center,
        ) {
            // Until the overlay is loaded, the main image shows the placeholder
            val mainImageModel: Any =
                if (overlayUrl != null && overlayLoaded.value || overlayUrl == null) imageRequest else 2131231585
            // With no overlay URL, or once the overlay has loaded, the real request is used; with
            // an overlay still pending, the placeholder resource id is shown instead.
            NetworkImage(
                mainImageModel,
                Modifier
                    .fillMaxSize()
                    .clip(shape),
                remember { ImageStateCallback(mainImageLoaded, 2) },
            )

            // The overlay is added only when an overlay URL exists and the main image has reported
            // loaded.
            if (overlayUrl != null && mainImageLoaded.value) {
                NetworkImage(
                    overlayRequest,
                    Modifier
                        .wrapContentSize()
                        .clip(shape),
                    remember { ImageStateCallback(overlayLoaded, 3) },
                )
            }

            // Drawn last, so the gradient lies over both images at the card's full height.
            renderGradientBox(height.dp)
        }
    }

    /**
     * Renders the casino screen of the view model with its top bar.
     */
    @Composable
    fun renderViewModelScreen(
        viewModel: CasinoScreenViewModel,
    ) {
        // The navigator is taken from the composition local and captured by the top-bar lambda.
        val navigator = LocalNavigator.current
        // Only the top bar and the content are set; the bottom bar, action and snackbar slots keep
        // their ScreenSlotDefaults.
        renderScaffoldWithSlots(
            viewModel.uiState,
            topBar = { state -> CasinoTopBar(navigator, state) },
            content = CasinoScreenContents.content,
        )
    }

    /**
     * Renders the cards in a lazy list with equal padding on all sides.
     */
    @Composable
    fun renderCardContainer(
        uiState: CardsUiState,
        modifier: Modifier = Modifier,
    ) {
        val navigator = LocalNavigator.current
        val spacing = LocalAppDimens.current.spacing
        // Uses the same theme spacing on all four sides.
        val contentPadding = PaddingValues(spacing, spacing, spacing, spacing)
        // The list content is remembered per uiState and navigator, so a new cards state rebuilds
        // the items.
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            content = remember(uiState, navigator) { LazyContentBuilder(uiState, 22, navigator) },
        )
    }
}
