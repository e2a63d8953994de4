@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.core.impl.utils.executor

import actions.CloseClickAction
import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.material.C1_2
import androidx.compose.material.f0_2
import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.layout.L_2
import androidx.compose.ui.node.p0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import box.BoxLayouts
import clip.ClipModifiers
import androidx.compose.runtime.collection.MutableVector
import colors.AppColors
import dimens.Dimensions
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusTransactionManager
import androidx.compose.ui.text.font.FontWeight
import game.GameTileImages
import graphics.ColorFilter
import graphics.Colors
import groups.ComposeGroups
import image.ContentDescriptionProperties
import image.ImageMeasurePolicy
import lambda.ComposableLambda
import model.GameTile
import modifier.Alignment
import modifier.Alignments
import modifier.Modifier
import modifier.ModifierCompanion
import modifier.ModifierNode
import nodes.NodeChain
import androidx.compose.ui.graphics.painter.Painter
import popup.PopupProperties
import popup.Popups
import androidx.compose.runtime.Applier
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import runtime.RuntimeUtils
import androidx.compose.runtime.SkippableUpdater
import semantics.SemanticsModifiers
import tags.TestTags
import theme.ThemeLocals
import typography.AppTypography
import typography.TypographyLocals
import util.UiUtils
import androidx.compose.ui.graphics.vector.ImageVector
import vector.VectorPainters

