/*
 * Dispatches one three-argument call to one of twelve composable bodies chosen by variant, each
 * reading its data from captured. Most bodies fill a GlobalHeaderScope with either a title label
 * or an optional logo taken from an app bar state. Variant 3 lays out a column holding a filters
 * picker header and a scaffold, and variant 7 forwards to a captured composable function. Every
 * other variant number lays out a box that shows a loader, an empty view or a failure view for a
 * ScreenState. p2 is always the Composer and p3 the changed flags as a Number, and each body must
 * close its groups and nodes in the reverse order it opened them.
 */
package app.callbacks

import androidx.compose.material.D0_2
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.node.j_2
import androidx.compose.ui.node.o_2

import androidx.compose.animation.AnimatedVisibilityScope
import browser.LottoBrowserAppBarUiState
import app.casino.uistate.CasinoAppBarUiState
import colors.AppColors
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.compose.screens.NorriviaScaffoldFillMode
import composable.ComposableLambda
import composable.ComposableLambdas
import app.dice.DiceAppBarUiState
import filters.picker.FiltersPickerHeaderState
import filters.FiltersPickerState
import functions.TriFunction
import app.designsystem.header.GlobalHeaderLabelUiState
import header.GlobalHeaderScope
import headerlogo.HeaderLogos
import helpers.LayoutHelpers
import app.home.events.HomeAppBarUiState
import app.dispatch.JackpotDetailsAppBarUiState
import app.contract.PrisatiaHubAppBarUiState
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import quavera.QuaveRaAppBarUiState
import modifiers.TestTags
import pickercontent.PickerContentLambda
import androidx.compose.runtime.Applier
import runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import screenstate.Empty
import screenstate.Failure
import screenstate.Loading
import screenstate.ScreenState
import showall.ShowAllAppBarUiState
import theme.ColorLocals
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import app.navigation4.UiState

/**
 * Composable content lambdas sharing one class; [variant] selects the body and
 * [captured] holds the value that body works on.
 */
