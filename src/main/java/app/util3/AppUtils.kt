/*
 * Collects unrelated helpers: copying map state between Android bundles, locale-aware number
 * parsing, turning a redirect payload into a transaction model, image scaling and file naming,
 * little- and big-endian packing of ints and longs, small Compose pieces, view-group child
 * binding, bit permutation, kotlinx-datetime format and parser-structure helpers, Compose
 * constraint and paragraph lookups, slot-table group closing, a shadow modifier, and directional
 * focus geometry. The suppression of invisible-member errors is what lets the file call internal
 * members of Compose and kotlinx-datetime. Most functions stand alone. The shared pieces are the
 * nested "map_state" bundle used by the two map-state helpers, the int readers and writers that
 * the long and array variants build on, and the direction helpers that isBetterBeamCandidate
 * combines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.size.Scale
import com.norrivia.core.language.LanguageType
import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.internal.format.parser.NumberConsumer
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.UnconditionalModification
import localization3.TextFormatter
import logging.Logger
import com.google.android.material.shape.ShapePath
import theme.LocalAppColors
import transactionapi.QuickSessionRedirectionUrlData
import transactionmodel.UserTransactionModel
import typography.LocalAppTypography
import util.layoutInflater

/**
 * Its class loader is the one getParcelableFromMapState and putParcelableToMapState install on
 * bundles, and its companion exposes languageLabel as a static for Java callers.
 */
abstract class AppUtils {
    abstract fun applyToPath(path: ShapePath, angle: Float, fraction: Float)

    abstract fun withValue(value: Any?): AppUtils

    companion object {
        /** The language's name in the app's language (its languageLabel), as the Java settings rows ask for it. */
        @JvmStatic
        fun languageLabel(language: LanguageType, localizationManager: TextFormatter): SpannableStringBuilder =
            language.languageLabel(localizationManager)
    }
}

/**
 * Copies five known entries from this bundle into outState and does nothing if either bundle is
 * null. Three parcelables live in the nested "map_state" bundle and go through the map-state
 * helpers, while "position" and the ambient flag are top-level keys.
 */
fun Bundle?.copyMapOptions(outState: Bundle?) {
    if (this == null || outState == null) return
    getParcelableFromMapState(
        "MapOptions"
    )?.also { outState.putParcelableToMapState("MapOptions", it) }
    getParcelableFromMapState(
        "StreetViewPanoramaOptions"
    )?.also { outState.putParcelableToMapState("StreetViewPanoramaOptions", it) }
    getParcelableFromMapState("camera")?.also { outState.putParcelableToMapState("camera", it) }
    // The containsKey check keeps an absent key absent in outState instead of writing a null
    // string.
    if (containsKey("position")) {
        outState.putString("position", getString("position"))
    }
    // Same guard: a missing flag is not written as false.
    if (containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        outState.putBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
        )
    }
}

/**
 * Returns null when there is no "map_state" bundle or it lacks the key. The class loader is set on
 * both the outer and nested bundle before reading so parcelables of app classes can be
 * unmarshalled.
 */
fun Bundle.getParcelableFromMapState(key: String): Parcelable? {
    // The !! throws if the class has no class loader.
    val classLoader = AppUtils::class.java.classLoader!!
    this.classLoader = classLoader
    val mapStateBundle = getBundle("map_state") ?: return null
    mapStateBundle.classLoader = classLoader
    return mapStateBundle.getParcelable<Parcelable>(key)
}

fun Bundle.putParcelableToMapState(key: String, value: Parcelable) {
    val classLoader = AppUtils::class.java.classLoader!!
    this.classLoader = classLoader
    // Reuses an existing nested bundle so other keys already in it are kept, or starts a fresh
    // one.
    val mapStateBundle = getBundle("map_state") ?: Bundle()
    mapStateBundle.classLoader = classLoader
    mapStateBundle.putParcelable(key, value)
    // Re-putting is required when the nested bundle was freshly created, otherwise the value would
    // never reach this bundle.
    putBundle("map_state", mapStateBundle)
}

fun String.parseLocalizedDouble(format: DecimalFormat?): Double {
    val decimalSeparator =
        format?.decimalFormatSymbols?.decimalSeparator.toString()
    val groupingSeparator =
        format?.decimalFormatSymbols?.groupingSeparator.toString()
    // Without a format the divisor uses 2 fraction digits.
    val limit = format?.maximumFractionDigits ?: 2

    val value = replace(groupingSeparator, "").replace(decimalSeparator, "")
        .trim()
        .takeIf {
            it.isNotBlank()
        }
        ?.toDouble() ?: 0.0
    return if (this.contains(decimalSeparator)) {
        value / (10.0.pow(limit))
    } else {
        value
    }
}

