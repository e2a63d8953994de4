@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("g_2")
@file:JvmMultifileClass

package androidx.camera.core.impl.utils.executor

import actions.ClickAction
import actions.PointerInputBlock
import androidx.compose.material.C1_2
import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.layout.H_2
import buttonrestart.ButtonsRestart
import buttons.ButtonModel
import colors.Colors
import com.norrivia.ds.component.button.DsButtonBackgroundType
import com.norrivia.ds.component.button.DsButtonVariantType
import dsbutton.DsButtons
import focus.FocusTarget
import focus.RequestTarget
import groups.GroupHelpers
import inputfield.InputFieldContent
import inputfield.InputFieldUiState
import interaction.InteractionSourceFactory
import interactionstate.InteractionSource
import keyboard.KeyboardConfig
import lambdas.ContentLambda
import lambdas.ContentLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.HorizontalArrangement
import layout.RowLayout
import layout.SpacedArrangement
import layout.Weights
import nodes.NodeList
import recompose.InputFieldRestart
import recompose.TitleRestart
import runtime.Composables
import runtime.ComposerState
import runtime.EmptyMarker
import runtime.LocalKey
import runtime.LocalMap
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.RestartScope
import runtime.SlotMarkers
import screen.ContentState
import screen.LoadingState
import screen.ScreenState
import screenrestart.ScreenRestart
import shapes.CornerShapes
import shared.Common
import spacing.Spacings
import testing.TestTags
import textstyle.TextAlignment
import theme.ThemeLocals
import typography.Typography
import typography.TypographyLocals
import ui.Alignments
import ui.ChainNode
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.VerticalAlignment
import vector.NodeVector

/**
 * Resolves the exit step for focus moving away from this target. Active and Inactive give None,
 * and Captured gives Cancelled because a captured node refuses to move.
 */
fun FocusTarget.o0(direction: Int): CustomDestinationResult =
    when (currentState()) {
        Active, Inactive -> {
            CustomDestinationResult.None
        }

        Captured -> {
            CustomDestinationResult.Cancelled
        }

        ActiveParent -> {
            // ActiveParent requires a focused child, so a missing one is treated as a broken
            // invariant and throws.
            val focusedChild = com.bumptech.glide.c_2.G(this)
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            // The deepest focused child is asked first. This node's exit runs only when the child
            // returns None.
            focusedChild.o0(direction).takeIf {
                it != CustomDestinationResult.None
            } ?: run {
                // The flag blocks a nested call on the same node from re-entering the exit step.
                // The finally clause clears it even if that step throws.
                if (!isProcessingCustomExit) {
                    isProcessingCustomExit = true
                    try {
                        properties().exit
                        val defaultTarget = RequestTarget.DEFAULT
                    } finally {
                        isProcessingCustomExit = false
                    }
                }
                CustomDestinationResult.None
            }
        }
    }

fun p(
    uiState: InputFieldUiState,
    onValueChange: Function1<*, *>,
    modifier: Modifier?,
    composer: ComposerState,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-592343195)
    // A set defaults bit forces the slot to 6, so that argument is never compared. Otherwise the
    // slot is computed only if the caller left it as 0.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 256 else 128
    }
    // Skips only when bit 0 is clear and every parameter slot has its low bit set. In each 3-bit
    // slot 2 means unchanged and 6 means defaulted; a changed value writes 4, which clears that
    // bit. For three slots, 0x93 masks bits 0, 1, 4 and 7, and 146 is 0x92.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // The default modifier is substituted only after the skip check, so a skipped call
            // leaves currentModifier as it was passed.
            currentModifier = EmptyModifier.INSTANCE
        }
        composer.startReplaceableGroup(-250434881)
        val remembered = composer.rememberedValue()
        // The interaction source is created once and then read back from the slot. Focus
        // collection on the next line therefore keeps observing the same source across
        // recompositions.
        val interactionSource = (
            if (remembered === SlotMarkers.EMPTY) InteractionSourceFactory.create(composer) else remembered
            ) as InteractionSource
        composer.endGroup(false)
        val isFocused = Common.collectIsFocusedAsState(interactionSource, composer, 6).value as Boolean
        val isEnabled = uiState.isEnabled
        val keyboardOptions = KeyboardConfig(3, 0, 27)
        val alignment: VerticalAlignment = Alignments.CENTER_VERTICALLY
        val content: ContentLambda = ContentLambdas.create(
            2139289192,
            InputFieldContent(uiState, isEnabled, isFocused, onValueChange),
            composer,
        )
        val message = uiState.message
        android.support.v4.media.session.a_2.a(
            uiState.value, onValueChange, currentModifier, interactionSource, uiState.label, isEnabled, false,
            message, alignment, keyboardOptions, true, content, composer,
            (dirty and 0x70) or 0x36000c00 or (dirty and 0x380), 54, 64,
        )
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        // A block is set only when the composer returns a scope. It receives the caller's original
        // changed and defaults bits, not dirty.
        scope.block = InputFieldRestart(uiState, onValueChange, currentModifier, changed, defaults, 15)
    }
}

