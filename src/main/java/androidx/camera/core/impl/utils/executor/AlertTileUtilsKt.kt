package androidx.camera.core.impl.utils.executor

import android.support.v4.media.session.clearFocus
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
import com.bumptech.glide.SharedUtils
import com.launchdarkly.logging.LDLogLevel
import kotlin.math.ceil
import app.napoleon.license.LicenseAgreementUiState
import licenses.LicenseViewModel
import logging.LdLogger
import org.koin.androidx.compose.koinViewModel
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography
import ui.UiHelpers
import app.casino.gamemodel.VolatilityUiState

@Composable
internal fun LicenseScreen(viewModel: LicenseViewModel = koinViewModel()) {
    UiHelpers.renderScaffoldWithBody(uiState = viewModel.stateFlow) { contentState ->
        PaddedSurface(contentState, { viewModel.navigateToNextLicense() }) {
            SpacedColumn()
        }
    }
}

@Composable
fun PaddedSurface(
    license: LicenseAgreementUiState,
    onViewLicensesClick: () -> Unit,
    onDeleteLicenseClick: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same medium spacing is used both for the gaps between items and for the padding on all
    // four sides.
    val verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium)
    val spacing = LocalAppDimens.current.spacingMedium
    LazyColumn(
        modifier = modifier.background(LocalAppColors.current.background, RectangleShape),
        contentPadding = PaddingValues(spacing, spacing, spacing, spacing),
        verticalArrangement = verticalArrangement
    ) {
        item { onDeleteLicenseClick() }
    }
}

@Composable
fun SpacedColumn(
    modifier: Modifier = Modifier
) {
    // Each divider is screenWidthDp / 2.7 wide. A 360dp screen gives about 133.3dp each, or
    // roughly 74% together, and the weighted Spacer fills the rest.
    val horizontalPadding = (LocalConfiguration.current.screenWidthDp / 2.7).toFloat()

    Row(modifier) {
        Divider(
            Modifier.height(24.dp).width(horizontalPadding.dp)
        )
        Spacer(Modifier.weight(1f))
        Divider(
            Modifier.height(24.dp).width(horizontalPadding.dp)
        )
    }
}