/**
 * Returns null unless an id, currency, value and creation date are all present. Status only sets
 * the two flags, and a null pending flag counts as false.
 */
fun QuickSessionRedirectionUrlData.toTransactionModel(): UserTransactionModel? {
    // swTransactionId wins over transactionId when both are set.
    val id = swTransactionId ?: transactionId ?: return null
    val transactionCurrency = currency ?: return null
    val amount = value ?: return null
    val date = created ?: return null
    return UserTransactionModel(
        transactionId = id,
        currency = transactionCurrency,
        value = amount,
        transactionDate = date,
        isRejected = status == ApiUserTransactionStatus.DECLINED,
        isCanceled = status == ApiUserTransactionStatus.CANCELLED,
        isPendingCashout = isPaymentPending == true
    )
}

/**
 * FILL takes the larger ratio so the source covers the target and overflows on one axis, while FIT
 * takes the smaller so it fits inside. Example: source 100x50 and target 200x200 give ratios 2.0
 * and 4.0, so FILL yields 4.0 and FIT yields 2.0. A zero source side divides a Double by zero and
 * yields Infinity, or NaN if the target side is also zero.
 */
fun computeScaleFactor(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scale: Scale
): Double {
    return when (scale) {
        Scale.FILL -> max(dstWidth / srcWidth.toDouble(), dstHeight / srcHeight.toDouble())
        Scale.FIT -> min(dstWidth / srcWidth.toDouble(), dstHeight / srcHeight.toDouble())
    }
}

/**
 * Always returns a value with a leading dot, so it can be appended straight to a file name or
 * passed to createImageFile.
 */
fun getImageExtension(uriImage: Uri): String {
    var extension: String? = null

    // Any exception from reading the path leaves extension null, so the default applies.
    try {
        val path = uriImage.path?.substringAfterLast('/')
        // Everything after the first dot in the file name counts as the extension, e.g.
        // "/a/photo.tar.gz" gives "tar.gz".
        if (path != null && path.indexOf(".") != -1) {
            extension = path.substring(path.indexOf(".") + 1)
        }
    } catch (e: Exception) {
        // falls back to the default extension below
    }

    // A name ending in a dot, such as "photo.", gives an empty extension and also falls back to
    // "jpg".
    if (extension == null || extension.isEmpty())
        extension = "jpg"

    return ".$extension"
}

/**
 * Names the file "IMG_" plus a local timestamp to the millisecond plus the extension, creating
 * missing directories first. It returns the File even if createNewFile found one already there,
 * and returns null only when an IOException is thrown, for example when the directory could not be
 * created.
 */
fun createImageFile(fileDir: File, extension: String?): File? {

    // The extension is expected to carry its own leading dot, as getImageExtension provides.
    val ext = extension ?: ".jpg"

    try {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp
        val imageFileNameWithExt = imageFileName + ext

        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }

        val file = File(fileDir, imageFileNameWithExt)

        file.createNewFile()

        return file
    } catch (e: IOException) {
        // Error occurred while creating the File
        e.printStackTrace()
    }

    return null
}

/**
 * Reads count ints, each from the next four bytes; the source must hold sourceOffset + 4 * count
 * bytes, or indexing throws.
 */
fun readIntsLittleEndian(source: ByteArray, sourceOffset: Int, destination: IntArray, destinationOffset: Int, count: Int) {
    for (i in 0 until count) {
        destination[destinationOffset + i] = readIntLittleEndian(source, sourceOffset + 4 * i)
    }
}

/**
 * Fills the whole destination, consuming 8 bytes per element from sourceOffset onward.
 */
fun readLongsLittleEndian(source: ByteArray, sourceOffset: Int, destination: LongArray) {
    var sourceOffset = sourceOffset
    for (i in destination.indices) {
        destination[i] = readLongLittleEndian(source, sourceOffset)
        sourceOffset += 8
    }
}

/**
 * The first four bytes form the low word and the next four the high word.
 */
fun readLongLittleEndian(source: ByteArray, sourceOffset: Int): Long {
    val offset = readIntLittleEndian(source, sourceOffset)
    val offset2 = readIntLittleEndian(source, sourceOffset + 4)
    // Masking the low word stops its sign extension from filling the upper 32 bits. Example: low
    // word -1 and high word 0 give 0x00000000FFFFFFFF, that is 4294967295, not -1.
    return offset2.toLong() and 0xFFFFFFFFL shl 32 or (offset.toLong() and 0xFFFFFFFFL)
}

