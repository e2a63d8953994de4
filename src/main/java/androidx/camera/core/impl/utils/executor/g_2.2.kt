@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.core.impl.utils.executor

import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.E
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import annotations.EnumValue
import gamedetails.GameDetails
import livegames.LiveGameDetails
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography

@Composable
public fun f(
    title: String,
    subtitle: String,
    enabled: Boolean,
    visible: Boolean,
    selected: Boolean,
    pressed: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected row that is disabled shows no check mark.
        AnimatedVisibility(visible = selected && enabled) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
        }
        // The close button, and so onClick, can only be reached while pressed is true.
        AnimatedVisibility(visible = pressed) {
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Column {
            // Disabled rows show their title half transparent
            O(
                title,
                Modifier.fillMaxWidth().padding(bottom = 2.dp).alpha(if (enabled) 1f else 0.5f),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Weight 1 gives the content all the width the label does not use, so the label
                // keeps its natural size at the end.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    content()
                }
                // An empty subtitle shows no label
                subtitle.takeIf { it.isNotEmpty() }?.let { label ->
                    g(label, enabled, visible, Modifier.padding(start = 4.dp))
                }
            }
        }
    }
}

/**
 * Returns the value of the [EnumValue] annotation on this enum constant, or an empty string.
 */
public fun Enum<*>.f0(): String =
    try {
        // getField also finds public fields declared in superclasses, so a constant with its own
        // body still resolves. A constant without the annotation gives an empty string, the same
        // as a missing field.
        javaClass
            .getField(name)
            .getAnnotation(EnumValue::class.java)
            ?.value ?: ""
    } catch (_: NoSuchFieldException) {
        ""
    }

@Composable
public fun g(text: String, enabled: Boolean, selected: Boolean, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = E(enabled, selected),
    )
}

public fun g0(node: G0.t_2) {
    androidx.compose.ui.node.g_2.w(node, A0.E_2(8, node))
    // Only ActiveParent and Inactive are moved to Active. Any other state, including Active
    // itself, is left as it is. The state is read after the call above has run.
    when (node.H0()) {
        FocusStateImpl.ActiveParent, FocusStateImpl.Inactive -> node.K0(FocusStateImpl.Active)
        else -> {}
    }
}

@Composable
public fun h(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = LocalAppTypography.current.styles.body,
        color = LocalAppColors.current.bodyText,
    )
}

@Composable
public fun i(info: GameDetails, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing),
    ) {
        // Tags
        m(
            info.tags,
            Modifier.testTag("game_details_tags_container"),
        )
        // Title
        s(info.name)

        // Stats
        (info as? LiveGameDetails)?.stats?.let { stats ->
            F(stats)
        }

        // The detail rows are grouped with the tighter item spacing, while whole sections use
        // section spacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
        ) {
            // Info
            (info as? LiveGameDetails)?.detailsInfo?.let { information ->
                E(information)
            }

            // Min Stake
            info.minStake?.let { minStake ->
                k(
                    info.minStakeTitle,
                    "game_details_min_stake_label",
                    { Text(minStake) },
                )
            }

            // Volatility
            info.volatility?.let { volatility ->
                k(
                    volatility.title,
                    "game_details_volatility_label",
                    { Text(volatility.value) },
                )
            }
        }
    }
}

@Composable
public fun j(text: String, modifier: Modifier = Modifier) {
    // Long titles stay on one line and end in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        style = LocalAppTypography.current.styles.title,
        color = LocalAppColors.current.headingText,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Checks if the given [Bitmap.Config] is [Bitmap.Config.HARDWARE].
 * Always false below Android Oreo (API 26).
 */
public fun Bitmap.Config?.j0(): Boolean {
    // The API level check must come first: HARDWARE exists only from API 26, and the short-circuit
    // keeps older devices from touching it. A null config also gives false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE
}
