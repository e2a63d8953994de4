@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.core.impl.utils.executor

import alert.AlertState
import alert.AnnotatedAlertText
import alert.PlainAlertText
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.norrivia.ds.component.alert.DsAlertType
import gamedetails.GameDetailsPrimary
import gamedetails.viewmodel.ScreenContentState
import graphics.VectorImage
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
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography

@JvmField
var pendingIntent: PendingIntent? = null

@JvmField
var vectorImage: VectorImage? = null

// Packs the field number (low 32 bits), the packed flag (bit 32) and the integer type signature into one Long.
fun SerialDescriptor.getProtoTag(
    idx: Int
): Long {
    var fieldNumber = idx + 1
    var integerType: ProtoIntegerType = ProtoIntegerType.DEFAULT
    var packed = false
    // If an element has several annotations of one kind, the last one wins here. getProtoNumber
    // returns on the first ProtoNumber instead.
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
    val packedFlag = if (packed) 1L shl 32 else 0L
    // With no annotations, idx 2 gives field number 3, and ProtoPacked adds 1L shl 32 (4294967296)
    // above it. Setting the packed flag at bit 32 keeps it clear of the field number in the low 32
    // bits. The getProtoIntegerType mask also clears bit 32, so the flag never changes which
    // integer type is decoded.
    return (integerType.signature or packedFlag) or fieldNumber.toLong()
}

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

    // Without ProtoNumber, the result is zero-based when serializedName is set and one-based
    // otherwise.
    return if (serializedName) idx else idx + 1
}

fun getProtoIntegerType(fieldNumberAndType: Long): ProtoIntegerType {
    // Drops the field number and the packed flag, leaving only the integer type signature bits.
    return when (fieldNumberAndType and 0x7ffffffe00000000L) {
        ProtoIntegerType.DEFAULT.signature ->
            ProtoIntegerType.DEFAULT

        ProtoIntegerType.SIGNED.signature ->
            ProtoIntegerType.SIGNED

        else ->
            ProtoIntegerType.FIXED
    }
}

fun Bitmap.safeAllocationByteCount(): Int {
    // This check runs before the try, so a recycled bitmap always throws IllegalStateException
    // instead of returning an estimate.
    check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        // Estimates the size from the pixel count and the bytes per pixel of the config.
        width * height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // The SDK check keeps RGBA_F16 from being touched on API levels below 26.
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

fun KType.getJvmErasureOfType(): KClass<*> {
    return when (val classifier = classifier) {
        null -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        else -> classifier.getJvmErasure()
    }
}

fun KClassifier.getJvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> ->
            this

        is KTypeParameter -> {
            val bounds = upperBounds
            // Prefers the first bound that is a real class, neither an interface nor an annotation.
            val bound = bounds.firstOrNull { upperBound ->
                val descriptor =
                    (upperBound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null &&
                    descriptor.kind != ClassKind.INTERFACE &&
                    descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            // This recurses through getJvmErasureOfType, so a bound that is itself a type
            // parameter is resolved in turn.
            bound?.getJvmErasureOfType() ?: Any::class
        }

        else ->
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

@Composable
fun SurfacePreview() {
    PreviewSurface(content = previewContent)
}

@Composable
fun AlertBanner(
    state: AlertState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val type = state.type
        AlertIcon(type)
        AlertMessage(state.text, type)
    }
}

@Composable
fun AlertIcon(type: DsAlertType) {
    // These when blocks are exhaustive over DsAlertType, so a new type must be added to the icon,
    // tint and text colour mappings.
    val iconRes = when (type) {
        DsAlertType.SUCCESS -> 2131232275
        DsAlertType.WARNING -> 2131232286
        DsAlertType.DANGER -> 2131232326
        DsAlertType.INFO -> 2131232300
    }
    val painter = d_2.c0(iconRes)
    val tint = when (type) {
        DsAlertType.SUCCESS -> LocalAppColors.current.alertSuccessIcon
        DsAlertType.WARNING -> LocalAppColors.current.alertWarningIcon
        DsAlertType.DANGER -> LocalAppColors.current.alertDangerIcon
        DsAlertType.INFO -> LocalAppColors.current.alertInfoIcon
    }
    painterImage(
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
    val color = when (type) {
        DsAlertType.SUCCESS -> LocalAppColors.current.alertSuccessText
        DsAlertType.WARNING -> LocalAppColors.current.alertWarningText
        DsAlertType.DANGER -> LocalAppColors.current.alertDangerText
        DsAlertType.INFO -> LocalAppColors.current.alertInfoText
    }
    val style = LocalAppTypography.current.styles.alertBody
    // Each branch is smart-cast, so text.text resolves against that subtype's own property.
    when (text) {
        is PlainAlertText ->
            Text(text = text.text, color = color, style = style)

        is AnnotatedAlertText ->
            Text(text = text.text, color = color, style = style)
    }
}

@Composable
fun GameTile(
    item: ScreenContentState,
    onClick: (GameDetailsPrimary?) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.testTag("game_tile"),
        contentAlignment = Alignment.BottomStart,
    ) {
        val game = item.game
        // The tile is drawn first, so the Column below sits on top of it, anchored to the bottom
        // start by the Box.
        gameTile(
            game.getImage(),
            game.getHeight(),
            2131232041,
            modifier,
            onClick,
        )

        Column {
            // The details are capped at 90dp so the buttons stay within the tile.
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
