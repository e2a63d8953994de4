/*
 * Helpers for unrelated jobs sit side by side here: Compose pieces for a licence screen, selection
 * handles, alerts, game tiles, tags and icon buttons; index and range checks that throw
 * IndexOutOfBoundsException; an HTTP retry decision logged through LdLogger; focus deactivation;
 * an alpha-mask bitmap renderer; protobuf tag packing; bitmap size lookup; reflective JVM erasure;
 * and a location permission check. Most functions stand alone. Calls share state in two ways:
 * renderToImageBitmap keeps its bitmap, canvas and draw scope in SharedUtils fields, and
 * hasLocationPermission writes the top-level pendingIntent. getProtoTag packs a Long whose type
 * bits getProtoIntegerType later reads back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.core.impl.utils.executor

import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.HandlePopup
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.launchdarkly.logging.LDLogLevel
import kotlin.math.ceil
import app.napoleon.license.LicenseAgreementUiState
import app.jaltetia.LicenseAgreementItems
import app.jaltetia.LicenseAlternativesItem
import app.jaltetia.LicenseWalletSection
import content.licenseAgreementContent
import license.LicenseAgreement
import app.jaltetia.LicenseAgreementViewModel as LicenseViewModel
import com.launchdarkly.logging.LDLogger as LdLogger
import org.koin.androidx.compose.koinViewModel
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography
import app.casino.gamemodel.VolatilityUiState
import message.BasicMessage
import message.StyledMessage
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import com.bumptech.glide.SharedUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.norrivia.ds.component.alert.DsAlertType
import gamedetails.GameDetailsPrimary
import gamedetails.viewmodel.ScreenContentState
import androidx.compose.ui.graphics.vector.ImageVector as VectorImage
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.protobuf.ProtoIntegerType
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoPacked
import kotlinx.serialization.protobuf.ProtoType
import preview.previewContent
import surface.PreviewSurface
import message.DsAlertUiState
import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.core.content.ContextCompat
import badgeui.BadgeData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.common.reflect.e_2
import com.norrivia.ds.component.badge.DsBadgeBackground
import com.norrivia.ds.component.badge.DsBadgeShape
import com.norrivia.ds.component.badge.DsBadgeSize
import com.norrivia.ds.component.badge.DsBadgeStyle
import com.norrivia.ds.component.badge.DsBadgeVariant
import app.ui3.UiHelpers
import ie.imobile.extremepush.location.GeoLocationService
import app.push.notify.Logger2
import schema.KSchema
import schema.kind.ScalarKind
import schema.kind.ScalarKindVariant
import app.testing.withTestTag
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.ui.draw.clip
import buttonicon.DsButtonIconUiState
import androidx.compose.foundation.Image
import com.norrivia.ds.component.buttonicon.DsButtonIconBackgroundType
import com.norrivia.ds.component.buttonicon.DsButtonIconSizeType
import com.norrivia.ds.component.buttonicon.DsButtonIconVariantType
import modifiers.optionalClickable
import shapes.LocalDsShapes
import theme.LocalDsColors
import theme.LocalDsDimens

/**
 * The view model comes from Koin unless the caller passes one. Its state flow drives the scaffold,
 * and its navigation and toggle functions are wired into PaddedSurface.
 */
@Composable
internal fun LicenseScreen(viewModel: LicenseViewModel = koinViewModel()) {
    // renderScaffoldWithBody calls the lambda with each content state. licenseToggle() is called
    // while composing, and the function it returns is what receives toggle events.
    UiHelpers.renderScaffoldWithBody(uiState = viewModel.stateFlow) { contentState ->
        PaddedSurface(contentState, { viewModel.navigateToNextLicense() }, onLicenseChange = viewModel.licenseToggle()) {
            // SpacedColumn is given as the trailing composable block of the PaddedSurface call.
            SpacedColumn()
        }
    }
}

/**
 * The lazy list shows its rows in a fixed order: logo, header, intro, the first alternatives item,
 * one row per licence, account header, wallet, the second alternatives item, spacer, continue
 * button, and last the caller's delete content. Licence rows are keyed by licence type, so types
 * must be unique within license.licenses, because LazyColumn rejects duplicate keys.
 */
