/*
 * Lays out a header above a Surface in a Column. The Surface fills the height left by the header
 * and hosts WeightedColumnLambda's list, overlay and payload layers. The header receives the same
 * itemsState value as the list layer, so both render one list.
 */
package app.feed.slots

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.base.OverlayState
import app.base.PayloadState
import app.content.SlotContent
import app.ui.layerModifier

@Composable
fun WeightedRowLambda(
    headerContent: @Composable (List<Any?>, Modifier) -> Unit,
    fill: Boolean,
    color: Color,
    itemsState: State<List<Any?>>,
    contentModifier: Modifier,
    listContent: @Composable (List<Any?>) -> Unit,
    overlayState: State<OverlayState?>,
    overlayContent: @Composable BoxScope.(SlotContent) -> Unit,
    payloadContent: @Composable BoxScope.(Any?) -> Unit,
    payloadState: State<PayloadState?>
) {
    Column {
        headerContent(itemsState.value, layerModifier(1.0f))
        // weight(1f, fill) gives the Surface all remaining height when fill is true; when fill is
        // false it may measure smaller but never larger.
        Surface(
            modifier = Modifier.weight(1.0f, fill),
            color = color
        ) {
            // contentModifier is applied inside the Surface to the layered Box, while the
            // Surface's own size comes only from the weight.
            WeightedColumnLambda(
                contentModifier,
                listContent,
                itemsState,
                overlayState,
                overlayContent,
                payloadContent,
                payloadState
            )
        }
    }
}
