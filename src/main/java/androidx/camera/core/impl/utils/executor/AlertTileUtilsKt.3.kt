package androidx.camera.core.impl.utils.executor

import message.DsAlertUiState
import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import badgeui.BadgeData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.common.reflect.e_2
import com.norrivia.ds.component.alert.DsAlertType
import com.norrivia.ds.component.badge.DsBadgeBackground
import com.norrivia.ds.component.badge.DsBadgeShape
import com.norrivia.ds.component.badge.DsBadgeSize
import com.norrivia.ds.component.badge.DsBadgeStyle
import com.norrivia.ds.component.badge.DsBadgeVariant
import app.ui3.UiHelpers
import dstheme.LocalDsColors
import ie.imobile.extremepush.location.GeoLocationService
import app.push.notify.Logger2
import schema.KSchema
import schema.kind.ScalarKind
import schema.kind.ScalarKindVariant
import testtag.withTestTag

var pendingIntent: PendingIntent? = null

@Composable
fun TitledSection(
    title: String,
    tag: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween puts the heading at the start and the content at the end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderHeading(title, Modifier.withTestTag(tag))
        content()
    }
}

fun hasLocationPermission(context: Context): Boolean {
    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    // When e_2.F returns false, no permission is checked and the result is always false.
    if (!e_2.F(context)) {
        Logger2.d("g", "Location functionality not enabled in PushConnector")
        return false
    }
    // A NoSuchMethodError from the permission checks leads to the fallback that registers for
    // location updates instead.
    return try {
        // Both coarse and fine location must be granted; 0 is PackageManager.PERMISSION_GRANTED.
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
            locationRequest.l(1L)
            val intent = Intent(context, GeoLocationService::class.java)
            intent.action = "location_permission_check"
            // The PendingIntent is kept in the top-level pendingIntent, so it stays reachable
            // after this call returns.
            pendingIntent = PendingIntent.getService(context, 0, intent, 167772160)
            // If registering for updates throws, permission counts as missing; if it returns
            // normally, it counts as granted.
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, pendingIntent!!)
            true
        } catch (e4: Exception) {
            Logger2.d("g", "Android >= 23: Support-v4 < 23 and location permissions manually revoked by user")
            false
        }
    }
}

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
    // Tags wrap onto new rows with 8dp gaps both between tags and between rows.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // All tags share one test tag, so tests find them as a group, not one by one.
        tags.forEach { tag ->
            GameTag(
                text = tag,
                modifier = Modifier.withTestTag("game_details_tag")
            )
        }
    }
}

/**
 * A null Uri, a non-content scheme or another authority gives false.
 */
fun Uri?.isMediaUri(): Boolean =
    this != null && ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority

@Composable
fun AlertBanner(
    uiState: DsAlertUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // One shape is shared by background and border so the outline follows the fill; 5 is a
    // percentage of the size.
    val shape = RoundedCornerShape(5)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = when (uiState.type) {
                    DsAlertType.INFO -> LocalDsColors.current.infoBackground
                    DsAlertType.WARNING -> LocalDsColors.current.warningBackground
                    DsAlertType.SUCCESS -> LocalDsColors.current.successBackground
                    DsAlertType.ERROR -> LocalDsColors.current.errorBackground
                },
                shape = shape
            )
            .border(
                width = 1.dp,
                color = when (uiState.type) {
                    DsAlertType.INFO -> LocalDsColors.current.infoBorder
                    DsAlertType.WARNING -> LocalDsColors.current.warningBorder
                    DsAlertType.SUCCESS -> LocalDsColors.current.successBorder
                    DsAlertType.ERROR -> LocalDsColors.current.errorBorder
                },
                shape = shape
            )
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        AlertContent(uiState)
    }
}

/**
 * Only scalar kinds other than BYTE_STRING pass; every non-scalar kind returns false.
 */
fun KSchema<*>.isNotExcludedKind(): Boolean = when (kind) {
    is ScalarKind -> kind != ScalarKindVariant.BYTE_STRING
    else -> false
}