@Composable
fun PaddedSurface(
    license: LicenseAgreementUiState,
    onViewLicensesClick: () -> Unit,
    onDeleteLicenseClick: @Composable () -> Unit,
    // A licence row's toggle: its licence type and new value (the screen's ReferenceInvoker 9).
    onLicenseChange: (Any?, Any?) -> Any? = { _, _ -> },
    modifier: Modifier = Modifier
) {
    // One medium spacing value sets both the gap between items and the padding on all four sides
    // of the list.
    val verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium)
    val spacing = LocalAppDimens.current.spacingMedium
    LazyColumn(
        modifier = modifier.background(LocalAppColors.current.background, RectangleShape),
        contentPadding = PaddingValues(spacing, spacing, spacing, spacing),
        verticalArrangement = verticalArrangement
    ) {
        // The fixed rows have no keys, so LazyColumn identifies them only by their position in the
        // list.
        item { LicenseAgreementItems.logo.render(asRowScope()) }
        item { LicenseAgreementItems.header.render(asRowScope()) }
        item { LicenseAgreementItems.intro.render(asRowScope()) }
        // The same item type appears again after the wallet section with 1 in place of 0.
        item { LicenseAlternativesItem(license, 0).render() }
        // Each licence becomes its own item with its type as the key, so a row keeps its state
        // when the list above it changes.
        license.licenses.forEach { jalteTia ->
            item(jalteTia.type) {
                // licenseAgreementContent returns a composable function, and the trailing ()
                // invokes it right away. Its callback forwards only the agreement's type and the
                // checked value to onLicenseChange.
                licenseAgreementContent(LicenseAgreement(jalteTia.type, jalteTia.isAccepted), license.licenseWikiUrl) { agreement, checked ->
                    onLicenseChange(agreement.type, checked)
                }()
            }
        }
        item { LicenseAgreementItems.accountHeader.render(asRowScope()) }
        item { LicenseWalletSection() }
        item { LicenseAlternativesItem(license, 1).render() }
        item { LicenseAgreementItems.spacer.render(asRowScope()) }
        // The wrapping Box handles clicks, so the continue button's own rendering needs no click
        // handler.
        item { Box(Modifier.clickable(onClick = onViewLicensesClick)) { LicenseAgreementItems.continueButton.render(asRowScope()) } }
        // The caller's composable is placed last, as a list item of its own.
        item { onDeleteLicenseClick() }
    }
}

/**
 * Two 24dp-high dividers sit at the two edges of a Row, and a weighted spacer pushes them apart.
 * Each divider is screenWidthDp / 2.7 wide, so on a 360dp screen each is about 133.3dp and the gap
 * is about 93.3dp.
 */
@Composable
fun SpacedColumn(
    modifier: Modifier = Modifier
) {
    // The result is in dp and is converted with .dp below. It scales with the configuration's
    // screen width, not with the Row's measured width.
    val horizontalPadding = (LocalConfiguration.current.screenWidthDp / 2.7).toFloat()

    Row(modifier) {
        Divider(
            Modifier.height(24.dp).width(horizontalPadding.dp)
        )
        // weight(1f) takes all the width the two fixed dividers leave over.
        Spacer(Modifier.weight(1f))
        Divider(
            Modifier.height(24.dp).width(horizontalPadding.dp)
        )
    }
}

/**
 * Chooses which side the handle points to from the handle flag, the text direction and whether
 * this is the start handle. It then anchors a popup at the handle offset, with a touch area at
 * least as large as the platform's minimum touch target.
 */
@Composable
internal fun TextSelectionHandle(
    handle: OffsetProvider,
    isLeft: Boolean,
    direction: ResolvedTextDirection,
    isStart: Boolean,
    modifier: Modifier
) {
    val isRtl = direction == ResolvedTextDirection.Rtl
    // The flag flips with the text direction and with isStart. For example, isLeft = false, LTR
    // and isStart = true gives true, and the same case in RTL gives false.
    val isLeftHandle =
        if (isLeft) (!isRtl && !isStart) || (isRtl && isStart)
        else (isRtl && !isStart) || (!isRtl && isStart)
    // A left-pointing handle is anchored at its top-right corner, so its graphic extends left of
    // the offset. Otherwise the top-left corner is the anchor.
    val point =
        if (isLeftHandle) {
            HandleReferencePoint.TopRight
        } else {
            HandleReferencePoint.TopLeft
        }
    val viewConfiguration = LocalViewConfiguration.current
    // isLeftHandle is passed as ClickableArea's enabled flag, so the empty click handler is
    // enabled only for a left handle.
    HandlePopup(handle, point) {
        ClickableArea(
            modifier.sizeIn(
                minWidth = viewConfiguration.minimumTouchTargetSize.width,
                minHeight = viewConfiguration.minimumTouchTargetSize.height
            ),
            {},
            isLeftHandle
        )
    }
}

/**
 * sizeIn from the caller sets minimum constraints before size(HandleWidth, HandleHeight). Because
 * size stays within the incoming constraints, the final area is the larger of the handle size and
 * the minimum touch target. The clickable is built inside composed, so it is created per
 * composition.
 */
@Composable
fun ClickableArea(
    modifier: Modifier,
    onSelectPalette: () -> Unit,
    enabled: Boolean
) {
    Spacer(
        modifier
            .size(HandleWidth, HandleHeight)
            .composed { Modifier.clickable(enabled = enabled, onClick = onSelectPalette) }
    )
}