fun FocusTarget.p0(): CustomDestinationResult {
    // Same re-entry guard as the exit step in o0, for enter. The result is always None.
    if (!isProcessingCustomEnter) {
        isProcessingCustomEnter = true
        try {
            properties().enter
            val defaultTarget = RequestTarget.DEFAULT
        } finally {
            isProcessingCustomEnter = false
        }
    }
    return CustomDestinationResult.None
}

fun q(
    isAuthorized: Common?,
    onRealMoneyClick: ButtonModel?,
    onDemoClick: ButtonModel?,
    onClick: Function1<*, *>?,
    modifier: Modifier?,
    composer: ComposerState,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1002075227)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(isAuthorized)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed selects instance comparison instead of equality for this argument.
        dirty = dirty or if (
            if ((changed and 0x40) == 0) composer.changed(onRealMoneyClick) else composer.changedInstance(onRealMoneyClick)
        ) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // Bit 0x200 selects instance comparison for onDemoClick in the same way.
        dirty = dirty or if (
            if ((changed and 0x200) == 0) composer.changed(onDemoClick) else composer.changedInstance(onDemoClick)
        ) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 2048 else 1024
    }
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // Same skip rule over five slots: 0x2493 covers bit 0 and the low bit of each slot, and 9362
    // is 0x2492, so any slot holding 4 forces recomposition.
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        val startArrangement: HorizontalArrangement = Arrangements.START
        val spacingLocal: LocalKey = ThemeLocals.LOCAL_SPACING
        val arrangement: SpacedArrangement =
            Arrangements.spacedBy((composer.consume(spacingLocal) as Spacings).contentPadding)
        val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.k(
            currentModifier,
            (composer.consume(spacingLocal) as Spacings).contentPadding,
            0.0f,
            2,
        )
        composer.startGroup(693286680)
        val measurePolicy: H_2 = RowLayout.measurePolicy(arrangement, Alignments.TOP, composer)
        composer.startGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap: LocalMap = composer.currentCompositionLocalMap()
        val factory: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
        val skippableContent: ContentLambda = androidx.compose.ui.layout.r_2.l(paddedModifier)
        if (composer.applier !is NodeApplier) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.setNodeValue(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
        Composables.setNodeValue(localMap, androidx.compose.ui.node.j_2.d, composer)
        val setCompositeKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
        // The composite key hash is written when the node is first inserted or when the stored
        // value differs. Otherwise the write is skipped.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            GroupHelpers.updateCompositeKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        GroupHelpers.materialize(0, skippableContent, NodeUpdater(composer), composer, 2058660585)
        // When onRealMoneyClick is non-null, a second button takes weight 0.5 and the play button
        // shares the row. Otherwise the play button gets 1.0 and fills the row alone.
        val playButtonWeight = if (onRealMoneyClick != null) 0.5f else 1.0f
        composer.startReplaceableGroup(1026484665)
        val empty: EmptyMarker = SlotMarkers.EMPTY
        if (onRealMoneyClick != null) {
            val variant = DsButtonVariantType.SECONDARY
            val backgroundType = DsButtonBackgroundType.COLOR
            val demoModifier: Modifier = TestTags.tag(Weights.weight(0.5f), "game_details_demo_button")
            composer.startReplaceableGroup(-621276533)
            // The demo click action is rebuilt only when the onClick slot (bits 10-12) reads 2048,
            // the isAuthorized slot (bits 1-3) reads 4, or nothing is stored yet. A change to the
            // button models alone keeps the old lambda.
            val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
            var action = composer.rememberedValue()
            if (invalid != 0 || action === empty) {
                action = ClickAction(onClick, isAuthorized, 0)
                composer.updateRememberedValue(action)
            }
            val onDemoButtonClick = action as Function0<*>
            composer.endGroup(false)
            DsButtons.button(
                onRealMoneyClick, demoModifier, backgroundType, variant, null, onDemoButtonClick, composer,
                0xd80 or ((dirty shr 3) and 0xe), 16,
            )
        }
        composer.endGroup(false)
        val playModifier: Modifier = TestTags.tag(Weights.weight(playButtonWeight), "game_details_play_button")
        composer.startReplaceableGroup(1026512616)
        // Same invalidation rule as the demo action. The third ClickAction argument (1 here, 0
        // there) is all that differs between the two actions.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var action = composer.rememberedValue()
        if (invalid != 0 || action === empty) {
            action = ClickAction(onClick, isAuthorized, 1)
            composer.updateRememberedValue(action)
        }
        val onPlayButtonClick = action as Function0<*>
        composer.endGroup(false)
        DsButtons.button(
            onDemoClick, playModifier, null, null, null, onPlayButtonClick, composer,
            (dirty shr 6) and 0xe, 28,
        )
        GroupHelpers.endLayoutGroups(composer, false, true, false, false)
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ButtonsRestart(
            changed, defaults, 11, currentModifier, onClick, isAuthorized, onRealMoneyClick, onDemoClick,
        )
    }
}