fun readIntLittleEndian(source: ByteArray, sourceOffset: Int): Int {
    // The infix operators bind left to right, so each byte is masked before shifting. The top byte
    // needs no mask because shl 24 discards its sign bits. Example: bytes 01 02 03 04 read as
    // 0x04030201.
    return source[sourceOffset].toInt() and 0xFF or (source[sourceOffset + 1].toInt() and 0xFF shl 8) or (source[sourceOffset + 2].toInt() and 0xFF shl 16) or (source[sourceOffset + 3].toInt() shl 24)
}

/**
 * Writes each int at the next 4-byte slot; destination needs room for 4 * source.size bytes from
 * the offset.
 */
fun writeIntsLittleEndian(source: IntArray, destination: ByteArray, destinationOffset: Int) {
    var destinationOffset = destinationOffset
    for (i in source.indices) {
        writeIntLittleEndian(source[i], destination, destinationOffset)
        destinationOffset += 4
    }
}

/**
 * Writes each long at the next 8-byte slot.
 */
fun writeLongsLittleEndian(source: LongArray, destination: ByteArray, destinationOffset: Int) {
    var destinationOffset = destinationOffset
    for (i in source.indices) {
        writeLongLittleEndian(source[i], destination, destinationOffset)
        destinationOffset += 8
    }
}

/**
 * Low word first, then high word, mirroring readLongLittleEndian.
 */
fun writeLongLittleEndian(value: Long, destination: ByteArray, destinationOffset: Int) {
    writeIntLittleEndian(value.toInt(), destination, destinationOffset)
    writeIntLittleEndian((value ushr 32).toInt(), destination, destinationOffset + 4)
}

fun writeIntLittleEndian(value: Int, destination: ByteArray, destinationOffset: Int) {
    // toByte keeps only the low 8 bits, so 0x04030201 is stored as 01 02 03 04.
    destination[destinationOffset] = (value and 0xFF).toByte()
    destination[destinationOffset + 1] = (value ushr 8).toByte()
    destination[destinationOffset + 2] = (value ushr 16).toByte()
    destination[destinationOffset + 3] = (value ushr 24).toByte()
}

// Reads exactly four big-endian ints starting at the beginning of the source.
fun readIntsBigEndian(source: ByteArray, destination: IntArray) {
    // The source must hold at least 16 bytes and the destination at least 4 ints.
    var sourceOffset = 0
    for (i in 0 until 4) {
        destination[i] = readIntBigEndian(source, sourceOffset)
        sourceOffset += 4
    }
}

/**
 * Here the first int is the high word and the second the low word, the reverse of the
 * little-endian reader.
 */
fun readLongBigEndian(source: ByteArray, sourceOffset: Int): Long {
    val offset = readIntBigEndian(source, sourceOffset)
    val offset2 = readIntBigEndian(source, sourceOffset + 4)
    // The mask on the low word again blocks sign extension into the high half.
    return offset2.toLong() and 0xFFFFFFFFL or (offset.toLong() and 0xFFFFFFFFL shl 32)
}

fun readIntBigEndian(source: ByteArray, sourceOffset: Int): Int {
    // Example: bytes 01 02 03 04 read as 0x01020304; only the top byte is left unmasked, since shl
    // 24 drops its sign bits.
    return source[sourceOffset].toInt() shl 24 or (source[sourceOffset + 1].toInt() and 0xFF shl 16) or (source[sourceOffset + 2].toInt() and 0xFF shl 8) or (source[sourceOffset + 3].toInt() and 0xFF)
}

fun writeIntsBigEndian(source: IntArray, destination: ByteArray, destinationOffset: Int) {
    var destinationOffset = destinationOffset
    for (i in source.indices) {
        writeIntBigEndian(source[i], destination, destinationOffset)
        destinationOffset += 4
    }
}

/**
 * Example: 258 becomes the bytes 00 00 01 02.
 */
fun toBytesBigEndian(value: Int): ByteArray {
    val result = ByteArray(4)
    writeIntBigEndian(value, result, 0)
    return result
}

fun writeIntBigEndian(value: Int, destination: ByteArray, destinationOffset: Int) {
    destination[destinationOffset] = (value ushr 24).toByte()
    destination[destinationOffset + 1] = (value ushr 16).toByte()
    destination[destinationOffset + 2] = (value ushr 8).toByte()
    destination[destinationOffset + 3] = value.toByte()
}

