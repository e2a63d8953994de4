/*
 * Reusable composable slot lambdas for header previews: empty slots, one or two HeaderIcon calls,
 * and a label passed through J_2.b. Each "Alt" value has the same body as its counterpart.
 */
package app.designsystem.header

import androidx.compose.runtime.Composable
import com.launchdarkly.sdk.android.J_2
import icon.HeaderIcon

// Slot contents handed to DsGlobalHeader in the previews.
internal object DsGlobalHeaderPreviewSlots {
    val emptySlot: @Composable DsGlobalHeaderScope.() -> Unit = {}

    /**
     * Icons-scope slot where repeat(2) emits two HeaderIcon calls with the same argument.
     */
    val twoIconsSlot: @Composable DsGlobalHeaderIconsScope.() -> Unit = {
        repeat(2) {
            HeaderIcon(2131231292)
        }
    }

    val emptySlotAlt: @Composable DsGlobalHeaderScope.() -> Unit = {}

    val emptyIconsSlot: @Composable DsGlobalHeaderIconsScope.() -> Unit = {}

    val iconSlot: @Composable DsGlobalHeaderScope.() -> Unit = {
        HeaderIcon(2131231292)
    }

    /**
     * Hands the DsGlobalHeaderScope receiver and a GlobalHeaderLabel built from a fixed string to
     * J_2.b.
     */
    val labelSlot: @Composable DsGlobalHeaderScope.() -> Unit = {
        J_2.b(this, GlobalHeaderLabel("Some label"))
    }

    val twoIconsSlotAlt: @Composable DsGlobalHeaderIconsScope.() -> Unit = {
        repeat(2) {
            HeaderIcon(2131231292)
        }
    }

    val iconSlotAlt: @Composable DsGlobalHeaderScope.() -> Unit = {
        HeaderIcon(2131231292)
    }

    val labelSlotAlt: @Composable DsGlobalHeaderScope.() -> Unit = {
        J_2.b(this, GlobalHeaderLabel("Some label"))
    }
}
