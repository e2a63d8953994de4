/*
 * Composes one page of the jackpot-details pager, choosing the widget from the runtime type of the
 * page at the given index. Prize pages are laid out as a vertically scrolling, padded column node
 * built by hand. That node receives two cached callbacks: a plain item click, and a
 * FilterTabCallback that scrolls the pager before reporting a tab click. Games pages get the raw
 * section click function, and rules pages show a web view. Every start call on the composer is
 * matched by an end call in reverse order.
 */
package app.callbacks

import app.dispatch.DetailsState
import app.dispatch.GamesTab
import app.dispatch.PrizesTab
import app.dispatch.RulesTab
import app.ui.games.GamesTabContent
import app.ui.prizes.PrizesTabContent
import app.ui.rules.RulesWebView
import app.ui.theme.LocalDimensions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Sections-tab pager content: dispatches on [PrizesTab], [GamesTab],
 * or [RulesTab] for the composed page and renders the matching widget.
 */
class SectionPageContent(
    private val sectionState: DetailsState.Sections,
    private val pagerState: PagerState,
    private val onSectionClick: (Any?) -> Unit,
    private val scope: CoroutineScope,
) : (PagerScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(slot: PagerScope, pageIndex: Int, composer: Composer, flags: Int) {
        // sectionState.pages must hold an entry at pageIndex, or this lookup throws.
        val page = sectionState.pages[pageIndex]
        // If a page is none of the three types, no branch runs and the page composes nothing.
        when (page) {
            is PrizesTab -> {
                // Each branch sits in its own replace group with a distinct key, so when the page
                // type at an index changes, the old slots are replaced rather than reused.
                composer.startReplaceGroup(486238404)
                // Scrolling starts at offset 0, and the state is remembered, so the position
                // survives recomposition of this page.
                val scrollState = rememberScrollState(0, composer, 0, 1)
                val columnModifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(vertical = composer.consume(LocalDimensions).sectionSpacing)
                // Vertically scrolling column layout node
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(columnModifier)
                // invalidApplier throws, which stops the composition if the current applier is not
                // an Applier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a new layout node is created. On recomposition, the existing
                // node is reused and only the updaters below change it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written to the node only on insert, or when it differs from the
                // remembered one. Otherwise the node keeps its earlier value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                // This applies columnModifier, with its scroll and vertical padding, to the node
                // before the children are composed.
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val content = page.content
                val title = content.title
                composer.startReplaceGroup(1046111267)
                val itemClickChanged = composer.changed(onSectionClick)
                var itemCallback = composer.rememberedValue()
                // Like the other cached callbacks, this ItemActionCallback is rebuilt only on the
                // first composition or when onSectionClick changes.
                if (itemClickChanged || itemCallback === Composer.Empty) {
                    itemCallback = ItemActionCallback(0, onSectionClick)
                    composer.updateRememberedValue(itemCallback)
                }
                val onItemClick = itemCallback as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1046129623)
                // The non-short-circuit or makes all three changed checks run on every pass. That
                // keeps the values the composer records for each check in step, whatever the
                // earlier results are.
                val tabClickChanged = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(onSectionClick)
                var tabCallback = composer.rememberedValue()
                if (tabClickChanged || tabCallback === Composer.Empty) {
                    // Mode 0 makes FilterTabCallback treat scope as the CoroutineScope,
                    // onSectionClick as the click function and pagerState as the pager, so a GAMES
                    // tab click scrolls this same pager.
                    tabCallback = FilterTabCallback(scope, onSectionClick, pagerState, 0)
                    composer.updateRememberedValue(tabCallback)
                }
                val onTabClick = tabCallback as (Any?, Any?, Any?) -> Any
                composer.endReplaceGroup()
                val itemModifier = Modifier.padding(horizontal = 12.dp)
                PrizesTabContent(title, content.subtitle, content, onItemClick, onTabClick, itemModifier, composer, 196608, 0)
                // The closing calls run in reverse order: the content group, then the node, then
                // the two layout groups, then the branch group. Changing this order would leave
                // the composer's groups mismatched.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceGroup()
            }
            is GamesTab -> {
                composer.startReplaceGroup(488386022)
                // Games pages receive onSectionClick directly, with no pager scrolling or event
                // wrapping done here.
                GamesTabContent(page, onSectionClick, null, composer, 0, 4)
                composer.endReplaceGroup()
            }
            is RulesTab -> {
                composer.startReplaceGroup(488623606)
                // Rules pages pass only the page to RulesWebView, and no click callbacks are
                // wired.
                RulesWebView(page, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