/**
 * The high word goes first, matching readLongBigEndian.
 */
fun writeLongBigEndian(value: Long, destination: ByteArray, destinationOffset: Int) {
    writeIntBigEndian((value ushr 32).toInt(), destination, destinationOffset)
    writeIntBigEndian((value and 0xFFFFFFFFL).toInt(), destination, destinationOffset + 4)
}

/**
 * Draws a 1dp full-width line inset 12dp on each side. Padding comes before fillMaxWidth, so the
 * line fills the width left after the inset.
 */
@Composable
fun ComposeDivider(
    color: Color
) {

    Divider(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .then(Modifier.fillMaxWidth()),
        color = color,
        thickness = 1.dp
    )
}

/**
 * Unlike ComposeDivider it has no inset and takes its color from the theme's background, so it
 * must run where LocalAppColors is provided.
 */
@Composable
fun ThemedDivider() {

    val themeService = LocalAppColors.current
    val color = themeService.background

    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = color,
        thickness = 1.dp
    )
}

/**
 * These spacers size both width and height, so each gives the same gap whether placed in a Row or
 * a Column.
 */
@Composable
fun ComposeSpacerTwo() =
            Spacer(modifier = Modifier.size(2.dp))

@Composable
fun ComposeSpacerFour() =
    Spacer(modifier = Modifier.size(4.dp))

@Composable
fun ComposeSpacerSix() =
    Spacer(modifier = Modifier.size(6.dp))

@Composable
fun ComposeSpacerEight() =
    Spacer(modifier = Modifier.size(8.dp))

@Composable
fun ComposeSpacerNine() =
            Spacer(modifier = Modifier.size(9.dp))

@Composable
fun ComposeSpacerTen() =
    Spacer(modifier = Modifier.size(10.dp))

@Composable
fun ComposeSpacerTwelve() =
    Spacer(modifier = Modifier.size(12.dp))

@Composable
fun ComposeSpacerFourteen() =
    Spacer(modifier = Modifier.size(14.dp))

@Composable
fun ComposeSpacerSixteen() =
    Spacer(modifier = Modifier.size(16.dp))

@Composable
fun ComposeSpacerEighteen() =
    Spacer(modifier = Modifier.size(18.dp))

@Composable
fun ComposeSpacerTwenty() =
    Spacer(modifier = Modifier.size(20.dp))

@Composable
fun ComposeSpacerTwentyTwo() =
    Spacer(modifier = Modifier.size(22.dp))

@Composable
fun ComposeSpacerTwentyFour() =
    Spacer(modifier = Modifier.size(24.dp))

@Composable
fun ComposeSpacerTwentySix() =
    Spacer(modifier = Modifier.size(26.dp))

@Composable
fun ComposeSpacerTwentyEight() =
    Spacer(modifier = Modifier.size(28.dp))

@Composable
fun ComposeSpacerThirty() =
    Spacer(modifier = Modifier.size(30.dp))

@Composable
fun ComposeSpacerSixty() =
    Spacer(modifier = Modifier.size(60.dp))

/**
 * While animateGradient is true the label and onClick are replaced by a spinner buttonHeight dp
 * tall, so taps do nothing. Otherwise the label is shown as clickable centered text in the theme's
 * button style. buttonHeight affects only the spinner, and the caller's modifier goes on whichever
 * of the two is shown.
 */
@Composable
fun CtaButton(
    ctaLabel: String,
    contentColor: Color,
    buttonHeight: Float = 36f,
    animateGradient: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when {
        animateGradient -> {
            // Shows a centered progress indicator instead of the label
            Box(modifier = modifier) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(buttonHeight.dp),
                    color = contentColor,
                    strokeWidth = 2.dp
                )
            }
        } else -> {
            val ctaStyle = LocalAppTypography.current.typography.button
            Text(
                ctaLabel,
                modifier = modifier.clickable { onClick() },
                color = contentColor,
                textAlign = TextAlign.Center,
                style = ctaStyle
            )
        }
    }
}

/**
 * Hosts ReminderBannerContent in a Dialog; a dismiss request from the dialog calls reminderClosed.
 * Note that the content takes the callbacks in shown, accept, closed order.
 */
@Composable
fun ReminderBanner(
    reminderAccept: () -> Unit,
    reminderClosed: () -> Unit,
    reminderShown: () -> Unit
) {
    Dialog(
        onDismissRequest = reminderClosed,
        content = {
            ReminderBannerContent(reminderShown, reminderAccept, reminderClosed)
        })
}