object g_2 {
    @JvmStatic
    fun t(
        m: androidx.compose.foundation.text.selection.m,
        handleReferencePoint: HandleReferencePoint,
        function2: Function2<*, *, *>,
        composer: ComposerImpl,
        i: Int
    ) {
        composer.startRestartGroup(345017889)
        var i2: Int
        // Each parameter owns a 3-bit slot in the flags: bits 1-3 for m, 4-6 for
        // handleReferencePoint, 7-9 for function2. In each slot, 4 means changed and 2 means
        // unchanged. A slot the caller left at 0 is filled in here.
        if ((i and 14) == 0) {
            i2 = if (composer.changed(m)) 4 else 2
            i2 = i2 or i
        } else {
            i2 = i
        }
        if ((i and 112) == 0) {
            i2 = i2 or if (composer.changed(handleReferencePoint)) 32 else 16
        }
        if ((i and 896) == 0) {
            i2 = i2 or if (composer.changedInstance(function2)) 256 else 128
        }
        // Skips only when every slot reads "unchanged" (146 = 2 + 16 + 128) and bit 0 is clear.
        // Setting bit 0 forces the body to run.
        if ((i2 and 731) != 146 || !composer.skipping) {
            // Shifting by 3 moves function2's slot (bits 7-9) into bits 10-12, the
            // fourth-parameter slot of popup. For example, 256 becomes 2048, which survives the
            // 7168 mask. The 384 marks the PopupProperties slot as static.
            val i3: Int = i2 shl 3
            composer.startReplaceableGroup(511388516)
            val changed: Boolean = composer.changed(handleReferencePoint) or composer.changed(m)
            var rememberedValue: Any? = composer.rememberedValue()
            // The popup position object is rebuilt only when the reference point or m changes, or
            // on first composition.
            if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                rememberedValue = androidx.compose.foundation.text.selection.l_2(handleReferencePoint, m)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.end(false)
            Popups.popup(
                rememberedValue as androidx.compose.foundation.text.selection.l_2,
                null,
                PopupProperties(true, 15),
                function2,
                composer,
                i3 and 7168 or 384,
                2
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart call ORs in bit 0 so that recomposing this scope never skips.
            endRestartGroup.block = { restartComposer: ComposerImpl, _: Int ->
                t(m, handleReferencePoint, function2, restartComposer, i or 1)
            }
        }
    }

    @JvmStatic
    fun t0(focusTarget: FocusTargetNode): Boolean {
        var z = false
        val transactionManager: FocusTransactionManager = androidx.camera.core.c_2.C(focusTarget)
        try {
            // A transaction still in progress is cancelled before a new one starts, so two never
            // overlap.
            if (transactionManager.ongoingTransaction) {
                FocusTransactionManager.cancelTransaction(transactionManager)
            }
            transactionManager.ongoingTransaction = true
            // Redirected counts as success. Cancelled and RedirectCancelled leave the result
            // false.
            when (q0(focusTarget, 7)) {
                CustomDestinationResult.None -> {
                    z = r0(focusTarget)
                }

                CustomDestinationResult.Redirected -> {
                    z = true
                }

                CustomDestinationResult.Cancelled, CustomDestinationResult.RedirectCancelled -> {
                }
            }
        } finally {
            // The commit sits in finally so the transaction is closed even when q0 or r0 throws.
            FocusTransactionManager.commitTransaction(transactionManager)
        }
        return z
    }

    @JvmStatic
    fun u(text: androidx.compose.ui.text.f_2, composer: ComposerImpl, i: Int) {
        composer.startRestartGroup(953518655)
        var i2: Int
        if ((i and 6) == 0) {
            i2 = (if (composer.changed(text)) 4 else 2) or i
        } else {
            i2 = i
        }
        // Skips only when text's slot reads unchanged (2) and bit 0 is clear.
        if ((i2 and 3) != 2 || !composer.skipping) {
            val fillElement: FillElement = androidx.compose.foundation.layout.d_2.a
            val style: androidx.compose.ui.text.y_2 =
                (composer.consume(TypographyLocals.LocalTypography) as AppTypography).styles.body()
            val weight: FontWeight = FontWeight.emphasis
            // 196656 = 48 + 196608. It marks slot 1 (the fill modifier) and slot 5 (the weight) as
            // static; only text's own slot is passed through.
            C1_2.c(
                text,
                fillElement,
                (composer.consume(ThemeLocals.LocalColors) as AppColors).textColor(),
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                style,
                composer,
                i2 and 14 or 196656,
                0,
                131032
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { restartComposer: ComposerImpl, _: Int ->
                u(text, restartComposer, i or 1)
            }
        }
    }

    // Moves focus to [child]; [parent] has to be the nearest focus target above it.
    @JvmStatic
    fun u0(parent: FocusTargetNode, child: FocusTargetNode): Boolean {
        val childNode: ModifierNode = child.node
        if (!childNode.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var current: ModifierNode? = childNode.parent
        var layoutNode: androidx.compose.ui.node.G_2? = androidx.compose.ui.node.g_2.y(child)
        var z = false
        var ancestor: ModifierNode? = null
        // Walks up from the child's own node toward the root to find the nearest FocusTargetNode,
        // first through the rest of the child's layout node and then through each ancestor layout
        // node. Only nodes whose kind set has bit 1024 are looked at.
        outer@ while (true) {
            if (layoutNode == null) {
                ancestor = null
                break
            }
            // The head's aggregateChildKindSet covers the whole chain, so a layout node with no
            // 1024-kind node in it is skipped without walking its modifiers.
            if (((layoutNode.y.head as ModifierNode).aggregateChildKindSet and 1024) != 0) {
                while (current != null) {
                    if ((current.kindSet and 1024) != 0) {
                        ancestor = current
                        var mutableVector: MutableVector<ModifierNode>? = null
                        while (ancestor != null) {
                            if (ancestor is FocusTargetNode) {
                                break@outer
                            }
                            // A delegating node is searched through its delegates. With exactly
                            // one matching delegate the loop continues into it in place. With two
                            // or more, all of them go into the vector, and g_2.f supplies the next
                            // node to look at.
                            if ((ancestor.kindSet and 1024) != 0 && ancestor is androidx.compose.ui.node.n) {
                                var delegate: ModifierNode? = (ancestor as androidx.compose.ui.node.n).o
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 1024) != 0) {
                                        if (++count == 1) {
                                            ancestor = delegate
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (ancestor != null) {
                                                mutableVector.add(ancestor)
                                                ancestor = null
                                            }
                                            mutableVector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            ancestor = androidx.compose.ui.node.g_2.f(mutableVector)
                        }
                    }
                    current = current.parent
                }
            }
            // Moves to the parent layout node and restarts from the tail of its chain. A missing
            // layout node ends the search with no ancestor.
            layoutNode = layoutNode.q()
            if (layoutNode != null) {
                val nodeChain: NodeChain? = layoutNode.y
                if (nodeChain != null) {
                    current = nodeChain.tail as p0_2
                    continue
                }
            }
            current = null
        }
        // The request is refused unless the nearest focus target above the child is exactly
        // [parent]. A null ancestor also fails here.
        if (ancestor != parent) {
            throw IllegalStateException("Non child node cannot request focus.")
        }
        // The outcome depends on the parent's state. Active and ActiveParent fall through to the
        // final true; Captured returns false and focus stays where it is.
        when (parent.focusState()) {
            FocusStateImpl.Active -> {
                // The child is focused before the parent turns ActiveParent, so the parent is
                // never ActiveParent without a focused child.
                g0(child)
                parent.updateFocusState(FocusStateImpl.ActiveParent)
            }

            FocusStateImpl.Captured -> {
                return z
            }

            FocusStateImpl.ActiveParent -> {
                // An ActiveParent must always have a focused child. Its absence is an error, not a
                // case to recover from.
                if (com.bumptech.glide.c_2.G(parent) == null) {
                    throw IllegalArgumentException("ActiveParent with no focused child")
                }
                val focusedChild: FocusTargetNode? = com.bumptech.glide.c_2.G(parent)
                // The current focused child must let go first. If X refuses, false is returned and
                // neither the old child nor the parent changes.
                val cleared: Boolean = if (focusedChild != null) X(focusedChild, false, true) else true
                if (!cleared) return z
                g0(child)
            }

            // An inactive parent must itself gain focus before its child can. The same ancestor
            // walk is repeated from the parent to find its own focus target.
            FocusStateImpl.Inactive -> {
                val parentNode: ModifierNode = parent.node
                if (!parentNode.isAttached) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var parentCurrent: ModifierNode? = parentNode.parent
                var parentLayoutNode: androidx.compose.ui.node.G_2? = androidx.compose.ui.node.g_2.y(parent)
                var focusAncestor: ModifierNode? = null
                search@ while (parentLayoutNode != null) {
                    if (((parentLayoutNode.y.head as ModifierNode).aggregateChildKindSet and 1024) != 0) {
                        while (parentCurrent != null) {
                            if ((parentCurrent.kindSet and 1024) != 0) {
                                var modifierNode: ModifierNode? = parentCurrent
                                var mutableVector: MutableVector<ModifierNode>? = null
                                while (modifierNode != null) {
                                    if (modifierNode is FocusTargetNode) {
                                        focusAncestor = modifierNode
                                        break@search
                                    }
                                    if ((modifierNode.kindSet and 1024) != 0 && modifierNode is androidx.compose.ui.node.n) {
                                        var delegate: ModifierNode? = (modifierNode as androidx.compose.ui.node.n).o
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 1024) != 0) {
                                                if (++count == 1) {
                                                    modifierNode = delegate
                                                } else {
                                                    if (mutableVector == null) {
                                                        mutableVector = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (modifierNode != null) {
                                                        mutableVector.add(modifierNode)
                                                        modifierNode = null
                                                    }
                                                    mutableVector.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    modifierNode = androidx.compose.ui.node.g_2.f(mutableVector)
                                }
                            }
                            parentCurrent = parentCurrent.parent
                        }
                    }
                    parentLayoutNode = parentLayoutNode.q()
                    if (parentLayoutNode != null) {
                        val nodeChain: NodeChain? = parentLayoutNode.y
                        if (nodeChain != null) {
                            parentCurrent = nodeChain.tail as p0_2
                            continue
                        }
                    }
                    parentCurrent = null
                }
                val grandParent: FocusTargetNode? = focusAncestor as FocusTargetNode?
                if (grandParent == null) {
                    val coordinator: androidx.compose.ui.node.c0_2? = parent.coordinator
                    val coordinatorLayoutNode: androidx.compose.ui.node.G_2? = coordinator?.i
                    val owner: androidx.compose.ui.node.i0_2? = coordinatorLayoutNode?.i
                    if (owner == null) {
                        throw IllegalStateException("Owner not initialized.")
                    }
                    if (owner.requestFocus()) {
                        parent.updateFocusState(FocusStateImpl.Active)
                        return u0(parent, child)
                    }
                }
                // Focuses the parent through its own ancestor first, then the child. The check
                // that follows requires the parent to end up ActiveParent after a successful
                // request. If the owner refused, or the grandparent path fails, false is returned.
                if (grandParent != null && u0(grandParent, parent)) {
                    z = u0(parent, child)
                    if (parent.focusState() != FocusStateImpl.ActiveParent) {
                        throw IllegalStateException("Deactivated node is focused")
                    }
                    if (z) {
                        android.support.v4.media.session.a_2.K(grandParent)
                    }
                    return z
                }
                return z
            }
        }
        return true
    }

    @JvmStatic
    fun v(i: Int, i2: Int, i3: Int, modifier2: Modifier, function1: Function1<*, *>, composer: ComposerImpl) {
        composer.startRestartGroup(1216570892)
        // i3 holds the defaulted parameters. Bit 1 covers function1, which is then flagged static
        // (6), bit 2 covers i, and bit 4 covers the modifier.
        var i5: Int = if ((i3 and 1) != 0) {
            i2 or 6
        } else if ((i2 and 6) == 0) {
            (if (composer.changedInstance(function1)) 4 else 2) or i2
        } else {
            i2
        }
        if ((i3 and 2) != 0) {
            i5 = i5 or 48
        } else if ((i2 and 48) == 0) {
            i5 = i5 or if (composer.changed(i)) 32 else 16
        }
        val i6: Int = i3 and 4
        var modifier: Modifier = modifier2
        if (i6 != 0) {
            i5 = i5 or 384
        } else if ((i2 and 384) == 0) {
            i5 = i5 or if (composer.changed(modifier2)) 256 else 128
        }
        if ((i5 and 147) != 146 || !composer.skipping) {
            val companion: ModifierCompanion = ModifierCompanion.INSTANCE
            if (i6 != 0) {
                modifier = companion
            }
            val alignment: Alignment = Alignments.center
            // Gives a 34-unit box with a 40%-alpha background and 8-unit rounded corners. It is
            // made clickable and then tagged "CloseButton".
            val sized: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 34f)
            val colorsLocal: CompositionLocal = ThemeLocals.LocalColors
            val background: Modifier = androidx.compose.foundation.a_2.b(
                sized,
                Colors.copyWithAlpha(0.4f, (composer.consume(colorsLocal) as AppColors).closeButtonBackground()),
                shape.RoundedCornerShapes.roundedCornerShape(8f)
            )
            composer.startReplaceGroup(-1708272174)
            // The click action is rebuilt only when function1's slot reads exactly "changed" (4).
            // The values 2 and 6 reuse the remembered action.
            val functionChanged: Boolean = (i5 and 14) == 4
            var rememberedValue: Any? = composer.rememberedValue()
            if (functionChanged || rememberedValue === ComposerDefaults.EMPTY) {
                rememberedValue = CloseClickAction(1, function1)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<*>
            composer.end(false)
            val clickable: Modifier = TestTags.withTestTag(
                androidx.compose.foundation.a_2.e(7, background, onClick, false),
                "CloseButton"
            )
            composer.startReplaceableGroup(733328855)
            val measurePolicy: H_2 = BoxLayouts.rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val factory: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
            val content: ComposableLambda = androidx.compose.ui.layout.r_2.l(clickable)
            if (composer.applier !is Applier<*>) {
                RuntimeUtils.invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created only on first insertion; later passes reuse the
            // existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtils.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
            RuntimeUtils.updateNode(localMap, androidx.compose.ui.node.j_2.d, composer)
            val setCompositeKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
            // The composite key hash is written on insertion, or when the remembered hash differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            ComposeGroups.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
            val icon: Painter = com.bumptech.glide.d_2.c0(i, composer)
            val tint: Long = (composer.consume(colorsLocal) as AppColors).closeIconTint()
            // 432 = 48 + 384 marks the null description and the 24-unit size modifier as static.
            f0_2.a(
                icon,
                null,
                androidx.compose.foundation.layout.d_2.e(companion, 24f),
                tint,
                composer,
                432,
                0
            )
            ComposeGroups.endGroups(composer, false, true, false, false)
        } else composer.skipToGroupEnd()
        val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The modifier passed here already has its default applied, so the rerun builds the
            // same box.
            endRestartGroup.block = { restartComposer: ComposerImpl, _: Int ->
                v(i, i2 or 1, i3, modifier, function1, restartComposer)
            }
        }
    }

    @JvmStatic
    fun w(
        painter: Painter,
        str: String?,
        modifier2: Modifier,
        alignment: Alignment,
        contentScale: androidx.compose.ui.layout.j_2,
        f: Float,
        colorFilter: ColorFilter?,
        composer: ComposerImpl,
        i: Int,
        i2: Int
    ) {
        composer.startRestartGroup(1142754848)
        var semanticsModifier: Modifier = ModifierCompanion.INSTANCE
        // The bits in i2 select defaults: 4 for the modifier, 8 for the center alignment, 16 for
        // the content scale, 32 for alpha 1 and 64 for no color filter.
        val modifier: Modifier = if ((i2 and 4) != 0) semanticsModifier else modifier2
        val alignment2: Alignment = if ((i2 and 8) != 0) Alignments.center else alignment
        val contentScale2: androidx.compose.ui.layout.j_2 =
            if ((i2 and 16) != 0) androidx.compose.ui.layout.i_2.b else contentScale
        var alpha: Float = f
        if ((i2 and 32) != 0) {
            alpha = 1.0f
        }
        val colorFilter2: ColorFilter? = if ((i2 and 64) != 0) null else colorFilter
        // Semantics are attached only when a description is given. Its properties object is
        // remembered per string.
        if (str != null) {
            composer.startReplaceableGroup(-175855396)
            val changed: Boolean = composer.changed(str)
            var rememberedValue: Any? = composer.rememberedValue()
            if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                rememberedValue = ContentDescriptionProperties(str, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val properties = rememberedValue as Function1<*, *>
            composer.end(false)
            semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, properties)
        }
        // The node is clipped to its bounds before painting, so scaled content never draws outside
        // it.
        val painted: Modifier = androidx.compose.ui.draw.a_2.d(
            ClipModifiers.clipToBounds(modifier.then(semanticsModifier)),
            painter,
            alignment2,
            contentScale2,
            alpha,
            colorFilter2,
            2
        )
        val measurePolicy: ImageMeasurePolicy = ImageMeasurePolicy.INSTANCE
        composer.startReplaceableGroup(544976794)
        val keyHash: Int = composer.compoundKeyHash
        val materialized: Modifier = UiUtils.materializeModifier(painted, composer)
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
        val factory: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
        composer.startReplaceableGroup(1405779621)
        if (composer.applier !is Applier<*>) {
            RuntimeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode { factory.invoke() }
        } else {
            composer.useNode()
        }
        RuntimeUtils.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
        RuntimeUtils.updateNode(localMap, androidx.compose.ui.node.j_2.d, composer)
        RuntimeUtils.updateNode(materialized, androidx.compose.ui.node.j_2.c, composer)
        val setCompositeKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        // The first call closes the node, and the next two close the groups opened at 499 and 504.
        composer.end(true)
        composer.end(false)
        composer.end(false)
        val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { restartComposer: ComposerImpl, _: Int ->
                w(painter, str, modifier, alignment2, contentScale2, alpha, colorFilter2, restartComposer, i or 1, i2)
            }
        }
    }

    @JvmStatic
    fun x(
        imageVector: ImageVector,
        str: String?,
        modifier2: Modifier,
        contentScale: L_2,
        composer: ComposerImpl,
        i: Int,
        i2: Int
    ) {
        composer.startReplaceableGroup(1595907091)
        val modifier: Modifier = if ((i2 and 4) != 0) ModifierCompanion.INSTANCE else modifier2
        val alignment: Alignment = Alignments.center
        // Only the modifier and content-scale defaults apply here. Alignment is always center, and
        // w gets i2 = 0, so it applies no defaults of its own.
        val contentScale2: L_2 = if ((i2 and 16) != 0) androidx.compose.ui.layout.i_2.b else contentScale
        w(
            VectorPainters.rememberVectorPainter(imageVector, composer),
            str,
            modifier,
            alignment,
            contentScale2,
            1.0f,
            null,
            composer,
            i and 896 or 56 or (i and 57344),
            0
        )
        composer.end(false)
    }

    @JvmStatic
    fun x0(imageView: ImageView, i: Int?) {
        // A non-null id shows the view (VISIBLE, 0) with that image. A null id hides it (GONE, 8)
        // and also clears the drawable.
        imageView.visibility = if (i != null) 0 else 8
        if (i != null) {
            imageView.setImageResource(i)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun y(
        tile: GameTile,
        d: Double,
        i: Int,
        modifier2: Modifier,
        function1: Function1<*, *>,
        composer: ComposerImpl,
        i2: Int,
        i3: Int
    ) {
        composer.startRestartGroup(949341053)
        var i5: Int = if ((i3 and 1) != 0) {
            i2 or 6
        } else if ((i2 and 6) == 0) {
            (if (composer.changed(tile)) 4 else 2) or i2
        } else {
            i2
        }
        if ((i3 and 2) != 0) {
            i5 = i5 or 48
        } else if ((i2 and 48) == 0) {
            i5 = i5 or if (composer.changed(d)) 32 else 16
        }
        if ((i3 and 4) != 0) {
            i5 = i5 or 384
        } else if ((i2 and 384) == 0) {
            i5 = i5 or if (composer.changed(i)) 256 else 128
        }
        val i6: Int = i3 and 8
        var modifier: Modifier = modifier2
        if (i6 != 0) {
            i5 = i5 or 3072
        } else if ((i2 and 3072) == 0) {
            i5 = i5 or if (composer.changed(modifier2)) 2048 else 1024
        }
        if ((i3 and 16) != 0) {
            i5 = i5 or 24576
        } else if ((i2 and 24576) == 0) {
            i5 = i5 or if (composer.changedInstance(function1)) 16384 else 8192
        }
        // Skips only when all five slots read unchanged (9362) and bit 0 is clear.
        if ((i5 and 9363) != 9362 || !composer.skipping) {
            val companion: ModifierCompanion = ModifierCompanion.INSTANCE
            if (i6 != 0) {
                modifier = companion
            }
            val configuration: Configuration = composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration
            // Top-end alignment puts the close button in the image's top-right corner, inset by
            // closeButtonPadding.
            val alignment: Alignment = Alignments.topEnd
            val tagged: Modifier = TestTags.withTestTag(modifier, "game_tile_image")
            composer.startReplaceableGroup(733328855)
            val measurePolicy: H_2 = BoxLayouts.rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val factory: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
            val content: ComposableLambda = androidx.compose.ui.layout.r_2.l(tagged)
            if (composer.applier !is Applier<*>) {
                RuntimeUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtils.updateNode(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
            RuntimeUtils.updateNode(localMap, androidx.compose.ui.node.j_2.d, composer)
            val setCompositeKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            ComposeGroups.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
            // tile's slot passes through unchanged. d's slot (bits 4-6) is shifted left by 3 into
            // bits 7-9, the third-argument slot here.
            GameTileImages.gameTileImage(
                tile,
                configuration.screenWidthDp,
                d,
                null,
                composer,
                i5 and 14 or (i5 shl 3 and 896),
                8
            )
            // The gradient box is screenWidthDp wide and screenWidthDp * d tall. For example, 360
            // and 0.75 give 360 x 270.
            val gradientHeight: Float = android.support.v4.media.session.a_2.o(configuration.screenWidthDp * d)
            val screenWidthDp: Int = configuration.screenWidthDp
            D(
                gradientHeight,
                0,
                0,
                androidx.compose.foundation.layout.d_2.f(companion, screenWidthDp.toFloat(), (screenWidthDp * d).toFloat()),
                composer
            )
            // The flags are re-slotted for v: i's slot (bits 7-8) shifts right by 3 to bits 4-5,
            // and function1's (bits 13-14) shifts right by 12 to bits 1-2. For example, 16384
            // becomes 4, "changed".
            v(
                i,
                i5 shr 3 and 112 or (i5 shr 12 and 14),
                0,
                TestTags.withTestTag(
                    androidx.compose.foundation.layout.a_2.i(
                        companion,
                        (composer.consume(ThemeLocals.LocalDimensions) as Dimensions).closeButtonPadding
                    ),
                    "game_details_close_button"
                ),
                function1,
                composer
            )
            ComposeGroups.endGroups(composer, false, true, false, false)
        } else composer.skipToGroupEnd()
        val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { restartComposer: ComposerImpl, _: Int ->
                y(tile, d, i, modifier, function1, restartComposer, i2 or 1, i3)
            }
        }
    }

    @JvmStatic
    fun y0(imageView: ImageView, i: Int?) {
        val context: Context = imageView.context
        imageView.setImageDrawable(UiUtils.getDrawable(context, i))
    }
}