/**
 * Keeps the label to one line, aligned to the end, and cuts off overflow with an ellipsis.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColors.current.onSecondaryFixed,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.textStyles.labelLarge
    )
}

/**
 * Fills the available width in bold body text with the primary text colour.
 */
@Composable
fun FillText(
    text: AnnotatedString
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        fontWeight = FontWeight.Bold,
        style = LocalAppTypography.current.textStyles.bodyMedium
    )
}

/**
 * Draws a fixed strip of five small icons that reflects volatility.score. A score of 3 highlights
 * indices 0 to 2 and leaves 3 and 4 inactive. A score of 5 or more highlights all five, and 0 or
 * less highlights none.
 */
@Composable
fun VolatilityRating(
    volatility: VolatilityUiState,
    modifier: Modifier = Modifier
) {
    Row(modifier, horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp)) {
        // Five icons; the first `level` of them use the highlighted drawable and tint.
        for (index in 0 until 5) {
            val level = volatility.score
            val icon = painterResource(if (index < level) 2131232294 else 2131232293)
            // The tint follows the same index < level test as the drawable, so shape and colour
            // always change together.
            val tint =
                if (index < level) {
                    LocalAppColors.current.ratingActive
                } else {
                    LocalAppColors.current.ratingInactive
                }
            Icon(icon, null, Modifier.size(LocalAppDimens.current.iconSmall), tint)
        }
    }
}

/**
 * Picks a message for a failed bound check. A negative index is reported first, and a negative
 * size throws. In every other case the message says the index is above size, so callers must only
 * reach this for an index that is not in range.
 */
