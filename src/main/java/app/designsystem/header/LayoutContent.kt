/*
 * Draws either the global header's three-slot row or one selectable tab, storing both variants in
 * untyped fields. Each public constructor fixes kind and what every field holds, and Content()
 * casts the fields back by kind. The header branch places the start, middle and end composables as
 * children of a custom Layout. The tab branch wraps TabContent in a selectable Column.
 */
package app.designsystem.header

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import app.modifier.headerContainer
import app.tabs.TabContent
import app.testing.withTestTag
import app.ui.tabs.DsTabUiState

// kind 0 lays out the header's start, middle and end slots; kind 1 draws a single tab
class LayoutContent private constructor(
    val kind: Int,
    val selected: Boolean,
    val start: Any,
    val middle: Any,
    val end: Any,
    val callback: Any
) {
    /**
     * Tab variant: the modifier goes into start, the tab state into middle, the interaction source
     * into end and the click callback into callback. The kind 1 branch of Content() casts them
     * back in that mapping.
     */
    constructor(
        modifier: Modifier,
        tab: DsTabUiState,
        interactionSource: MutableInteractionSource,
        onTabClick: (DsTabUiState) -> Unit,
        selected: Boolean
    ) : this(1, selected, modifier, tab, interactionSource, onTabClick)

    /**
     * Header variant: the scope is kept in callback so that the start and middle slots can be
     * invoked with it.
     */
    constructor(
        selected: Boolean,
        start: @Composable (DsGlobalHeaderScope) -> Unit,
        scope: DsGlobalHeaderScope,
        middle: @Composable (DsGlobalHeaderScope) -> Unit,
        end: @Composable (GlobalHeaderBrowserConfig) -> Unit
    ) : this(0, selected, start, middle, end, scope)

    @Composable
    fun Content() {
        if (kind == 0) {
            // The measure policy is rebuilt only when selected changes, so other recompositions
            // reuse the same instance.
            val measurePolicy = remember(selected) { ThreeSlotMeasurePolicy(selected) }
            // Only the header constructor sets kind 0, and it always stores a DsGlobalHeaderScope
            // in callback.
            val scope = callback as DsGlobalHeaderScope
            Layout(
                content = {
                    Box(
                        modifier = Modifier.wrapContentSize().layoutId("start")
                    ) {
                        slot<@Composable (DsGlobalHeaderScope) -> Unit>(start)(scope)
                    }
                    Box(
                        modifier = Modifier.wrapContentSize().layoutId("middle")
                    ) {
                        slot<@Composable (DsGlobalHeaderScope) -> Unit>(middle)(scope)
                    }
                    Box(
                        modifier = Modifier.wrapContentSize().layoutId("end")
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // The end slot's config is created once and kept across recompositions
                            // of this Row.
                            val endScope = remember { GlobalHeaderBrowserConfig() }
                            slot<@Composable (GlobalHeaderBrowserConfig) -> Unit>(end)(endScope)
                        }
                    }
                },
                modifier = Modifier.headerContainer().height(IntrinsicSize.Max),
                measurePolicy = measurePolicy
            )
        } else {
            val tabState = middle as DsTabUiState
            val onTabClick = callback as (DsTabUiState) -> Unit
            // Keyed on both the callback and the tab state, the click lambda stays the same
            // instance until either changes.
            val onClick = remember(onTabClick, tabState) { { onTabClick(tabState) } }
            // Padding is applied before selectable, so the 16 dp by 8 dp margin lies outside the
            // clickable area. With indication null, presses show no built-in indication, but the
            // caller's interaction source still receives them. Clicks are ignored while isEnabled
            // is false.
            Column(
                modifier = (start as Modifier)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .selectable(
                        selected = tabState.isSelected,
                        interactionSource = end as MutableInteractionSource,
                        indication = null,
                        enabled = tabState.isEnabled,
                        onClick = onClick
                    )
                    .fillMaxWidth()
                    .withTestTag(if (tabState.isSelected) "tab_selected" else "tab_unselected"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // TabContent gets the separately passed selected flag, while the selectable state
                // and test tag follow tabState.isSelected.
                TabContent(tabState, selected)
            }
        }
    }
}

/**
 * A composable lambda reports arity 2 to Kotlin's checked function-type cast, so the slots held
 * as Any are cast without that check.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> slot(value: Any): T = value as T