/**
 * A null receiver is ignored. An IOException from close is logged as a warning and swallowed,
 * while other exceptions still propagate.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (e: IOException) {
            Logger.w("IOUtil", "closeSecure IOException")
        }
    }
}

/**
 * Six languages map to fixed resource keys; any other language uses its enum constant name as the
 * key passed to localize.
 */
fun LanguageType.languageLabel(localizationManager: TextFormatter): SpannableStringBuilder {
    val res = when (this) {
        LanguageType.ENGLISH -> "label_language_settings_english"
        LanguageType.ROMANIAN -> "label_language_settings_romanian"
        LanguageType.POLISH -> "label_language_settings_polish"
        LanguageType.DUTCH -> "label_language_settings_dutch"
        LanguageType.FRENCH -> "label_language_settings_french"
        LanguageType.PORTUGUESE -> "label_language_settings_portuguese"
        else -> name
    }

    return localizationManager.localize(res)
}

/**
 * Keeps the children in step with items by position: existing children are reused, missing ones
 * are inflated and added, every view is bound, and leftovers past the list size are removed. An
 * empty list removes all children.
 */
fun <T> ViewGroup.bindChildViews(
    items: List<T>,
    inflateAction: (ViewGroup, T, Int) -> View,
    bindAction: (View, T, Int) -> Unit
) {
    items.forEachIndexed { index, item ->
        // Reuses an existing child at this position, otherwise inflates and adds one
        val view = getChildAt(index) as? View ?: inflateAction(this, item, index).also { addView(it) }
        bindAction(view, item, index)
    }
    val size = items.size
    if (childCount > size) {
        removeViews(size, childCount - size)
    }
}

/**
 * Checks direct children only, in child order, returning the first match or null.
 */
fun ViewGroup.findChildView(predicate: (View) -> Boolean): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predicate(child)) {
            return child
        }
    }
    return null
}

/**
 * The parent supplies layout params; when attachToRoot is true, LayoutInflater returns the parent
 * rather than the inflated view.
 */