fun describeIndexError(index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> {
            SharedUtils.format("%s (%s) must not be negative", desc, index)
        }

        size < 0 -> {
            // require(false) always throws IllegalArgumentException. The "" is never returned and
            // only gives the branch the String type that when needs.
            require(false) { "negative size: $size" }
            ""
        }

        else -> {
            SharedUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

/**
 * Valid element indices run from 0 to size - 1. For size 5, index 4 passes and index 5 throws with
 * the "must be less than size" message. A negative size fails require before any
 * IndexOutOfBoundsException is built.
 */
fun checkElementIndex(index: Int, size: Int) {
    // An index that passes returns before any message is built, so the usual path does no
    // formatting.
    if (index >= 0 && index < size) {
        return
    }
    val message =
        when {
            index < 0 -> SharedUtils.format("%s (%s) must not be negative", "index", index)
            // This branch only runs for a non-negative index with a negative size. It throws
            // IllegalArgumentException, not IndexOutOfBoundsException.
            size < 0 -> {
                require(false) { "negative size: $size" }
                ""
            }

            else -> SharedUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
    // The checks above always leave a non-empty message here, because the size < 0 branch throws
    // instead of reaching this line.
    throw IndexOutOfBoundsException(message)
}

// Client errors other than 400, 408 and 429 are not retried.
fun LdLogger.logErrorAndCheckRetry(
    url: String,
    method: String,
    statusCode: Int,
    msg: String
): Boolean {
    // Codes from 500 up, the three retryable 4xx codes, and zero or negative codes all take the
    // warn branch and return true. For example, 404 logs an error and returns false, while 503 and
    // 429 log a warning and return true.
    if (
        (statusCode > 0 && statusCode in 400..499) &&
        statusCode != 400 &&
        statusCode != 408 &&
        statusCode != 429
    ) {
        // The status code is not among the logged arguments. Only the method and url are filled
        // into the placeholders.
        error("Error {} (giving up permanently): {}", method, url)
        return false
    } else {
        // The retry path logs the method, msg and url in that order.
        warn("Error {} ({}): {}", method, msg, url)
        return true
    }
}

/**
 * Position indices may equal size, because they mark an insertion point. For size 5, indices 0 to
 * 5 pass and 6 throws the "must not be greater than size" message.
 */
fun checkPositionIndex(index: Int, size: Int) {
    val badIndex = index < 0 || index > size
    if (badIndex) {
        throw IndexOutOfBoundsException(describeIndexError(index, size, "index"))
    }
}

/**
 * Requires 0 <= start <= end <= size. The message reports the first failing rule: start out of
 * range, then end out of range, then end before start.
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    // For size 5, start 3 and end 2 fail only because end < start. start -1 with end 10 fails at
    // start, and the message describes start alone.
    val badRange = start < 0 || end < start || end > size
    if (badRange) {
        throw IndexOutOfBoundsException(
            when {
                // A start above size with end >= start also puts end above size, but the start
                // message wins because this branch is checked first.
                start < 0 || start > size -> describeIndexError(start, size, "start index")
                end < 0 || end > size -> describeIndexError(end, size, "end index")
                else -> {
                    SharedUtils.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            }
        )
    }
}

/**
 * Returns whether the node ends up inactive. Only the Active, Captured and ActiveParent branches
 * change state, and the focus event nodes are refreshed only when withAnimation is true.
 */
internal fun FocusTargetNode.deactivateFocus(reduceHierarchy: Boolean, withAnimation: Boolean): Boolean {
    return when (focusState) {
        FocusStateImpl.Inactive -> {
            true
        }

        // A plainly active node can always be cleared, so this branch always reports success.
        FocusStateImpl.Active -> {
            focusState = FocusStateImpl.Inactive
            if (withAnimation) refreshFocusEventNodes()
            true
        }

        // A captured node is released only when reduceHierarchy is true. Otherwise it keeps its
        // state and returns false, which blocks every ancestor in the chain from deactivating.
        FocusStateImpl.Captured -> {
            if (reduceHierarchy) {
                focusState = FocusStateImpl.Inactive
                if (withAnimation) refreshFocusEventNodes()
            }
            reduceHierarchy
        }

        FocusStateImpl.ActiveParent -> {
            // The active child is cleared first, depth first. With no active child the result
            // counts as success, so the parent becomes Inactive.
            val deactivated =
                activeChild?.deactivateFocus(reduceHierarchy, withAnimation) ?: true
            if (deactivated) {
                focusState = FocusStateImpl.Inactive
                if (withAnimation) refreshFocusEventNodes()
            }
            deactivated
        }
    }
}

/**
 * Renders a black alpha-only mask: a radius-by-radius square at the top-left corner, joined to a
 * circle centred at (radius, radius). The result is a quarter disc with a square outer corner.
 * Sizes are in bitmap pixels, and the bitmap is shared across calls.
 */
fun CacheDrawScope.renderToImageBitmap(
    targetRadiusDp: Float,
): ImageBitmap {

    val startSize = ceil(targetRadiusDp).toInt()

    // The side is twice the radius rounded up. A radius of 10.3 gives 11 and then a 22-pixel
    // square.
    val sizePxLarge = startSize * 2
    var bitmap = SharedUtils.cachedPainter
    var canvas = SharedUtils.cachedCanvas
    var canvasDrawScope = SharedUtils.cachedDrawScope

    // The cached bitmap is reused whenever it is at least as large as needed in both dimensions,
    // so it only ever grows. When the bitmap or canvas is missing, both are created anew together,
    // which keeps the canvas tied to the current bitmap.
    if (
        bitmap == null ||
        canvas == null ||
        sizePxLarge > bitmap.asAndroidBitmap().width ||
        sizePxLarge > bitmap.asAndroidBitmap().height
    ) {
        bitmap = ImageBitmap(sizePxLarge, sizePxLarge, ImageBitmapConfig.Alpha8)
        SharedUtils.cachedPainter = bitmap
        canvas = Canvas(bitmap)
        SharedUtils.cachedCanvas = canvas
    }

    // The draw scope does not depend on bitmap size, so it is created once and kept.
    if (canvasDrawScope == null) {
        canvasDrawScope = CanvasDrawScope()
        SharedUtils.cachedDrawScope = canvasDrawScope
    }

    val b = bitmap
    val radius = targetRadiusDp

    // The drawing size is the full cached bitmap, which can be larger than this call needs after
    // an earlier call with a bigger radius. The clear below covers the whole area.
    val drawSize = Size(b.asAndroidBitmap().width.toFloat(), b.asAndroidBitmap().height.toFloat())

    // With an Alpha8 config only the alpha of each colour matters. The black fills become fully
    // opaque mask pixels, and the Clear blend resets them to zero.
    canvasDrawScope.draw(this, layoutDirection, canvas, drawSize) {
        // The bitmap is shared, so clear what an earlier call drew into it.
        drawRect(
            color = Color.Black,
            size = size,
            blendMode = BlendMode.Clear
        )

        // The square fills the region from the origin to the circle's centre, giving the shape a
        // square corner on that side.
        drawRect(
            color = Color(0xFF000000),
            topLeft = Offset.Zero,
            size = Size(radius, radius)
        )

        // The circle is centred at (radius, radius), so it touches the top and left edges of the
        // mask.
        drawCircle(
            color = Color(0xFF000000),
            radius = radius,
            center = Offset(radius, radius)
        )
    }

    // The returned bitmap is the shared cached instance. The next call draws over it, so a caller
    // that needs the pixels later must copy them first.
    return b
}

/**
 * Top-level mutable state, exposed to Java as a static field. hasLocationPermission writes it
 * before requesting location updates, and the request uses this reference.
 */
@JvmField
var pendingIntent: PendingIntent? = null

@JvmField
var vectorImage: VectorImage? = null

// Packs the field number (low 32 bits), the packed flag (bit 32) and the integer type signature into one Long.
fun SerialDescriptor.getProtoTag(
    idx: Int
): Long {
    // Field numbers default to the element index plus one. A ProtoNumber annotation replaces that,
    // and when several annotations of one kind are present, the last one seen wins.
    var fieldNumber = idx + 1
    var integerType: ProtoIntegerType = ProtoIntegerType.DEFAULT
    var packed = false
    // fieldNumber must be non-negative. toLong() sign-extends a negative Int, which would
    // overwrite the packed flag and the type bits.
    getElementAnnotations(idx).forEach { annotation ->
        when (annotation) {
            is ProtoNumber ->
                fieldNumber = annotation.number

            is ProtoType ->
                integerType = annotation.type

            is ProtoPacked ->
                packed = true
        }
    }
    // Bit 32 holds the packed flag. For example, packed with ProtoNumber 5 gives 4294967296 | 5 =
    // 4294967301 in the low 33 bits, before the type signature is combined in.
    val packedFlag = if (packed) 1L shl 32 else 0L
    return (integerType.signature or packedFlag) or fieldNumber.toLong()
}

/**
 * Returns the number of the first ProtoNumber annotation found. Without one, the result is the
 * bare index when serializedName is true and the index plus one otherwise: for index 0, that is 0
 * or 1.
 */
fun getProtoNumber(
    descriptor: SerialDescriptor,
    idx: Int,
    serializedName: Boolean
): Int {
    descriptor.getElementAnnotations(idx).forEach { annotation ->
        when (annotation) {
            is ProtoNumber ->
                return annotation.number
        }
    }

    return if (serializedName) idx else idx + 1
}

fun getProtoIntegerType(fieldNumberAndType: Long): ProtoIntegerType {
    // Drops the field number and the packed flag, leaving only the integer type signature bits.
    return when (fieldNumberAndType and 0x7ffffffe00000000L) {
        // The mask keeps bits 33 to 62, so a tag from getProtoTag maps back to the type it was
        // built with. Any value other than the DEFAULT or SIGNED signature is read as FIXED.
        ProtoIntegerType.DEFAULT.signature ->
            ProtoIntegerType.DEFAULT

        ProtoIntegerType.SIGNED.signature ->
            ProtoIntegerType.SIGNED

        else ->
            ProtoIntegerType.FIXED
    }
}

/**
 * Returns the bitmap's allocation size. A recycled bitmap throws IllegalStateException before the
 * size is read. If reading the size throws, the function falls back to an estimate.
 */
fun Bitmap.safeAllocationByteCount(): Int {
    check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        // Estimates the size from the pixel count and the bytes per pixel of the config.
        width * height * when {
            // For example, a 100 by 50 RGB_565 bitmap is estimated at 100 * 50 * 2 = 10000 bytes.
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 is only compared on API 26 and above, the levels where that constant
            // exists. Any config not matched here counts as 4 bytes per pixel.
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

/**
 * A type with no classifier throws instead of returning a class. Every other type hands its
 * classifier to getJvmErasure.
 */
fun KType.getJvmErasureOfType(): KClass<*> {
    return when (val classifier = classifier) {
        null -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        else -> classifier.getJvmErasure()
    }
}

/**
 * A KClass is its own erasure. A type parameter erases to its chosen upper bound, followed down
 * through nested type parameters, and becomes Any::class when it has no bounds. Any other
 * classifier throws.
 */
fun KClassifier.getJvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> ->
            this

        is KTypeParameter -> {
            // Each bound is cast to KTypeImpl to reach its descriptor. For T : Comparable<T>, T :
            // Number, the erasure is Number even though it is not listed first. For T :
            // Comparable<T> alone, it falls back to the interface.
            val bounds = upperBounds
            // Prefers the first bound that is a real class, neither an interface nor an annotation.
            val bound = bounds.firstOrNull { upperBound ->
                val descriptor =
                    (upperBound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null &&
                    descriptor.kind != ClassKind.INTERFACE &&
                    descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            // The bound is itself erased, which handles a bound that is another type parameter.
            bound?.getJvmErasureOfType() ?: Any::class
        }

        else ->
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Hands the shared preview content to PreviewSurface.
 */
@Composable
fun SurfacePreview() {
    PreviewSurface(content = previewContent)
}

/**
 * Lays out an alert's icon and message in one vertically centred row. The row uses 12dp horizontal
 * and 8dp vertical padding, with 8dp between the two children.
 */
@Composable
fun AlertBanner(
    state: DsAlertUiState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The type is read once, and both the icon and the message colours are chosen from it.
        val type = state.type
        AlertIcon(type)
        AlertMessage(state.message, type)
    }
}

@Composable
fun AlertIcon(type: DsAlertType) {
    // The when lists every DsAlertType, so adding a new alert type makes this fail to compile
    // until a drawable is chosen for it.
    val iconRes = when (type) {
        DsAlertType.SUCCESS -> 2131232275
        DsAlertType.WARNING -> 2131232286
        DsAlertType.DANGER -> 2131232326
        DsAlertType.INFO -> 2131232300
    }
    val painter = painterResource(iconRes)
    val tint = when (type) {
        DsAlertType.SUCCESS -> LocalAppColors.current.alertSuccessIcon
        DsAlertType.WARNING -> LocalAppColors.current.alertWarningIcon
        DsAlertType.DANGER -> LocalAppColors.current.alertDangerIcon
        DsAlertType.INFO -> LocalAppColors.current.alertInfoIcon
    }
    // The empty content description marks the icon as decorative. The tint replaces the drawable's
    // own colours at a fixed 16dp size.
    Image(
        painter,
        "",
        Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}

@Composable
fun AlertMessage(
    text: c_2,
    type: DsAlertType
) {
    // The text colour follows the same four-way mapping as the icon tint, using the matching text
    // tokens.
    val color = when (type) {
        DsAlertType.SUCCESS -> LocalAppColors.current.alertSuccessText
        DsAlertType.WARNING -> LocalAppColors.current.alertWarningText
        DsAlertType.DANGER -> LocalAppColors.current.alertDangerText
        DsAlertType.INFO -> LocalAppColors.current.alertInfoText
    }
    // Every branch shares one alert body style. A text value of any other subtype falls through
    // the when and renders nothing.
    val style = LocalAppTypography.current.styles.alertBody
    // Each branch is smart-cast, so text.value resolves against that subtype's own property.
    when (text) {
        is BasicMessage ->
            Text(text = text.value, color = color, style = style)

        is StyledMessage ->
            Text(text = text.value, color = color, style = style)
    }
}

/**
 * Stacks the game artwork under a column of details and buttons aligned to the bottom-start
 * corner. The same onClick is given to both the artwork and the buttons.
 */
@Composable
fun GameTile(
    item: ScreenContentState,
    onClick: (GameDetailsPrimary?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The "game_tile" test tag sits on the outer Box, so tests find the whole tile as one node.
    Box(
        modifier = modifier.testTag("game_tile"),
        contentAlignment = Alignment.BottomStart,
    ) {
        val game = item.game
        // The artwork is drawn first, so the column after it is painted over the image.
        gameTile(
            game.getImage(),
            game.getHeight(),
            2131232041,
            Modifier,
            onClick,
        )

        Column {
            // The details block is capped at 90dp high, so long content cannot push the buttons up
            // the tile.
            renderGameDetails(game, Modifier.heightIn(max = 90.dp))
            Spacer(Modifier.height(LocalAppDimens.current.contentSpacing))
            GameDetailsButtons(
                game = item.game,
                primary = item.primary,
                secondary = item.secondary,
                onClick = onClick
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * SpaceBetween pushes the title to the start and the caller's content to the end of a full-width
 * row.
 */
@Composable
fun TitledSection(
    title: String,
    tag: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag goes on the title alone, not on the whole row.
        j(title, Modifier.withTestTag(tag))
        content()
    }
}

/**
 * Returns false when e_2.F(context) is false. Otherwise it requires both coarse and fine location
 * to be granted. If the permission check method is missing at run time, it falls back to a
 * location request whose failure means no permission.
 */
fun hasLocationPermission(context: Context): Boolean {
    // The results of these two checks are discarded and do not affect the outcome.
    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    if (!e_2.F(context)) {
        Logger2.d("g", "Location functionality not enabled in PushConnector")
        return false
    }
    return try {
        // Zero is PackageManager.PERMISSION_GRANTED, so both permissions must be granted. Having
        // only one of them returns false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
        ) {
            Logger2.d("g", "Android >= 23: Location permissions granted")
            true
        } else {
            Logger2.d("g", "Android >= 23: Location permissions not granted")
            false
        }
    } catch (e: NoSuchMethodError) {
        // Without runtime permission checks, probe the permission by requesting location updates
        try {
            val locationRequest = LocationRequest.create()
            locationRequest.setPriority(105)
            locationRequest.setInterval(1L)
            val intent = Intent(context, GeoLocationService::class.java)
            intent.action = "location_permission_check"
            // The PendingIntent is stored in the top-level field, so it stays reachable after this
            // call returns.
            pendingIntent = PendingIntent.getService(context, 0, intent, 167772160)
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, pendingIntent!!)
            // True here means only that the request call returned without throwing. The outcome of
            // the task it returns is not checked.
            true
        } catch (e4: Exception) {
            Logger2.d("g", "Android >= 23: Support-v4 < 23 and location permissions manually revoked by user")
            false
        }
    }
}

/**
 * Every tag uses the same badge settings: a neutral style, an elevation background, the primary
 * variant, the large size and a pill shape.
 */
@Composable
fun GameTag(text: String, modifier: Modifier = Modifier) {
    UiHelpers.BadgeWithShape(
        data = BadgeData(
            text = text,
            style = DsBadgeStyle.NEUTRAL
        ),
        badgeBackground = DsBadgeBackground.ELEVATION,
        badgeVariant = DsBadgeVariant.PRIMARY,
        badgeSize = DsBadgeSize.LARGE,
        badgeShape = DsBadgeShape.PILL,
        modifier = modifier
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GameTagRow(
    tags: List<String>,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // All tags share the "game_details_tag" test tag, so tests match them as a group. An empty
        // list gives an empty FlowRow, and tags wrap to new lines with 8dp gaps.
        tags.forEach { tag ->
            GameTag(
                text = tag,
                modifier = Modifier.withTestTag("game_details_tag")
            )
        }
    }
}

fun Uri?.isMediaUri(): Boolean =
    this != null && ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority

/**
 * This overload takes uiState and an optional onClick. It adds a type-coloured background and
 * border, then draws the alert content by calling the other overload with the named state
 * argument.
 */
@Composable
fun AlertBanner(
    uiState: DsAlertUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // RoundedCornerShape with an Int uses percent, so each corner is 5 percent of the shorter
    // side. The same shape is used for the background and the border.
    val shape = RoundedCornerShape(5)
    // Clicks are disabled when onClick is null, so a banner without a handler gives no click
    // feedback.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = when (uiState.type) {
                    DsAlertType.INFO -> LocalDsColors.current.infoBackground
                    DsAlertType.WARNING -> LocalDsColors.current.warningBackground
                    DsAlertType.SUCCESS -> LocalDsColors.current.successBackground
                    DsAlertType.DANGER -> LocalDsColors.current.errorBackground
                },
                shape = shape
            )
            .border(
                width = 1.dp,
                color = when (uiState.type) {
                    DsAlertType.INFO -> LocalDsColors.current.infoBorder
                    DsAlertType.WARNING -> LocalDsColors.current.warningBorder
                    DsAlertType.SUCCESS -> LocalDsColors.current.successBorder
                    DsAlertType.DANGER -> LocalDsColors.current.errorBorder
                },
                shape = shape
            )
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        AlertBanner(state = uiState)
    }
}

/**
 * Only scalar kinds other than BYTE_STRING give true. Every non-scalar kind gives false.
 */
fun KSchema<*>.isNotExcludedKind(): Boolean = when (kind) {
    is ScalarKind -> kind != ScalarKindVariant.BYTE_STRING
    else -> false
}

/**
 * Chooses ripple, content, background and border colours from the variant, the background type,
 * isEnabled and isSelected. The icon size, shape and padding come from the size type. isEnabled
 * only chooses colours here, and whether clicks are handled depends on the onClick given to
 * optionalClickable.
 */
@Composable
fun DsButtonIcon(
    uiState: DsButtonIconUiState,
    variantType: DsButtonIconVariantType,
    sizeType: DsButtonIconSizeType,
    backgroundType: DsButtonIconBackgroundType,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // ── Ripple color ──────────────────────────────────────────────────────────
    val rippleColor =
        if (isEnabled) {
            when (variantType) {
                DsButtonIconVariantType.PRIMARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.primaryElevationRipple
                    } else {
                        LocalDsColors.current.primaryColorRipple
                    }
                }

                DsButtonIconVariantType.PRIMARY_ALT -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.primaryAltElevationRipple
                    } else {
                        LocalDsColors.current.primaryAltColorRipple
                    }
                }

                DsButtonIconVariantType.SECONDARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.secondaryElevationRipple
                    } else {
                        LocalDsColors.current.secondaryColorRipple
                    }
                }

                DsButtonIconVariantType.TERTIARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.tertiaryElevationRipple
                    } else {
                        LocalDsColors.current.tertiaryColorRipple
                    }
                }
            }
        } else {
            // disabled
            if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                // A disabled button uses the disabled ripple only on an elevation background. On a
                // colour background it takes the tertiary colour ripple.
                LocalDsColors.current.disabledElevationRipple
            } else {
                LocalDsColors.current.tertiaryColorRipple
            }
        }
    // rememberRipple is keyed on its colour, so a change of variant or state builds a new ripple.
    val ripple = rememberRipple(color = rippleColor)

    // Selection picks the active or inactive colour tokens for the content, the background and the
    // tertiary border.
    val isSelected = uiState.isSelected

    // ── Content color ─────────────────────────────────────────────────────────
    val contentColor =
        if (isEnabled) {
            // Enabled content colours are looked up by background type first and then by variant,
            // with active tokens when selected and inactive ones otherwise.
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.primaryElevationContentActive else LocalDsColors.current.primaryElevationContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.primaryAltElevationContentActive else LocalDsColors.current.primaryElevationContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryElevationContentActive else LocalDsColors.current.secondaryElevationContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryElevationContentActive else LocalDsColors.current.tertiaryElevationContentInactive
                }
                DsButtonIconBackgroundType.COLOR -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.primaryColorContentActive else LocalDsColors.current.primaryColorContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.primaryAltColorContentActive else LocalDsColors.current.primaryAltColorContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryColorContentActive else LocalDsColors.current.tertiaryColorContentInactive
                }
            }
        } else {
            // Disabled buttons on an elevation background share one inactive colour across
            // variants. On a colour background, every variant but tertiary uses the secondary
            // colour tokens.
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.disabledPrimaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.disabledPrimaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.disabledSecondaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.disabledTertiaryContentActive else LocalDsColors.current.disabledContentInactive
                }
                DsButtonIconBackgroundType.COLOR -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryColorContentActive else LocalDsColors.current.tertiaryColorContentInactive
                }
            }
        }

    // ── Background color ──────────────────────────────────────────────────────
    val backgroundColor =
        if (isEnabled) {
            // Tertiary buttons stay transparent whether or not they are selected. Their border
            // carries their look instead.
            if (isSelected) {
                when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryElevationBackgroundActive
                        } else {
                            LocalDsColors.current.primaryColorBackgroundActive
                        }
                    }
                    DsButtonIconVariantType.PRIMARY_ALT -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryAltElevationBackgroundActive
                        } else {
                            LocalDsColors.current.primaryAltColorBackgroundActive
                        }
                    }
                    DsButtonIconVariantType.SECONDARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.secondaryElevationBackgroundActive
                        } else {
                            LocalDsColors.current.secondaryColorBackgroundActive
                        }
                    }
                    DsButtonIconVariantType.TERTIARY -> Color.Transparent
                }
            } else {
                when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.primaryColorBackgroundInactive
                        }
                    }
                    DsButtonIconVariantType.PRIMARY_ALT -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryAltElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.primaryAltColorBackgroundInactive
                        }
                    }
                    DsButtonIconVariantType.SECONDARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.secondaryElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.secondaryColorBackgroundInactive
                        }
                    }
                    DsButtonIconVariantType.TERTIARY -> Color.Transparent
                }
            }
        } else {
            // A disabled button of any variant has no background fill.
            Color.Transparent
        }

    // ── Size + shape ──────────────────────────────────────────────────────────
    val iconSize =
        when (sizeType) {
            DsButtonIconSizeType.SMALL -> LocalDsDimens.current.iconSizeSmall
            DsButtonIconSizeType.MEDIUM -> LocalDsDimens.current.iconSizeMedium
            DsButtonIconSizeType.LARGE -> LocalDsDimens.current.iconSizeLarge
        }

    // Only the small size has its own shape. Medium and large share the standard icon button
    // shape.
    val shape =
        when (sizeType) {
            DsButtonIconSizeType.SMALL -> LocalDsShapes.current.iconButtonSmall
            else -> LocalDsShapes.current.iconButton
        }

    val contentAlignment = Alignment.Center

    // ── Modifiers ─────────────────────────────────────────────────────────────
    val modifierWithBackground = modifier.background(backgroundColor, shape)

    // Only the tertiary variant draws a visible border.
    val borderColor =
        if (variantType == DsButtonIconVariantType.TERTIARY) {
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> {
                    if (isSelected) {
                        LocalDsColors.current.tertiaryElevationBorderActive
                    } else {
                        LocalDsColors.current.tertiaryElevationBorderInactive
                    }
                }
                DsButtonIconBackgroundType.COLOR -> {
                    if (isSelected) {
                        LocalDsColors.current.tertiaryColorBorderActive
                    } else {
                        LocalDsColors.current.tertiaryColorBorderInactive
                    }
                }
            }
        } else {
            Color.Transparent
        }

    // Background, border and clip come before the clickable, so the ripple is clipped to the shape
    // and the transparent border still adds its 1dp.
    val modifierWithClick =
        modifierWithBackground
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .optionalClickable(onClick, ripple)

    // The padding is applied inside the clickable, so the whole padded area takes touches. A small
    // button is its icon size plus 8dp on each axis.
    val padding =
        when (sizeType) {
            DsButtonIconSizeType.SMALL -> 4
            DsButtonIconSizeType.MEDIUM -> 6
            DsButtonIconSizeType.LARGE -> 10
        }

    // ── Render ────────────────────────────────────────────────────────────────
    Box(
        modifier = modifierWithClick.padding(padding.dp),
        contentAlignment = contentAlignment,
    ) {
        // While loading, an animation tinted with the content colour replaces the icon at the same
        // size, so the button keeps its dimensions.
        if (uiState.isLoading) {
            TintedLottieAnimation(contentColor, iconSize)
        } else {
            Image(
                painterResource(uiState.icon),
                "",
                Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
    }
}