@Composable
internal fun TextSelectionHandle(
    handle: OffsetProvider,
    isLeft: Boolean,
    direction: ResolvedTextDirection,
    isStart: Boolean,
    modifier: Modifier
) {
    val isRtl = direction == ResolvedTextDirection.Rtl
    // On the left side (isLeft), the handle counts as left for an LTR end or an RTL start.
    // Otherwise it counts as left for an LTR start or an RTL end.
    val isLeftHandle =
        if (isLeft) (!isRtl && !isStart) || (isRtl && isStart)
        else (isRtl && !isStart) || (!isRtl && isStart)
    // A left handle is anchored by its top-right corner, so it sits to the left of the offset.
    val point =
        if (isLeftHandle) {
            HandleReferencePoint.TopRight
        } else {
            HandleReferencePoint.TopLeft
        }
    val viewConfiguration = LocalViewConfiguration.current
    showSelectionHandle(handle, point) {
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

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Always one line, end-aligned, and ellipsized when too long.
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

@Composable
fun VolatilityRating(
    volatility: VolatilityUiState,
    modifier: Modifier = Modifier
) {
    Row(modifier, horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp)) {
        // Five icons; the first `level` of them use the highlighted drawable and tint.
        for (index in 0 until 5) {
            val level = volatility.level
            // A level of 0 or below highlights no icon, and a level of 5 or more highlights all
            // five.
            val icon = painterResource(if (index < level) 2131232294 else 2131232293)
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

fun describeIndexError(index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> {
            SharedUtils.format("%s (%s) must not be negative", desc, index)
        }

        // require throws, so the empty string is never returned.
        size < 0 -> {
            require(false) { "negative size: $size" }
            ""
        }

        else -> {
            SharedUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

/**
 * Valid element indices are 0 until size. With size 3, index 3 fails here, although
 * checkPositionIndex accepts it.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message =
        when {
            index < 0 -> SharedUtils.format("%s (%s) must not be negative", "index", index)
            // Reached only when index is non-negative and size is negative. require throws
            // IllegalArgumentException here instead of IndexOutOfBoundsException.
            size < 0 -> {
                require(false) { "negative size: $size" }
                ""
            }

            else -> SharedUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
    throw IndexOutOfBoundsException(message)
}

// Client errors other than 400, 408 and 429 are not retried.
fun LdLogger.logErrorAndCheckRetry(
    url: String,
    method: String,
    statusCode: Int,
    msg: String
): Boolean {
    // For example, 404 gives up and returns false, while 400, 408, 429, 500 and 0 log a warning
    // and return true.
    if (
        (statusCode > 0 && statusCode in 400..499) &&
        statusCode != 400 &&
        statusCode != 408 &&
        statusCode != 429
    ) {
        channel.error(LDLogLevel.ERROR, "Error {} (giving up permanently): {}", method, url)
        return false
    } else {
        channel.warn(LDLogLevel.WARN, "Error {} ({}): {}", method, msg, url)
        return true
    }
}

/**
 * A position may equal size, which is the slot after the last element.
 */
fun checkPositionIndex(index: Int, size: Int) {
    val badIndex = index < 0 || index > size
    if (badIndex) {
        throw IndexOutOfBoundsException(describeIndexError(index, size, "index"))
    }
}

/**
 * Allows an empty range where start equals end. The branch order reports a bad start first, then a
 * bad end, and only then reversed bounds. For example, start 2, end 1 and size 5 gives the "must
 * not be less than" message.
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    val badRange = start < 0 || end < start || end > size
    if (badRange) {
        throw IndexOutOfBoundsException(
            when {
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
 * Returns whether this node ended up Inactive. A Captured node gives up focus only when
 * reduceHierarchy is true.
 */
internal fun FocusTargetNode.deactivateFocus(reduceHierarchy: Boolean, withAnimation: Boolean): Boolean {
    return when (focusState) {
        FocusStateImpl.Inactive -> {
            true
        }

        FocusStateImpl.Active -> {
            focusState = FocusStateImpl.Inactive
            if (withAnimation) clearFocus()
            true
        }

        FocusStateImpl.Captured -> {
            if (reduceHierarchy) {
                focusState = FocusStateImpl.Inactive
                if (withAnimation) clearFocus()
            }
            reduceHierarchy
        }

        FocusStateImpl.ActiveParent -> {
            val deactivated =
                SharedUtils.requireFocusedChild(this)?.deactivateFocus(reduceHierarchy, withAnimation) ?: true
            if (deactivated) {
                focusState = FocusStateImpl.Inactive
                if (withAnimation) clearFocus()
            }
            deactivated
        }
    }
}

/**
 * Reuses one shared Alpha8 bitmap, canvas and draw scope across calls and returns that shared
 * bitmap, so a caller must not keep it across a later call. The bitmap can be larger than
 * requested, because it only grows.
 */
fun CacheDrawScope.renderToImageBitmap(
    targetRadiusDp: Float,
): ImageBitmap {

    // Rounds up so the whole radius fits. For example, a radius of 10.2 gives 11, so the bitmap
    // needs 22 by 22.
    val startSize = ceil(targetRadiusDp).toInt()

    val sizePxLarge = startSize * 2
    var bitmap = SharedUtils.cachedPainter
    var canvas = SharedUtils.cachedCanvas
    var canvasDrawScope = SharedUtils.cachedDrawScope

    // Reallocates only when nothing is cached or the cached bitmap is too small in either
    // dimension. A missing canvas also forces a new bitmap, so the canvas always draws into the
    // cached bitmap.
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

    if (canvasDrawScope == null) {
        canvasDrawScope = CanvasDrawScope()
        SharedUtils.cachedDrawScope = canvasDrawScope
    }

    val b = bitmap
    val radius = targetRadiusDp

    // Uses the full bitmap size, not sizePxLarge, so the clear below wipes leftovers from earlier,
    // larger draws.
    val drawSize = Size(b.asAndroidBitmap().width.toFloat(), b.asAndroidBitmap().height.toFloat())

    canvasDrawScope.draw(this, layoutDirection, canvas, drawSize) {
        // The bitmap is shared, so clear what an earlier call drew into it.
        drawRect(
            color = Color.Black,
            size = size,
            blendMode = BlendMode.Clear
        )

        drawRect(
            color = Color(0xFF000000),
            topLeft = Offset.Zero,
            size = Size(radius, radius)
        )

        drawCircle(
            color = Color(0xFF000000),
            radius = radius,
            center = Offset(radius, radius)
        )
    }

    return b
}