fun ViewGroup.inflateChild(layoutRes: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Passes false for attachToRoot, so the caller stays responsible for adding the result to this
 * group.
 */
fun <T> ViewGroup.inflateBinding(inflateAction: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    inflateAction(layoutInflater, this, false)

// Swaps the bits selected by mask with the bits shift positions above them.
fun bitPermuteStep(value: Int, mask: Int, shift: Int): Int {
    val swapped = mask and ((value ushr shift) xor value)
    return value xor (swapped xor (swapped shl shift))
}

/**
 * Same swap on a Long; note the argument order is shift before mask here.
 */
fun bitPermuteStepLong(value: Long, shift: Int, mask: Long): Long {
    val swapped = mask and ((value ushr shift) xor value)
    return value xor (swapped xor (swapped shl shift))
}

/**
 * Treats both bytes as 0..255, so -1 (0xFF) versus 1 gives 255 - 1 = 254, a positive result.
 */
fun compareUnsignedBytes(first: Byte, second: Byte): Int =
    (first.toInt() and 0xFF) - (second.toInt() and 0xFF)

fun DateTimeFormatBuilder.appendChar(value: Char) {
    chars(value.toString())
}

/**
 * Only AbstractDateTimeFormatBuilder receivers are accepted; anything else throws. The unchecked
 * cast of format lets the typed block be handed to the internal builder method.
 */
fun <T : DateTimeFormatBuilder> T.optionalSection(ifZero: String, format: T.() -> Unit) {
    if (this !is AbstractDateTimeFormatBuilder<*, *>) {
        throw IllegalStateException("impossible")
    }
    appendOptionalImpl(ifZero, format as AbstractDateTimeFormatBuilder<*, *>.() -> Unit)
}

/**
 * Same receiver check; the primary format is passed as mainFormat, and the vararg alternatives are
 * spread before it.
 */
fun <T : DateTimeFormatBuilder> T.withAlternativeParsing(
    vararg alternativeFormats: T.() -> Unit,
    primaryFormat: T.() -> Unit
) {
    if (this !is AbstractDateTimeFormatBuilder<*, *>) {
        throw IllegalStateException("impossible")
    }
    appendAlternativeParsingImpl(
        *alternativeFormats,
        mainFormat = primaryFormat as AbstractDateTimeFormatBuilder<*, *>.() -> Unit
    )
}

/**
 * The right fold appends each structure to the chain of all those after it, starting from an empty
 * structure. For [A, B, C] this is A.appendStructure(B.appendStructure(C.appendStructure(empty))).
 * The chain is then simplified with no inherited modifications.
 */
internal fun <T> List<ParserStructure<T>>.concatStructures(): ParserStructure<T> {
    val chained = foldRight(ParserStructure<T>(emptyList(), emptyList())) { structure, accumulated ->
        structure.appendStructure(accumulated)
    }
    return chained.simplifyStructure(emptyList())
}

/**
 * A structure without branches takes other's operations after its own and adopts other's branches.
 * Otherwise other is appended at every leaf by recursing into each branch, so A with branches [B1,
 * B2] becomes A with [B1+X, B2+X].
 */
internal fun <T> ParserStructure<T>.appendStructure(other: ParserStructure<T>): ParserStructure<T> =
    if (followedBy.isEmpty()) {
        ParserStructure(operations + other.operations, other.followedBy)
    } else {
        ParserStructure(operations, followedBy.map { it.appendStructure(other) })
    }

// Merges adjacent number spans and pushes unconditional modifications down to the tails.
internal fun <T> ParserStructure<T>.simplifyStructure(
    unconditionalModifications: List<UnconditionalModification<T>>
): ParserStructure<T> {
    val simplifiedOperations = mutableListOf<ParserOperation<T>>()
    // Starts from the inherited modifications, so every leaf ends up with all modifications met on
    // its path.
    val tailModifications = unconditionalModifications.toMutableList()
    var pendingNumberSpan: MutableList<NumberConsumer<T>>? = null
    for (operation in operations) {
        if (operation is NumberSpanParserOperation) {
            if (pendingNumberSpan != null) {
                pendingNumberSpan.addAll(operation.consumers)
            } else {
                pendingNumberSpan = operation.consumers.toMutableList()
            }
        } else if (operation is UnconditionalModification) {
            tailModifications.add(operation)
        } else {
            if (pendingNumberSpan != null) {
                simplifiedOperations.add(NumberSpanParserOperation(pendingNumberSpan))
                pendingNumberSpan = null
            }
            simplifiedOperations.add(operation)
        }
    }
    val tails = followedBy.flatMap<ParserStructure<T>, ParserStructure<T>> {
        // Each child inherits this node's modifications plus those gathered above it.
        val simplified = it.simplifyStructure(tailModifications) as ParserStructure<T>
        if (simplified.operations.isEmpty()) {
            // A child left with no operations is replaced by its own branches, lifting them one
            // level; an empty child without branches is kept as a single structure.
            simplified.followedBy.ifEmpty { listOf(simplified) }
        } else {
            listOf(simplified)
        }
    }.ifEmpty {
        // With no children, a leaf is created whose only operations are the gathered
        // modifications, so they run at the end of that path.
        listOf(ParserStructure(tailModifications, emptyList()))
    }
    if (pendingNumberSpan == null) {
        return ParserStructure(simplifiedOperations, tails)
    }
    // A trailing number span stays on this node only if no tail starts with a number span.
    if (tails.none { it.operations.firstOrNull() is NumberSpanParserOperation<*> }) {
        simplifiedOperations.add(NumberSpanParserOperation(pendingNumberSpan))
        return ParserStructure(simplifiedOperations, tails)
    }
    // Otherwise the span is moved to the front of every tail, merging with that tail's leading
    // span, so digits across the branch point are parsed as one span. This node then ends without
    // it.
    val mergedTails = tails.map<ParserStructure<T>, ParserStructure<T>> {
        when (val firstOperation = it.operations.firstOrNull()) {
            is NumberSpanParserOperation<*> -> ParserStructure(
                listOf(NumberSpanParserOperation(pendingNumberSpan + firstOperation.consumers as List<NumberConsumer<T>>)) + it.operations.drop(1),
                it.followedBy
            )
            // A tail with no operations just receives the pending span.
            null -> ParserStructure(listOf(NumberSpanParserOperation(pendingNumberSpan)), it.followedBy)
            else -> ParserStructure(listOf(NumberSpanParserOperation(pendingNumberSpan)) + it.operations, it.followedBy)
        }
    }
    return ParserStructure(simplifiedOperations, mergedTails)
}

/**
 * Puts the main axis in the width slots: horizontal input comes back unchanged, while vertical
 * swaps the axes. Example: minWidth 0, maxWidth 100, minHeight 10, maxHeight 50 becomes 10, 50, 0,
 * 100.
 */
internal fun swapConstraintsForOrientation(constraints: Constraints, orientation: LayoutOrientation): Constraints =
    Constraints(
        if (orientation == LayoutOrientation.Horizontal) constraints.minWidth else constraints.minHeight,
        if (orientation == LayoutOrientation.Horizontal) constraints.maxWidth else constraints.maxHeight,
        if (orientation == LayoutOrientation.Horizontal) constraints.minHeight else constraints.minWidth,
        if (orientation == LayoutOrientation.Horizontal) constraints.maxHeight else constraints.maxWidth
    )

/**
 * Vertical orientation swaps the width and height bounds; horizontal copies them unchanged.
 */
internal fun constraintsForOrientation(constraints: Constraints, orientation: LayoutOrientation): Constraints =
    if (orientation == LayoutOrientation.Horizontal) {
        Constraints(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight)
    } else {
        Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth)
    }

// Mask bit 2 keeps the current maxWidth, bit 4 keeps the current minHeight (otherwise 0).
fun copyConstraints(constraints: Constraints, minWidth: Int, maxWidth: Int, defaultsMask: Int): Constraints =
    Constraints(
        minWidth,
        if ((defaultsMask and 2) != 0) constraints.maxWidth else maxWidth,
        if ((defaultsMask and 4) != 0) constraints.minHeight else 0,
        constraints.maxHeight
    )

/**
 * Binary search over paragraphs sorted by position, each covering the half-open range [startIndex,
 * endIndex). It returns the containing index or -(insertion point + 1). Example with [0,5) and
 * [5,9): index 7 returns 1, index 12 returns -3, and an empty list returns -1.
 */
internal fun findParagraphIndexByCharIndex(paragraphInfoList: ArrayList<ParagraphInfo>, index: Int): Int {
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        // The unsigned shift halves the sum without going negative on overflow.
        val mid = (low + high) ushr 1
        val paragraphInfo = paragraphInfoList[mid]
        val comparison = when {
            paragraphInfo.startIndex > index -> 1
            paragraphInfo.endIndex <= index -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Same search over the half-open ranges [startLineIndex, endLineIndex).
 */
internal fun findParagraphIndexByLineIndex(paragraphInfoList: ArrayList<ParagraphInfo>, lineIndex: Int): Int {
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraphInfo = paragraphInfoList[mid]
        val comparison = when {
            paragraphInfo.startLineIndex > lineIndex -> 1
            paragraphInfo.endLineIndex <= lineIndex -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Same search by vertical position over [top, bottom), so a y equal to a paragraph's bottom
 * belongs to the next one.
 */
internal fun findParagraphIndexByY(paragraphInfoList: ArrayList<ParagraphInfo>, y: Float): Int {
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraphInfo = paragraphInfoList[mid]
        val comparison = when {
            paragraphInfo.top > y -> 1
            paragraphInfo.bottom <= y -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * range.min must lie inside some paragraph, since the search result is used directly as a list
 * index. The walk stops at the first paragraph starting at or after range.max.
 */
internal fun forEachParagraphInRange(
    paragraphInfoList: ArrayList<ParagraphInfo>,
    range: TextRange,
    action: (ParagraphInfo) -> Unit
) {
    val startIndex = findParagraphIndexByCharIndex(paragraphInfoList, range.min)
    for (i in startIndex until paragraphInfoList.size) {
        val paragraphInfo = paragraphInfoList[i]
        if (paragraphInfo.startIndex >= range.max) {
            break
        }
        // Empty paragraphs are skipped
        if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
            action(paragraphInfo)
        }
    }
}

/**
 * Ends groups one at a time until index lies strictly inside the current parent group, or until
 * the root is reached with index 0.
 */
internal fun closeGroupsUntilParentOf(writer: SlotWriter, applier: Applier<*>, index: Int) {
    while (true) {
        val parent = writer.parent
        if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
            return
        }
        writer.skipToGroupEnd()
        // up is called before endGroup because writer.parent changes once the group ends; this
        // keeps the applier's current node in step with the writer.
        if (writer.isNode(writer.parent)) {
            applier.up()
        }
        writer.endGroup()
    }
}

fun Modifier.withShadow(elevation: Dp, shape: Shape, clip: Boolean): Modifier {
    val shadowColor = DefaultShadowColor
    // With no elevation and no clipping the receiver is returned unchanged, so no graphics layer
    // is added.
    return if (elevation > 0.dp || clip) {
        inspectable(NoInspectorInfo) {
            graphicsLayer {
                // The dp-to-px conversion runs inside the layer block, where the layer's density
                // is available.
                shadowElevation = elevation.toPx()
                this.shape = shape
                this.clip = clip
                ambientShadowColor = shadowColor
                spotShadowColor = shadowColor
            }
        }
    } else {
        this
    }
}

/**
 * Shared by all direction helpers: any direction other than the four focus constants throws
 * IllegalArgumentException with this message.
 */
private const val DIRECTION_ERROR =
    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."

// Whether the two rects overlap on the axis perpendicular to the direction.
fun overlapsAcrossDirection(direction: Int, source: Rect, other: Rect): Boolean =
    when (direction) {
        // Edges count inclusively, so touching rects overlap: source top 10 and bottom 20 against
        // other top 20 and bottom 30 gives true.
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> other.bottom >= source.top && other.top <= source.bottom
        View.FOCUS_UP, View.FOCUS_DOWN -> other.right >= source.left && other.left <= source.right
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }

/**
 * The destination must lie further in the direction. For LEFT its right edge must be left of the
 * source's right edge, or the source must lie wholly to its right, and its left edge must be
 * strictly left of the source's. Example: source [100,200] and destination [50,150] gives true,
 * while an identical rect gives false.
 */
fun isInDirection(direction: Int, source: Rect, destination: Rect): Boolean =
    when (direction) {
        View.FOCUS_LEFT ->
            (source.right > destination.right || source.left >= destination.right) && source.left > destination.left
        View.FOCUS_UP ->
            (source.bottom > destination.bottom || source.top >= destination.bottom) && source.top > destination.top
        View.FOCUS_RIGHT ->
            (source.left < destination.left || source.right <= destination.left) && source.right < destination.right
        View.FOCUS_DOWN ->
            (source.top < destination.top || source.bottom <= destination.top) && source.bottom < destination.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }

/**
 * Gap between the facing edges. For RIGHT, source right 100 and destination left 130 give 30, and
 * overlapping rects clamp to 0.
 */
fun distanceAlongDirection(direction: Int, source: Rect, destination: Rect): Int {
    val distance = when (direction) {
        View.FOCUS_LEFT -> source.left - destination.right
        View.FOCUS_UP -> source.top - destination.bottom
        View.FOCUS_RIGHT -> destination.left - source.right
        View.FOCUS_DOWN -> destination.top - source.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    return max(0, distance)
}

// Distance between the centers of the rects, measured across the direction.
fun centerOffsetAcrossDirection(direction: Int, source: Rect, destination: Rect): Int =
    when (direction) {
        // Integer halving truncates, so odd sizes shift a center down by half a pixel.
        View.FOCUS_LEFT, View.FOCUS_RIGHT ->
            abs(source.top + source.height() / 2 - (destination.top + destination.height() / 2))
        View.FOCUS_UP, View.FOCUS_DOWN ->
            abs(source.left + source.width() / 2 - (destination.left + destination.width() / 2))
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }

/**
 * first wins only if it overlaps the beam and second does not.
 */
fun isBetterBeamCandidate(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
    val firstOverlaps = overlapsAcrossDirection(direction, source, first)
    val secondOverlaps = overlapsAcrossDirection(direction, source, second)
    if (secondOverlaps || !firstOverlaps) {
        return false
    }
    // If second is not wholly beyond the source in the direction (for LEFT, source.left <
    // second.right), first wins outright.
    when (direction) {
        View.FOCUS_LEFT -> if (source.left < second.right) return true
        View.FOCUS_UP -> if (source.top < second.bottom) return true
        View.FOCUS_RIGHT -> if (source.right > second.left) return true
        View.FOCUS_DOWN -> if (source.bottom > second.top) return true
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    // For horizontal directions a first candidate in the beam wins once it gets this far.
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }
    val firstDistance = distanceAlongDirection(direction, source, first)
    val secondFarEdgeDistance = when (direction) {
        View.FOCUS_LEFT -> source.left - second.left
        View.FOCUS_UP -> source.top - second.top
        View.FOCUS_RIGHT -> second.right - source.right
        View.FOCUS_DOWN -> second.bottom - source.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    // For vertical directions, first's near-edge distance must be below second's far-edge
    // distance, clamped to at least 1. Example UP: source top 100, first bottom 80 and second top
    // 50 give 20 < 50, so true.
    return firstDistance < max(1, secondFarEdgeDistance)
}
