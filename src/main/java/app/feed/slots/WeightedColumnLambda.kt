/*
 * Draws three stacked layers in one Box: the list from itemsState, then an overlay, then a
 * payload, with layerModifier given 1, 2 and 3. Because Box draws its children in order, the
 * payload sits above the overlay and the overlay above the list. Each layer reads its State inside
 * its own Box.
 */
package app.feed.slots

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.base.OverlayState
import app.base.PayloadState
import app.content.SlotContent
import app.ui.layerModifier

@Composable
fun WeightedColumnLambda(
    modifier: Modifier,
    listContent: @Composable (List<Any?>) -> Unit,
    itemsState: State<List<Any?>>,
    overlayState: State<OverlayState?>,
    overlayContent: @Composable BoxScope.(SlotContent) -> Unit,
    payloadContent: @Composable BoxScope.(Any?) -> Unit,
    payloadState: State<PayloadState?>
) {
    Box(modifier = androidx.compose.foundation.layout.d_2.a.r(modifier)) {
        Box(modifier = layerModifier(1.0f)) {
            listContent(itemsState.value)
        }
        Box(modifier = layerModifier(2.0f)) {
            // A visible overlay with null content draws nothing.
            if (overlayState.value?.isVisible == true) {
                overlayState.value?.content?.let {
                    overlayContent(it)
                }
            }
        }
        Box(modifier = layerModifier(3.0f)) {
            // A null payload is still passed to payloadContent while the payload is visible.
            if (payloadState.value?.isVisible == true) {
                payloadContent(payloadState.value?.payload)
            }
        }
    }
}