class ComposeContent(@JvmField val variant: Int, @JvmField val captured: Any?) : TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any variant outside 0 to 10, negative values included, falls to the ScreenState box, and
        // every path returns Unit.
        when (variant) {
            0 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // A captured value of the wrong type for the variant fails here with
                // ClassCastException before anything is composed.
                val title = (captured as JackpotDetailsAppBarUiState).title
                // changedFlags and 0xe keeps only bits 1 to 3, the change state Compose records
                // for the first argument, so the scope's stability is passed on while other bits
                // are dropped; the label is tagged top_bar_title so tests can find it.
                J_2.b(scope, GlobalHeaderLabelUiState(title), TestTags.testTag(EmptyModifier.INSTANCE, "top_bar_title"), null, null, composer, changedFlags and 0xe, 12)
            }
            1 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val title = (captured as PrisatiaHubAppBarUiState).title
                // Same label as variant 0 but without the test tag, so the modifier slot is null.
                J_2.b(scope, GlobalHeaderLabelUiState(title), null, null, null, composer, changedFlags and 0xe, 14)
            }
            2 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val logoIconResId = (captured as QuaveRaAppBarUiState).logoIconResId
                // With no logo resource nothing is emitted into the header; variants 4, 5, 6 and 9
                // repeat this check for their own app bar states.
                if (logoIconResId != null) {
                    HeaderLogos.logo(scope, logoIconResId.toInt(), null, composer, changedFlags and 0xe, 2)
                }
            }
            3 -> {
                val uiState = p1 as List<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Opens the groups of an inline column layout; LayoutHelpers.endLayout closes them
                // at the end of this branch, so an early exit between the two would leave the
                // composer unbalanced.
                composer.startReplaceableGroup(-483455358)
                val modifier = EmptyModifier.INSTANCE
                val measurePolicy: H_2 = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compositeKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                val factory: o_2 = j_2.b
                val materializer: ComposableLambda = androidx.compose.ui.layout.r_2.l(modifier)
                // Nodes are emitted only when the applier is an Applier; otherwise invalidApplier
                // runs and the branch ends by throwing.
                if (composer.applier !is Applier<*>) {
                    Composables.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // While inserting, a new layout node is built from factory; on recomposition the
                // existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.update(measurePolicy, j_2.e, composer)
                Composables.update(localMap, j_2.d, composer)
                val keyHashSetter: i_2 = j_2.f
                // The composite key hash is written on first insertion or when it differs from the
                // remembered value, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    LayoutHelpers.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                LayoutHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceGroup(1445802955)
                // Look up the header state by its exact class name
                var found: Any? = null
                // The loop stops at the first match, so with duplicates only the earliest header
                // state is shown; every element is cast to UiState, and a non-UiState element
                // throws.
                for (item in uiState) {
                    // Comparing class names is an exact-type test, so a subclass of
                    // FiltersPickerHeaderState would not match.
                    if ((item as UiState).javaClass.name == FiltersPickerHeaderState::class.java.name) {
                        found = item
                        break
                    }
                }
                val headerState = found as? FiltersPickerHeaderState
                // With no header state in the list, the title is skipped but the scaffold below
                // still renders.
                if (headerState != null) {
                    androidx.camera.core.c_2.c(headerState.headerUiState.title, composer, 0)
                }
                // Closes the replace group opened just before the search, whether or not a title
                // was shown, so the scaffold is emitted outside it.
                composer.end(false)
                val mode = NorriviaScaffoldFillMode.WRAP_CONTENT
                val config = ScaffoldConfig(mode, 7)
                val state = captured as FiltersPickerState
                // The picker body is a remembered lambda built over the same FiltersPickerState,
                // so the scaffold and its content read one state object.
                ScaffoldScreen.show(state, null, null, null, config, null, ComposableLambdas.remember(199847556, PickerContentLambda(0, state), composer), composer, 1572864,
                        46)
                // Closes the column node together with the groups opened for it at the start of
                // this branch.
                LayoutHelpers.endLayout(composer, false, true, false, false)
            }
            4 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val logoIconResId = (captured as DiceAppBarUiState).logoIconResId
                if (logoIconResId != null) {
                    HeaderLogos.logo(scope, logoIconResId.toInt(), null, composer, changedFlags and 0xe, 2)
                }
            }
            5 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val logoIconResId = (captured as CasinoAppBarUiState).logoIconResId
                if (logoIconResId != null) {
                    HeaderLogos.logo(scope, logoIconResId.toInt(), null, composer, changedFlags and 0xe, 2)
                }
            }
            6 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val logoIconResId = (captured as LottoBrowserAppBarUiState).logoIconResId
                if (logoIconResId != null) {
                    HeaderLogos.logo(scope, logoIconResId.toInt(), null, composer, changedFlags and 0xe, 2)
                }
            }
            7 -> {
                // Only the type of p1 is checked; the captured two-argument function receives the
                // composer and 0 as its changed flags, so it gets no skip hints from this caller.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
            8 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Here captured is the title string itself rather than an app bar state.
                val title = captured as String
                J_2.b(scope, GlobalHeaderLabelUiState(title), null, null, null, composer, changedFlags and 0xe, 14)
            }
            9 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val logoIconResId = (captured as HomeAppBarUiState).logoIconResId
                if (logoIconResId != null) {
                    HeaderLogos.logo(scope, logoIconResId.toInt(), null, composer, changedFlags and 0xe, 2)
                }
            }
            10 -> {
                val scope = p1 as GlobalHeaderScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val title = (captured as ShowAllAppBarUiState).title
                J_2.b(scope, GlobalHeaderLabelUiState(title), null, null, null, composer, changedFlags and 0xe, 14)
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, the padding's change state is unknown, so the
                // composer is asked: 4 when changed, 2 when equal. For example, changedFlags 16
                // with equal padding gives 16 or 2 = 18.
                val dirty = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(padding)) 4 else 2) else changedFlags
                // Skips only when dirty and 0x13 equals 18, meaning bits 1 and 4 are set and bit 0
                // is clear, and the composer allows skipping. With changedFlags 0 and equal
                // padding, dirty is 2 and 2 and 0x13 is 2, so the box is recomposed.
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment: Alignment = Alignments.Center
                    // The box modifier combines androidx.compose.foundation.layout.d_2.c with the
                    // padding from p1, so the state view sits inside that padding.
                    val modifier: Modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.c,
                            padding)
                    // Follows the same inline layout sequence as variant 3, here for a box whose
                    // measure policy centers its children.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy: H_2 = BoxLayout.measurePolicy(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compositeKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val factory: o_2 = j_2.b
                    val materializer: ComposableLambda = androidx.compose.ui.layout.r_2.l(modifier)
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.update(measurePolicy, j_2.e, composer)
                    Composables.update(localMap, j_2.d, composer)
                    val keyHashSetter: i_2 = j_2.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutHelpers.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    // Each state opens its own replace group with a distinct key, so switching
                    // between loading, empty and failure replaces the child instead of reusing it.
                    val screenState = captured as ScreenState
                    if (screenState is Loading) {
                        composer.startReplaceGroup(1535142187)
                        // The loader color is read from LocalAppColors in the current composition,
                        // so it follows whatever colors are provided above this box.
                        D0_2.b(null, (composer.consume(ColorLocals.LocalAppColors) as AppColors).loaderColor(), 0.0f, 0L, 0, composer, 0, 29)
                        composer.end(false)
                    } else if (screenState is Empty) {
                        composer.startReplaceGroup(1535147757)
                        com.bumptech.glide.c_2.l(screenState, null, composer, 0, 2)
                        composer.end(false)
                    } else {
                        // Any ScreenState that is neither Loading, Empty nor Failure throws
                        // through LayoutHelpers.unexpectedBranch.
                        if (screenState !is Failure) {
                            throw LayoutHelpers.unexpectedBranch(1535140228, composer, false)
                        }
                        composer.startReplaceGroup(1535150347)
                        com.bumptech.glide.c_2.i(screenState, null, composer, 0, 2)
                        composer.end(false)
                    }
                    // Closes the box node and its groups for every state branch, each of which has
                    // already ended its own group.
                    LayoutHelpers.endLayout(composer, false, true, false, false)
                }
            }
        }
        return Unit
    }
}