/**
 * Resolves the enter step for this target. Active and Captured give None, and ActiveParent
 * delegates the exit decision to the focused child.
 */
fun FocusTarget.q0(direction: Int): CustomDestinationResult =
    when (currentState()) {
        Active, Captured -> {
            CustomDestinationResult.None
        }

        ActiveParent -> {
            val focusedChild = com.bumptech.glide.c_2.G(this)
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            focusedChild.o0(direction)
        }

        Inactive -> {
            // Ancestor search requires an attached node and throws otherwise.
            val self: ChainNode = node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Walks up the modifier chains of the ancestors to the nearest focus target.
            var current: ChainNode? = self.parent
            var layoutNode: androidx.compose.ui.node.G_2? = androidx.compose.ui.node.g_2.y(this)
            var found: ChainNode?
            ancestors@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                // A layout node is scanned only if the aggregated kinds of its chain include bit
                // 0x400; otherwise its whole chain is skipped.
                if (((layoutNode.y.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: NodeVector? = null
                            while (found != null) {
                                if (found is FocusTarget) {
                                    break@ancestors
                                }
                                // For a delegating node, a single matching delegate is followed
                                // directly without a stack. With two or more, all of them are
                                // stacked and candidates come from g_2.f(stack).
                                if ((found.kindSet and 0x400) != 0 && found is androidx.compose.ui.node.n) {
                                    var delegate: ChainNode? = found.o
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack is allocated lazily, with capacity 16,
                                                    // only when a second matching delegate appears.
                                                    stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                // On the second match, the delegate already held in
                                                // found is moved to the stack so it is not lost.
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                found = androidx.compose.ui.node.g_2.f(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // After the current chain is exhausted, the walk moves to the parent layout node,
                // starting from the tail of its node list.
                layoutNode = layoutNode.q()
                if (layoutNode != null) {
                    val nodes: NodeList? = layoutNode.y
                    if (nodes != null) {
                        current = nodes.tail as androidx.compose.ui.node.p0_2
                        continue
                    }
                }
                current = null
            }
            // With no focus-target ancestor, nothing needs to be entered and the result is None.
            val focusedAncestor = found as FocusTarget?
                ?: return CustomDestinationResult.None
            // Captured cancels the move. Inactive first resolves its own ancestors and enters
            // itself only if they give None.
            when (focusedAncestor.currentState()) {
                Active -> focusedAncestor.p0()
                Captured -> CustomDestinationResult.Cancelled
                ActiveParent -> focusedAncestor.q0(direction)
                Inactive -> {
                    focusedAncestor.q0(direction).takeIf {
                        it != CustomDestinationResult.None
                    } ?: focusedAncestor.p0()
                }
            }
        }
    }

fun r(
    screenUiState: ScreenState,
    onActionInvoke: Function1<*, *>,
    modifier: Modifier?,
    composer: ComposerState,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(24551271)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(screenUiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onActionInvoke)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(currentModifier)) 256 else 128
    }
    // Same skip rule as the other three-slot functions: 146 is 0x92.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        val fillModifier: Modifier = androidx.compose.foundation.layout.d_2.k(currentModifier, null, 3)
        val pointerKey = Unit
        composer.startReplaceableGroup(1716933800)
        var remembered = composer.rememberedValue()
        if (remembered === SlotMarkers.EMPTY) {
            // Created once for this slot. With Unit as the key, the pointer block is never
            // restarted by a key change.
            remembered = PointerInputBlock(2, null)
            composer.updateRememberedValue(remembered)
        }
        val pointerBlock = remembered as Function2<*, *, *>
        composer.endGroup(false)
        val pointerModifier: Modifier = androidx.compose.ui.input.pointer.y_2.a(fillModifier, pointerKey, pointerBlock)
        val backgroundColor = (composer.consume(ThemeLocals.LOCAL_COLORS) as Colors).tileBackground()
        // The same 8f radius is used for both arguments of the rounded shape.
        val cornerRadius = 8f
        val backgroundModifier: Modifier = androidx.compose.foundation.a_2.b(
            pointerModifier,
            backgroundColor,
            CornerShapes.rounded(cornerRadius, cornerRadius),
        )
        composer.startGroup(733328855)
        val measurePolicy: H_2 = BoxLayout.measurePolicy(Alignments.TOP_START, false, composer)
        composer.startGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap: LocalMap = composer.currentCompositionLocalMap()
        val factory: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
        val skippableContent: ContentLambda = androidx.compose.ui.layout.r_2.l(backgroundModifier)
        if (composer.applier !is NodeApplier) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.setNodeValue(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
        Composables.setNodeValue(localMap, androidx.compose.ui.node.j_2.d, composer)
        val setCompositeKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            GroupHelpers.updateCompositeKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        GroupHelpers.materialize(0, skippableContent, NodeUpdater(composer), composer, 2058660585)
        if (screenUiState is LoadingState) {
            composer.startReplaceableGroup(784195342)
            G(0, composer)
            composer.endGroup(false)
        } else {
            if (screenUiState !is ContentState) {
                // Any state other than LoadingState or ContentState ends composition of this
                // branch with the thrown exception.
                throw GroupHelpers.unexpectedBranch(784193408, composer, false)
            }
            composer.startReplaceableGroup(784197211)
            // onActionInvoke is the second argument in both calls, so its slot 0x70 is passed as
            // is. The defaults value 4 marks the third argument, given as null, as defaulted.
            e(screenUiState, onActionInvoke, null, composer, dirty and 0x70, 4)
            composer.endGroup(false)
        }
        GroupHelpers.endLayoutGroups(composer, false, true, false, false)
    }
    val restartModifier = currentModifier
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestart(changed, defaults, 10, restartModifier, screenUiState, onActionInvoke)
    }
}

/**
 * Requests focus for this target. Active and Captured are granted at once, and a_2.K runs on this
 * node only when the request is granted.
 */
fun FocusTarget.r0(): Boolean {
    val granted = when (currentState()) {
        Active, Captured -> {
            true
        }

        ActiveParent -> {
            val focusedChild = com.bumptech.glide.c_2.G(this)
            // With no focused child, the request is granted directly. Otherwise X(focusedChild,
            // false, true) must return true first.
            if (if (focusedChild != null) X(focusedChild, false, true) else true) {
                g0(this)
                true
            } else {
                false
            }
        }

        Inactive -> {
            val self: ChainNode = node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Walks up the modifier chains of the ancestors to the nearest focus target.
            var current: ChainNode? = self.parent
            var layoutNode: androidx.compose.ui.node.G_2? = androidx.compose.ui.node.g_2.y(this)
            var found: ChainNode?
            ancestors@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                if (((layoutNode.y.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: NodeVector? = null
                            while (found != null) {
                                if (found is FocusTarget) {
                                    break@ancestors
                                }
                                if ((found.kindSet and 0x400) != 0 && found is androidx.compose.ui.node.n) {
                                    var delegate: ChainNode? = found.o
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                found = androidx.compose.ui.node.g_2.f(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.q()
                if (layoutNode != null) {
                    val nodes: NodeList? = layoutNode.y
                    if (nodes != null) {
                        current = nodes.tail as androidx.compose.ui.node.p0_2
                        continue
                    }
                }
                current = null
            }
            val focusedAncestor = found as FocusTarget?
            if (focusedAncestor != null) {
                // The state is read before u0, so that a_2.K on the ancestor runs only if the
                // request succeeded and actually changed its state.
                val previousState = focusedAncestor.currentState()
                val requested = u0(focusedAncestor, this)
                if (requested && previousState != focusedAncestor.currentState()) {
                    android.support.v4.media.session.a_2.K(focusedAncestor)
                }
                requested
            } else {
                // Without a focus-target ancestor, the owner must grant focus. A missing owner in
                // the coordinator chain throws.
                val owner = coordinator?.i?.i
                    ?: throw IllegalStateException("Owner not initialized.")
                if (owner.requestFocus()) {
                    g0(this)
                    true
                } else {
                    false
                }
            }
        }
    }
    if (granted) {
        android.support.v4.media.session.a_2.K(this)
    }
    return granted
}

fun s(
    title: String?,
    modifier: Modifier?,
    composer: ComposerState,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(538494093)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or (if (composer.changed(title)) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
    }
    // Same skip rule for two slots: 0x13 masks bits 0, 1 and 4, and 18 is 0x12.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        val color = (composer.consume(ThemeLocals.LOCAL_COLORS) as Colors).textPrimary()
        val style: androidx.compose.ui.text.y_2 =
            (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).headings.titleStyle()
        C1_2.b(
            title, TestTags.tag(currentModifier, "game_details_title"), color, 0L, null, null, null, 0L, null,
            TextAlignment(5), 0L, 2, false, 2, 0, null, style, composer, dirty and 0xe, 3120, 54776,
        )
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TitleRestart(changed, defaults, 11, currentModifier, title)
    }
}
