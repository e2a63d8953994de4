/*
 * Gathers unrelated static helpers on one companion object. The Android helpers read a single
 * theme attribute through a one-entry TypedArray, which they recycle after reading. The Compose
 * functions all follow one restart protocol: build a dirty mask from changed and defaults, skip
 * when every parameter is unchanged and composer.skipping holds, otherwise emit layout nodes, then
 * hand endRestartGroup's scope a lambda that reruns them with the same arguments. SectionContent
 * picks TitleRow or ListSection, and JackpotTotal picks JackpotAmountRow or JackpotUnknownLabel.
 * The rest are stateless utilities: SQL trigger naming, task logging, int packing, pool sizing,
 * error reporting, quiet closing, serializer lookup, named-curve lookup, flag lookup, quoting and
 * duration formatting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import Fa.u_2
import Ns.d0_2
import X.F_2
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.material.C1_2
import androidx.compose.material.I_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import kotlin.reflect.KType
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.anssi.ANSSINamedCurves
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves
import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.asn1.sec.SECNamedCurves
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves
import org.bouncycastle.asn1.x9.X962NamedCurves
import org.bouncycastle.asn1.x9.X9ECParameters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.modules.SerializersModule
import c0.b0_2
import com.norrivia.ds.component.alert.DsAlertType
import message.DsAlertUiState
import message.StyledMessage
import androidx.activity.OnBackPressedDispatcherOwner
import app.R
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ko.B_2
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.core.content.res.ResourcesCompat
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.text.style.TextAlign
import layout.BoxPolicies
import layout.ColumnPolicies
import outline.ComposeOutlines
import runtime.RuntimeFunctions
import app.navigation4.w_2

abstract class UiHelpers {
    abstract fun mapItems(currentItems: String, entities: List<Any?>): List<Any?>

    companion object {
        // A null attrId returns null before any TypedArray is obtained. Otherwise index 0 of a
        // one-entry styled-attribute array is read, then the fallback described below applies.
        @JvmStatic
        fun resolveDrawableAttr(
            context: Context,
            attrId: Int?,
        ): Drawable? {
            if (attrId == null) {
                return null
            }
            // obtainStyledAttributes on the context resolves attrId against the context's theme.
            // The array has exactly one entry, so 0 is its only valid index.
            val typedArray =
                context
                    .obtainStyledAttributes(
                        intArrayOf(attrId),
                    )
            var drawable = typedArray.getDrawable(0)
            // When the attribute yields no drawable, attrId itself goes to ResourcesCompat.getDrawable with the
            // context's resources and theme. resolveDrawableAttrOnly has no such fallback.
            if (drawable == null) drawable = ResourcesCompat.getDrawable(context.resources, attrId, context.theme)
            // The recycle comes after the read from the array. Moving it before getDrawable would
            // read a recycled array, while the fallback does not use the array at all.
            typedArray.recycle()
            return drawable
        }

        // Resolves the attribute through context.theme and keeps only its resource id, so the font
        // is loaded after the array is already recycled.
        @JvmStatic
        fun resolveFontAttr(
            context: Context,
            attrId: Int,
        ): Typeface? {
            val typedArray =
                context
                    .theme
                    .obtainStyledAttributes(
                        intArrayOf(attrId),
                    )
            // A missing attribute gives id 0. Any exception from ResourcesCompat.getFont turns into a null result.
            val id = typedArray.getResourceId(0, 0)
            typedArray.recycle()
            return try {
                ResourcesCompat.getFont(context, id)
            } catch (_: Exception) {
                null
            }
        }

        // Builds a backtick-quoted SQL identifier. Example: tableName "user" and triggerType
        // "INSERT" give `room_table_modification_trigger_user_INSERT`, backticks included, with no
        // other escaping of either part.
        @JvmStatic
        fun buildTriggerName(
            tableName: String,
            triggerType: String,
        ): String =
            "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"

        // Reads the value provided for vc.f_2.a at the current composition position. Any other
        // type there makes the cast throw ClassCastException, so callers need that provider in
        // scope.
        @JvmStatic
        fun currentTheme(composer: Composer): vc.d_2 = composer.consume(vc.f_2.a) as vc.d_2

        // Same lookup as currentTheme, but keyed by rc.a_2.a. The composables below read this key
        // inline rather than calling this method.
        @JvmStatic
        fun currentStrings(composer: Composer): sc.a_2 = composer.consume(rc.a_2.a) as sc.a_2

        // Reads the value under rc.a_2.f. LevelBadge reads the same key inline and takes field j
        // as its badge size in dp.
        @JvmStatic
        fun currentFlags(composer: Composer): pc.a_2 = composer.consume(rc.a_2.f) as pc.a_2

        // Must run during composition, because materialize uses the composer's current position to
        // expand composed elements.
        @JvmStatic
        fun resolveModifier(
            modifier: Modifier,
            composer: Composer,
        ): Modifier {
            // A modifier with no composed elements is returned unchanged and no group is opened.
            // Otherwise compose's own materialize rewrites it inside a group that is closed before returning.
            return composer.materialize(modifier)
        }

        // Shows entities through d0.i_2.c, with the content lambda remembered across
        // recompositions. In defaults, bit 1 marks entities, bit 2 marks onClick and bit 4 marks
        // modifier as defaulted. Only the modifier is actually replaced, by the bare Modifier
        // companion.
        @JvmStatic
        fun ListContent(
            entities: List<*>,
            onClick: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // Opens the restart group that endRestartGroup closes below. Both the skip path and
            // the body path reach that call, which keeps the group stack balanced.
            composer.startRestartGroup(1545088916)
            // Nonzero bits 1-2 in changed mean the caller already knows the state of entities, and
            // that state is taken as is. Only an unknown state (0) costs a changedInstance call,
            // which compares by identity.
            var dirty =
                if ((defaults and 1) != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    (if (composer.changedInstance(entities)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            // Kept as a separate value because it is tested twice: once for the dirty mask and
            // again when choosing the modifier in the body.
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // Each parameter owns three bits: entities 0x0E, onClick 0x70, modifier 0x380. A group
            // gets 2 (shifted) when composer.changedInstance/changed returns false, 4 when true, and 6 when defaulted.
            // 0x93 keeps bit 0 and each group's low bit. With all three at 2 the sum is 2 + 16 +
            // 128 = 146, and the body is skipped only if composer.skipping also holds.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The default is applied only on the body path. After a skip, currentModifier
                // keeps the caller's value, possibly null, and that is what the restart lambda
                // receives along with defaults.
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                composer.startReplaceableGroup(1957195170)
                // Cached content is rebuilt when composer.changedInstance(entities) returns true or the onClick
                // or modifier group is 32 or 256. Otherwise the cached lambda is reused.
                val invalid = composer.changedInstance(entities) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                // Reads the slot at this position in the replaceable group. On first composition
                // it holds Composer.Empty, which forces the lambda to be built.
                var cachedContent = composer.rememberedValue()
                if (invalid || cachedContent == Composer.Empty) {
                    // The new lambda captures the current entities, modifier and onClick. That is
                    // why a change to any of them must rebuild it rather than reuse the cached
                    // one.
                    cachedContent = Ac.e_2(entities, currentModifier, onClick, 3)
                    composer.updateRememberedValue(cachedContent)
                }
                // The unchecked cast depends on this slot only ever holding the value stored just
                // above.
                val listContent = cachedContent as (Any?) -> Unit
                composer.endReplaceableGroup()
                d0.i_2.c(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
            }
            // A null scope means no state read here can trigger recomposition, so no restart
            // lambda is stored.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda is passed the original changed and defaults, not dirty, so a
                // rerun recomputes its own mask.
                scope.updateScope(Cd.a_2(entities, onClick, currentModifier, changed, defaults, 9))
            }
        }

        // Lays out a start-aligned column with 24dp spacing. It shows uiState.a as a title, then
        // TitleRow with uiState.b when uiState.d is empty, or otherwise ListSection with uiState.c
        // and the items.
        @JvmStatic
        fun SectionContent(
            uiState: ko.s_2,
            onAction: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-1156956545)
            var dirty =
                if ((defaults and 1) != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    (if (composer.changedInstance(uiState)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // Same three-group skip test as ListContent: 0x93 must equal 146, meaning all three
            // groups are unchanged and no forced run.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                val arrangement = Arrangement.spacedBy(24.dp)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                // With defaults bit 4 clear, the caller must pass a non-null modifier, because the
                // !! throws NullPointerException on null.
                val skippableContent = androidx.compose.ui.layout.r_2.l(currentModifier!!)
                // Guards that nodes are emitted only under an Applier. Otherwise
                // RuntimeFunctions.invalidApplier is called before any node work.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                // On first composition a new layout node is created from nodeFactory. On
                // recomposition the existing node at this position is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Pushes the measure policy and the composition local map into the node. Both run
                // on insert and on reuse, so changed values reach an existing node.
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                // The composite key hash is written only on insert or when the remembered hash
                // differs, so a recomposition at the same position skips that write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                val title = uiState.a
                // The style comes from field c of the vc.f_2.a value, and the color from b3 of the
                // rc.a_2.a value. Both are read at each execution.
                val textStyle = (composer.consume(vc.f_2.a) as vc.d_2).c.z()
                C1_2.b(
                    title, null, (composer.consume(rc.a_2.a) as sc.a_2).b3(), 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 0, 0, 65018,
                )
                val items = uiState.d
                // The two branches use different group keys. Switching between empty and non-empty
                // items replaces the content instead of matching old slots against new calls.
                if (items.isEmpty()) {
                    composer.startReplaceableGroup(2089695079)
                    TitleRow(uiState.b, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(2089816599)
                    // Shifting left by 3 moves onAction's group from bits 4-6 into bits 7-9,
                    // ListSection's third slot. Example: an unchanged 16 becomes 128. The title
                    // and items slots are passed as 0, so ListSection checks them itself.
                    ListSection(uiState.c, items, onAction, composer, (dirty shl 3) and 0x380)
                    composer.endReplaceableGroup()
                }
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(mo.a_2(changed, defaults, 4, currentModifier, uiState, onAction))
            }
        }

        // Lays out an outer centered column with 24dp spacing, holding the title through Zd.a_2.h
        // and then an inner start-aligned column with one U4.f_2.l call per item. There is no
        // defaults parameter, so all three arguments are required.
        @JvmStatic
        fun ListSection(
            title: B_2,
            items: List<ko.q_2>,
            onItemClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1352399474)
            // Without defaults, each group is either taken from changed or computed. title uses
            // composer.changed, which compares by equality, while items and onItemClick compare by
            // identity.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spacing = 24f
                val outerArrangement = Arrangement.spacedBy(spacing.dp, Alignment.CenterVertically)
                val horizontalAlignment = Alignment.CenterHorizontally
                composer.startReplaceableGroup(-483455358)
                val emptyModifier = Modifier
                val outerPolicy = ColumnPolicies.columnPolicy(outerArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocalMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val outerContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                // Computed once and reused for the inner column, since both columns are emitted
                // under the same composer.
                val hasApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                RuntimeFunctions.setUpdater(outerPolicy, setMeasurePolicy, composer)
                val setLocalMap = androidx.compose.ui.node.j_2.d
                RuntimeFunctions.setUpdater(outerLocalMap, setLocalMap, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, outerContent, SkippableUpdater(composer), composer, 2058660585)
                // dirty and 0xe forwards title's group unchanged as the callee's first slot.
                Zd.a_2.h(title, composer, dirty and 0xe)
                // Same 24dp as the outer column, but with no vertical centering and start
                // alignment, so items stack from the top-left.
                val itemsArrangement = Arrangement.spacedBy(spacing.dp)
                composer.startReplaceableGroup(-483455358)
                val itemsPolicy = ColumnPolicies.columnPolicy(itemsArrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val itemsKeyHash = composer.compoundKeyHash
                val itemsLocalMap = composer.currentCompositionLocalMap
                val itemsContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (!hasApplier) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(itemsPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(itemsLocalMap, setLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(itemsKeyHash, composer, itemsKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, itemsContent, SkippableUpdater(composer), composer, 2058660585)
                // The loop has no per-item key, so items are matched by position. Inserting at the
                // front makes every later call compare against its neighbour's old slots.
                composer.startReplaceableGroup(-227626659)
                for (item in items) {
                    // Shifting right by 3 moves onItemClick from bits 7-9 into bits 4-6, the
                    // callee's second slot. Example: 128 becomes 16. The item slot is passed as 0.
                    U4.f_2.l(item, onItemClick, composer, (dirty shr 3) and 0x70)
                }
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // As elsewhere, the original changed goes to the restart lambda, so a rerun
                // recomputes title, items and onItemClick.
                scope.updateScope(Cd.e_2(title, items, onItemClick, changed, 5))
            }
        }

        // Lays out a centered column with 24dp spacing: text first, then a 128dp image from
        // R.drawable.bg_whitebg_button.
        @JvmStatic
        fun TitleRow(
            text: String,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1094255466)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            // With a single parameter, the mask 3 keeps bit 0 and text's low bit. 2 means text is
            // unchanged and no forced run was requested.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = Arrangement.spacedBy(24.dp)
                val horizontalAlignment = Alignment.CenterHorizontally
                composer.startReplaceableGroup(-483455358)
                val emptyModifier = Modifier
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val skippableContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                val textStyle = (composer.consume(vc.f_2.a) as vc.d_2).a.t()
                // dirty and 0xe passes text's group as the callee's first slot. The other
                // positional values are constants and never vary with text.
                C1_2.b(
                    text, null, (composer.consume(rc.a_2.a) as sc.a_2).f3(), 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0,
                    false, 0, 0, null, textStyle, composer, dirty and 0xe, 0, 65018,
                )
                // The size is fixed at 128dp whatever the text's length. The image resource is
                // resolved through Oq.o_2.g0 on each execution of this body.
                androidx.camera.core.impl.utils.executor.g_2.w(
                    Oq.o_2.g0(R.drawable.bg_whitebg_button, composer), "",
                    emptyModifier.size(128.dp), null, null, 0.0f, null, composer, 432, 120,
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(u_2(text, changed, 8))
            }
        }

        // Builds a clickable column. The container is tagged "jackpot_total_container", clipped to
        // the shape from qc.b_2.a and filled with a background. It then shows totalAmountLabel and
        // either the amount row or the unknown label.
        @JvmStatic
        fun JackpotTotal(
            uiState: prisatia.JackpotTotalJackpotAmountUiState,
            onTotalJackpotAmountClick: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-2133372263)
            // uiState uses composer.changed, which compares by equality. An equal but newly
            // allocated state therefore still counts as unchanged, unlike the callback's identity
            // check.
            var dirty =
                if ((defaults and 1) != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    (if (composer.changed(uiState)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTotalJackpotAmountClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                val containerModifier =
                    Oq.o_2.Y(currentModifier!!, "jackpot_total_container").clip(
                        (composer.consume(qc.b_2.a) as qc.a_2).a,
                    )
                val colorsLocal = rc.a_2.a
                val backgroundModifier =
                    containerModifier.background(ComposeColor((composer.consume(colorsLocal) as sc.a_2).n2().toULong()), RectangleShape)
                val padding = 8f
                val spacing = 4f
                // The padding order is start, top, end, bottom, giving 8dp on three sides and 4dp
                // at the bottom. The 4dp value is reused as the column's vertical spacing.
                val paddedModifier = backgroundModifier.padding(padding.dp, padding.dp, padding.dp, spacing.dp)
                // A non-clickable state still draws the same layout. Only the clickable modifier
                // is disabled.
                val enabled = uiState.isClickable
                composer.startReplaceableGroup(-1111994385)
                // The wrapper is rebuilt only when the callback's group is exactly 32. Groups 16
                // (unchanged) and 48 (defaulted) keep the wrapper remembered earlier.
                val onClickChanged = (dirty and 0x70) == 32
                var cachedOnClick = composer.rememberedValue()
                if (onClickChanged || cachedOnClick == Composer.Empty) {
                    // The wrapper takes no arguments and forwards to the captured callback, which
                    // is why it must be rebuilt when the callback object changes.
                    cachedOnClick = { onTotalJackpotAmountClick() }
                    composer.updateRememberedValue(cachedOnClick)
                }
                val onClick = cachedOnClick as () -> Unit
                composer.endReplaceableGroup()
                val clickableModifier = paddedModifier.clickable(enabled = enabled, onClick = onClick)
                // Reuses the 4dp spacing value between the label and the amount below it.
                val arrangement = Arrangement.spacedBy(spacing.dp, Alignment.CenterVertically)
                val horizontalAlignment = Alignment.CenterHorizontally
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val skippableContent = androidx.compose.ui.layout.r_2.l(clickableModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                val textStyle = (composer.consume(vc.f_2.a) as vc.d_2).a.s()
                val textColor = (composer.consume(colorsLocal) as sc.a_2).e3()
                C1_2.b(
                    uiState.totalAmountLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 65530,
                )
                val amount = uiState.totalAmountValue
                // uiState.totalAmountValue must be an AvailableState or an UnknownLabelState. Any other type throws the exception
                // built by ComposeOutlines.unexpectedBranch.
                if (amount is jackpot.model.AvailableState) {
                    composer.startReplaceableGroup(245599264)
                    // A changed value of 0 means nothing is known about either string, so
                    // JackpotAmountRow compares both itself.
                    JackpotAmountRow(amount.amount, amount.currency, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    if (amount !is jackpot.model.UnknownLabelState) {
                        throw ComposeOutlines.unexpectedBranch(1254845354, composer, false)
                    }
                    composer.startReplaceableGroup(245825781)
                    JackpotUnknownLabel(amount.label, composer, 0)
                    composer.endReplaceableGroup()
                }
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(uiState, onTotalJackpotAmountClick, currentModifier, changed, defaults, 14))
            }
        }

        // Lays out a row with 6dp spacing. Each element of uiState.a gets one U4.f_2.i call with a
        // composable lambda built over that element.
        @JvmStatic
        fun LevelsRow(
            uiState: wa.i_2,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(768309680)
            // uiState uses changedInstance, which compares by identity, so an equal but new
            // uiState object makes the body run.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(uiState)) 4 else 2) or changed else changed
            // Inverted skip test: the body runs unless text's group is 2 and composer.skipping
            // holds.
            if ((dirty and 3) != 2 || !composer.skipping) {
                val arrangement = Arrangement.spacedBy(6.dp)
                val verticalAlignment = Alignment.CenterVertically
                composer.startReplaceableGroup(693286680)
                val emptyModifier = Modifier
                val measurePolicy = b0_2.a(arrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val skippableContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceableGroup(-36327790)
                // Each element must be a wa.o_2, otherwise the cast throws ClassCastException.
                // Calls are matched by index, not by key.
                uiState.a.forEachIndexed { index, element ->
                    val level = element as wa.o_2
                    val isFirst = index == 0
                    // Example: with one element, index 0 gives isFirst true and isHighlighted
                    // false. With three elements, index 0 gives both true and indices 1-2 give
                    // both false.
                    val isHighlighted = index == 0 && uiState.a.size > 1
                    U4.f_2.i(
                        isFirst, isHighlighted, null, androidx.compose.runtime.internal.composableLambda(composer, -1280554033, true, Dc.e_2(17, level)), composer, 3072, 4,
                    )
                }
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // on.d_2 receives uiState and the original changed, so a rerun repeats the
                // identity check above.
                scope.updateScope(on.d_2(uiState, changed, 14))
            }
        }

        // Draws a box whose background depends on level.a, passed through Zd.b_2.L with 2f, color
        // C0 and the same shape. Its size is field j of the rc.a_2.f value. level.a is shown as
        // text when level.b is true, otherwise androidx.camera.core.c_2.g is shown.
        @JvmStatic
        fun LevelBadge(
            level: wa.o_2,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1303160137)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(level)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val value = level.a
                // Each branch opens a replaceable group with its own key, so a change of level
                // replaces the branch group rather than reading the old branch's slots.
                composer.startReplaceableGroup(812817116)
                val background: Long
                // Matching is on exact strings. "1", "2", "5", "8", "10", "15", "20", "30" and
                // "40" each get their own color, while anything else, e.g. "3", "01" or " 5",
                // falls to else and F0.
                when (value) {
                    "1" -> {
                        composer.startReplaceableGroup(-1360051121)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).b1()
                        composer.endReplaceableGroup()
                    }
                    "2" -> {
                        composer.startReplaceableGroup(-1360049393)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).e1()
                        composer.endReplaceableGroup()
                    }
                    "5" -> {
                        composer.startReplaceableGroup(-1360047665)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).i1()
                        composer.endReplaceableGroup()
                    }
                    "8" -> {
                        composer.startReplaceableGroup(-1360045937)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).j1()
                        composer.endReplaceableGroup()
                    }
                    "10" -> {
                        composer.startReplaceableGroup(-1360044176)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).c1()
                        composer.endReplaceableGroup()
                    }
                    "15" -> {
                        composer.startReplaceableGroup(-1360042384)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).d1()
                        composer.endReplaceableGroup()
                    }
                    "20" -> {
                        composer.startReplaceableGroup(-1360040592)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).f1()
                        composer.endReplaceableGroup()
                    }
                    "30" -> {
                        composer.startReplaceableGroup(-1360038800)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).g1()
                        composer.endReplaceableGroup()
                    }
                    "40" -> {
                        composer.startReplaceableGroup(-1360037008)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).h1()
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(-1360035207)
                        background = (composer.consume(rc.a_2.a) as sc.a_2).F0()
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()
                val emptyModifier = Modifier
                // The same shape is used for both the background and the Zd.b_2.L call, so both
                // follow one outline.
                val shape = j0.e_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(emptyModifier, background, shape)
                val colorsLocal = rc.a_2.a
                val badgeModifier =
                    Zd.b_2.L(backgroundModifier, 2f, (composer.consume(colorsLocal) as sc.a_2).C0(), shape).size(
                        (composer.consume(rc.a_2.f) as pc.a_2).j.dp,
                    )
                composer.startReplaceableGroup(733328855)
                // The box aligns to TopStart and does not propagate minimum constraints. The child
                // below is centered through its own modifier instead.
                val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val skippableContent = androidx.compose.ui.layout.r_2.l(badgeModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val center = Alignment.Center
                // The two branches have distinct group keys, so flipping level.b swaps the child
                // rather than reusing its slots.
                if (level.b) {
                    composer.startReplaceableGroup(412963087)
                    val textColor = (composer.consume(colorsLocal) as sc.a_2).G0()
                    val textStyle = (composer.consume(vc.f_2.a) as vc.d_2).b.t()
                    val alignedModifier = boxScope.a(emptyModifier, center)
                    C1_2.b(
                        level.a, alignedModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        textStyle, composer, 0, 3120, 55288,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(413312147)
                    androidx.camera.core.c_2.g(0, 0, boxScope.a(emptyModifier, center), composer)
                    composer.endReplaceableGroup()
                }
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(on.d_2(level, changed, 15))
            }
        }

        // Builds a two-line annotated message: uiState.a, a newline, then uiState.b underlined. It
        // is shown as a WARNING DsAlertUiState through g_2.n, with a click callback remembered
        // from onAction.
        @JvmStatic
        fun WarningAlert(
            uiState: ko.v_2,
            onAction: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-2042823343)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(uiState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bits of both groups (bits 1 and 4). 18 is 2 + 16, so
            // both parameters must be unchanged, with no forced run, for a skip.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The string is rebuilt at each execution of this body, not remembered. Any change
                // to uiState yields a new message.
                val builder = AnnotatedString.Builder()
                builder.append(uiState.a)
                builder.append("\n")
                val styleIndex =
                    builder.pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                // The try/finally pops the underline even if append throws. Only uiState.b sits
                // inside the pushed style, so the first line and the newline stay plain.
                try {
                    builder.append(uiState.b)
                } finally {
                    builder.pop(styleIndex)
                }
                val message = builder.toAnnotatedString()
                val alert = DsAlertUiState(StyledMessage(message), DsAlertType.WARNING)
                composer.startReplaceableGroup(-772068736)
                // As in JackpotTotal, the wrapper is rebuilt only when onAction's group is exactly
                // 32. Otherwise the stored Fa.p_2 value is reused.
                val onActionChanged = (dirty and 0x70) == 32
                var cachedOnClick = composer.rememberedValue()
                if (onActionChanged || cachedOnClick == Composer.Empty) {
                    cachedOnClick = Fa.p_2(18, onAction)
                    composer.updateRememberedValue(cachedOnClick)
                }
                val onAlertClick = cachedOnClick as () -> Unit
                composer.endReplaceableGroup()
                androidx.camera.core.impl.utils.executor.g_2.n(alert, null, onAlertClick, composer, 0, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.f_2(uiState, onAction, changed, 12))
            }
        }

        // Collects the contract's state and derives six states from it. It then remembers a
        // modifier factory built from errorContent, launches an effect keyed by the current
        // content key, and draws I_2.h with a composable lambda that receives every content slot
        // and derived state. In defaults, bits 2 to 0x40 select the default loading, transition,
        // loaded and error content, modifier and transition spec.
        @JvmStatic
        fun ContractScreen(
            contract: xc.b_2,
            loadingContent: Eb.f_2?,
            transitionContent: Eb.j_2?,
            loadedContent: Eb.g_2?,
            errorContent: Eb.i_2?,
            modifier: Modifier?,
            transitionSpec: Ur.o_2<*, *, *, *, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-700795231)
            // contract uses changedInstance, which compares by identity. Bit 1 of defaults only
            // marks its group as 6; no default contract is ever created.
            var dirty =
                if ((defaults and 1) != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    (if (composer.changedInstance(contract)) 4 else 2) or changed
                } else {
                    changed
                }
            var currentLoading = loadingContent
            if ((changed and 0x30) == 0) {
                // For a defaulted content parameter the group gets 16 without calling composer.changed.
                // The placeholder argument the caller passed therefore never counts as a change.
                dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(currentLoading)) 32 else 16)
            }
            var currentTransition = transitionContent
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(currentTransition)) 256 else 128)
            }
            var currentLoaded = loadedContent
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(currentLoaded)) 2048 else 1024)
            }
            var currentError = errorContent
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(currentError)) 16384 else 8192)
            }
            val modifierDefault = defaults and 0x20
            var currentModifier = modifier
            if (modifierDefault != 0) {
                // The modifier and transition spec groups are marked 6 when defaulted, as in the
                // other composables, while the content groups are handled by the checks above.
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(currentModifier)) 131072 else 65536)
            }
            val specDefault = defaults and 0x40
            var currentTransitionSpec = transitionSpec
            if (specDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(currentTransitionSpec)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 plus the low bit of each of the seven 3-bit parameter groups
            // (bits 1, 4, 7, 10, 13, 16, 19). 599186 is 0x92492, so skipping needs bit 0 clear and
            // every group at 2 or 6. Any group at 4, the value set when composer.changedInstance/changed returned
            // true, fails the test.
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults bracket the evaluation of defaults in their own
                // group, so the objects created here can be skipped as a unit.
                composer.startDefaults()
                // When bit 0 of changed is set and composer.defaultsInvalid is false, the passed values
                // are kept. The groups of defaulted content parameters are still cleared to 0.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if ((defaults and 2) != 0) {
                        // Each default content object is created fresh on this path. Clearing its
                        // group to 0 marks its state unknown, so the later checks call
                        // composer.changed instead of trusting a stale bit. Example: 0x70.inv()
                        // clears bits 4-6.
                        currentLoading = Eb.f_2()
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        currentTransition = Eb.j_2()
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        currentLoaded = Eb.g_2()
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        currentError = Eb.i_2(null, 15)
                        dirty = dirty and 0xe000.inv()
                    }
                    if (modifierDefault != 0) {
                        currentModifier = Modifier
                    }
                    if (specDefault != 0) {
                        // The default transition spec is the shared Fb.b_2.a value rather than a
                        // fresh instance, unlike the content defaults above.
                        currentTransitionSpec = Fb.b_2.a
                    }
                }
                composer.endDefaults()
                val observedStates = contract.b().d(Br.f_2.c)
                // contractState feeds the first three derived states. The last three are built
                // over isTransitioning, the first derived state, instead of over contractState.
                val contractState = Zd.a_2.D(observedStates, w_2(), composer)
                composer.startReplaceableGroup(-222964440)
                var cachedFirst = composer.rememberedValue()
                val empty = Composer.Empty
                // There is no invalidation condition, so each derived state is created on first
                // composition and kept for the life of this group.
                if (cachedFirst == empty) {
                    cachedFirst = derivedStateOf(Fb.e_2(contractState, 0))
                    composer.updateRememberedValue(cachedFirst)
                }
                val isTransitioning = cachedFirst as State<*>
                // The value returned by F_2.f is compared with Composer.Empty in the same way
                // rememberedValue is for the first state, with a new key per state.
                var cachedSecond = F_2.f(-222961662, composer, false)
                if (cachedSecond == empty) {
                    cachedSecond = derivedStateOf(Fb.e_2(contractState, 1))
                    composer.updateRememberedValue(cachedSecond)
                }
                val visibleState = cachedSecond as State<*>
                var cachedThird = F_2.f(-222959020, composer, false)
                if (cachedThird == empty) {
                    cachedThird = derivedStateOf(Fb.e_2(contractState, 2))
                    composer.updateRememberedValue(cachedThird)
                }
                val contentKey = cachedThird as State<*>
                var cachedFourth = F_2.f(-222956740, composer, false)
                if (cachedFourth == empty) {
                    cachedFourth = derivedStateOf(Fb.e_2(isTransitioning, 3))
                    composer.updateRememberedValue(cachedFourth)
                }
                val viewState = cachedFourth as State<*>
                var cachedFifth = F_2.f(-222953155, composer, false)
                if (cachedFifth == empty) {
                    cachedFifth = derivedStateOf(Fb.e_2(isTransitioning, 4))
                    composer.updateRememberedValue(cachedFifth)
                }
                val displayedState = cachedFifth as State<*>
                var cachedSixth = F_2.f(-222949605, composer, false)
                if (cachedSixth == empty) {
                    cachedSixth = derivedStateOf(Fb.e_2(isTransitioning, 5))
                    composer.updateRememberedValue(cachedSixth)
                }
                val outgoingState = cachedSixth as State<*>
                composer.endReplaceableGroup()
                // listState is passed both to the effect factory and to the content lambda, so
                // both work on the same object.
                val listState = d0.C_2.a(composer)
                composer.startReplaceableGroup(-222943341)
                // The factory is rebuilt when the errorContent group is 16384. It is also rebuilt
                // when the masked group is 0 or has bit 15 set and composer.changed(currentError)
                // returns true. For example, a group of 8192 gives 8192 xor 24576 = 16384, which
                // is not above 16384, so that case skips the composer.changed call. After defaulting
                // clears the group to 0, composer.changed decides.
                val styleChanged =
                    ((0xe000 and dirty) xor 0x6000) > 16384 && composer.changed(currentError) || (dirty and 0x6000) == 16384
                var cachedFactory = composer.rememberedValue()
                if (styleChanged || cachedFactory == empty) {
                    cachedFactory = Ac.l_2(14, currentError)
                    composer.updateRememberedValue(cachedFactory)
                }
                // The factory is remembered, but the derivedStateOf wrapping it below is not.
                val modifierFactory = cachedFactory as Function0<*>
                composer.endReplaceableGroup()
                // The factory's value must be a Pair of a Modifier and a Boolean. Any other shape
                // fails the casts below.
                val modifierPair = derivedStateOf(modifierFactory).value as Pair<*, *>
                val contentModifier = modifierPair.first as Modifier
                val animateChanges = modifierPair.second as Boolean
                // contentKey.value must be an xc.v_2. Its field a becomes the effect key, read at
                // this composition.
                val contentKeyValue = (contentKey.value as xc.v_2).a
                composer.startReplaceableGroup(-222933691)
                // Only a change of listState rebuilds the effect block. A different errorContent
                // or contract leaves the stored block in place.
                val listStateChanged = composer.changed(listState)
                var cachedEffect = composer.rememberedValue()
                // Rebuilt only when composer.changed(listState) returns true. It captures the contentKey
                // state object, not its current value.
                if (listStateChanged || cachedEffect == empty) {
                    cachedEffect = Fb.f_2(contentKey, listState, null)
                    composer.updateRememberedValue(cachedEffect)
                }
                val scrollEffect = cachedEffect as Function2<*, *, *>
                composer.endReplaceableGroup()
                // The key is the value read above, not the contentKey state, so the effect is tied
                // to the value at this composition.
                RuntimeFunctions.launchedEffect(contentKeyValue, scrollEffect, composer)
                // With defaults bit 0x10 clear, a null errorContent throws NullPointerException
                // here. The invoked value must be an I0.r_2, and its field a is the background.
                val backgroundColor = (currentError!!.a.invoke(composer, 0) as I0.r_2).a
                // The caller's modifier comes first, then the factory's modifier, so the factory's
                // entries are applied after the caller's.
                val surfaceModifier = currentModifier!!.then(contentModifier)
                // The lambda captures the resolved content slots, including any defaults created
                // in this pass, so the content sees the same objects as the surface.
                val surfaceContent =
                    androidx.compose.runtime.internal.composableLambda(composer, -1088691227, true, Fb.h_2(
                            currentLoading, currentError, animateChanges, visibleState, contentModifier,
                            currentTransitionSpec, listState, viewState, outgoingState, currentLoaded, currentTransition,
                            displayedState,
                        ))
                // currentError.c is passed as the surface's second argument. The errorContent
                // value therefore sets both the background above and this argument.
                I_2.h(surfaceModifier, currentError.c, backgroundColor, 0L, null, 0.0f, surfaceContent, composer, 1572864, 56)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The resolved values, including defaults created here, go to the restart lambda
                // together with the original defaults bits.
                scope.updateScope(
                    Cd.b_2(
                        contract, currentLoading, currentTransition, currentLoaded, currentError, currentModifier,
                        currentTransitionSpec, changed, defaults,
                    ),
                )
            }
        }

        // Lays out a bottom-aligned row with items centered horizontally 4dp apart: amount, then
        // currency. Both carry WithAlignmentLineElement(FirstBaseline), and each is tagged through
        // Oq.o_2.Y.
        @JvmStatic
        fun JackpotAmountRow(
            amount: String,
            currency: String,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-775246270)
            // Both strings use composer.changed, which compares by equality, so an equal string
            // with a different identity still counts as unchanged.
            val amountDirty = if ((changed and 6) == 0) (if (composer.changed(amount)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) amountDirty or (if (composer.changed(currency)) 32 else 16) else amountDirty
            // Same 0x13/18 test as WarningAlert: amount's group and currency's group must both be
            // 2 and 16, with bit 0 clear.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
                val verticalAlignment = Alignment.Bottom
                composer.startReplaceableGroup(693286680)
                val emptyModifier = Modifier
                val measurePolicy = b0_2.a(arrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val skippableContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
                val typographyLocal = vc.f_2.a
                val amountStyle = (composer.consume(typographyLocal) as vc.d_2).c.z()
                val colorsLocal = rc.a_2.a
                val amountColor = (composer.consume(colorsLocal) as sc.a_2).b3()
                val amountModifier = Oq.o_2.Y(emptyModifier, "jackpot_total_amount_label")
                val firstBaseline = FirstBaseline
                // dirty and 0xe gives amount's group to the callee's first slot, so its own check
                // can reuse the result.
                C1_2.b(
                    amount, amountModifier.then(WithAlignmentLineElement(firstBaseline)), amountColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, dirty and 0xe, 0, 65528,
                )
                // Both texts take their color from b3, but the amount uses the style under field c
                // while the currency uses the one under field b.
                val currencyStyle = (composer.consume(typographyLocal) as vc.d_2).b.t()
                val currencyColor = (composer.consume(colorsLocal) as sc.a_2).b3()
                // Shifting right by 3 moves currency's group from bits 4-6 into the callee's first
                // slot. Example: 16 becomes 2 and 32 becomes 4.
                C1_2.b(
                    currency,
                    Oq.o_2.Y(emptyModifier, "jackpot_total_currency_label").then(WithAlignmentLineElement(firstBaseline)),
                    currencyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currencyStyle, composer,
                    (dirty shr 3) and 0xe, 0, 65528,
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // updateChangedFlags(changed or 1) sets bit 0. Since 0x13 includes bit 0 and 18
                // does not, the mask cannot equal 18 and the restarted call always runs its body.
                scope.updateScope { restartComposer: Composer, _: Int -> JackpotAmountRow(amount, currency, restartComposer, updateChangedFlags(changed or 1)) }
            }
        }

        // A single tagged text, "jackpot_total_unknown_label", with the style under field b and
        // color Y2. It is used when the amount state is an UnknownLabelState.
        @JvmStatic
        fun JackpotUnknownLabel(
            text: String,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1292615517)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val textStyle = (composer.consume(vc.f_2.a) as vc.d_2).b.z()
                val textColor = (composer.consume(rc.a_2.a) as sc.a_2).Y2()
                C1_2.b(
                    text, Oq.o_2.Y(Modifier, "jackpot_total_unknown_label"), textColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composer, dirty and 0xe, 0, 65528,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(u_2(text, changed, 1))
            }
        }

        // Builds the line from queue name, a space, componentName left-aligned and padded to 22
        // characters, a colon, then the task name. Example: queue Q, component run, task T gives
        // "Q run" plus 19 spaces, then ": T".
        @JvmStatic
        fun logFine(
            message: okhttp3.internal.concurrent.Task,
            item: okhttp3.internal.concurrent.TaskQueue,
            componentName: String,
        ) {
            okhttp3.internal.concurrent.TaskRunner.logger.fine(
                item.name +
                    " " + String.format("%-22s", componentName) +
                    ": " + message.name,
            )
        }

        // first fills the high 32 bits and second the low 32. Masking stops sign extension.
        // Example: first 1 and second -1 give 0x1_FFFFFFFF, while without the mask -1 would set
        // all 64 bits.
        @JvmStatic
        fun packIntPair(
            first: Int,
            second: Int,
        ): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

        // The thread count is availableProcessors minus 1, clamped to 2 through 4. Example: 1 or 2
        // cores give 2, 4 cores give 3, 8 or more give 4. design only reaches P2.b_2, whose result
        // fills the ThreadFactory argument.
        @JvmStatic
        fun newThreadPool(design: Boolean): ExecutorService =
            Executors.newFixedThreadPool(
                max(
                    2,
                    min(
                        Runtime.getRuntime().availableProcessors() - 1,
                        4,
                    ),
                ),
                P2.b_2(design),
            )

        // The factory does not run here. It runs when the modifier is materialized, for example
        // through resolveModifier, and inspectorInfo supplies the inspector data.
        @JvmStatic
        fun applyPointerModifier(
            modifier: Modifier,
            inspectorInfo: InspectorInfo.() -> Unit,
            factory: @Composable Modifier.() -> Modifier,
        ): Modifier =
            modifier.composed(inspectorInfo, factory)

        @JvmStatic
        fun consumeReceiver(ignored: su.d_2) {
            // Intentionally does nothing.
        }

        // A null error becomes a NullPointerException with a fixed message. The error is printed,
        // then passed on the calling thread to that thread's uncaught exception handler.
        @JvmStatic
        fun reportError(error: Throwable?) {
            val nonNullException = error ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            nonNullException.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, nonNullException)
        }

        @JvmStatic
        fun isSameInt(
            left: Int,
            right: Int,
        ): Boolean = left == right

        // Stores the owner as a view tag under R.id.vlc_window_id, replacing any earlier value
        // under that id. Reading it back needs the same id.
        @JvmStatic
        fun setBackPressedOwner(
            view: View,
            onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
        ) {
            view.setTag(R.id.vlc_window_id, onBackPressedDispatcherOwner)
        }

        // A null closeable is a no-op. An IOException is logged under the tag IOUtil and not
        // rethrown, while any other exception from close propagates to the caller.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) return
            try {
                closeable.close()
            } catch (unexpected: IOException) {
                Log.e("IOUtil", "closeSecure IOException")
            }
        }

        // Resolves a serializer for type in three steps: collect the type arguments, consult the
        // cache, then query module. A nullable type gets the nullable wrapper on any module
        // result.
        @JvmStatic
        fun buildTypeWithArguments(
            module: SerializersModule,
            type: KType,
            failOnMissing: Boolean,
        ): KSerializer<*>? {
            val rootClass = d0_2.i(type)
            val isMarkedNullable = type.isMarkedNullable
            val projections = type.arguments as Iterable<KTypeProjection>
            // The list is pre-sized to the argument count when the arguments form a Collection,
            // otherwise 10.
            val typeArguments = ArrayList<KType>(if (projections is Collection<*>) projections.size else 10)
            for (projection in projections) {
                // Any star projection aborts with IllegalArgumentException before either the cache
                // or module is consulted.
                val innerType =
                    projection.type
                        ?: throw IllegalArgumentException(
                            "Star projections in type arguments are not allowed, but had " + projection.type,
                        )
                typeArguments.add(innerType)
            }

            // Cache lookup comes first, in four tables chosen by nullability and by whether type
            // arguments exist. A failed result from the argument tables counts as a miss.
            val cachedSerializer: KSerializer<*>? =
                if (typeArguments.isEmpty()) {
                    if (!isMarkedNullable) {
                        kotlinx.serialization.findCachedSerializer(rootClass, false)
                    } else {
                        kotlinx.serialization.findCachedSerializer(rootClass, true)
                    }
                } else {
                    val cacheResult: Any? =
                        if (!isMarkedNullable) {
                            kotlinx.serialization.findParametrizedCachedSerializer(rootClass, typeArguments, false)
                        } else {
                            kotlinx.serialization.findParametrizedCachedSerializer(rootClass, typeArguments, true)
                        }
                    (cacheResult as Result<*>).getOrNull() as KSerializer<*>?
                }
            if (cachedSerializer != null) {
                return cachedSerializer
            }

            val serializer: KSerializer<*>?
            if (typeArguments.isEmpty()) {
                // With no type arguments, the only module lookup is the contextual one with an
                // empty argument list.
                serializer = module.getContextual(rootClass, emptyList())
            } else {
                // A null list of argument serializers ends the lookup with null, so no root lookup
                // is tried.
                val argumentSerializers = module.serializersForParameters(typeArguments, failOnMissing) ?: return null
                // The class's own parametrized serializer is tried first. The module's contextual
                // serializer with the same argument serializers is only the fallback.
                serializer =
                    rootClass.parametrizedSerializerOrNull(argumentSerializers) { typeArguments[0].classifier }
                        ?: module.getContextual(rootClass, argumentSerializers)
            }
            return if (serializer != null) {
                // Example: for type List<Int>? with a serializer found, the returned serializer is
                // that serializer's nullable form. For List<Int> it is returned as is.
                if (isMarkedNullable) (serializer as KSerializer<Any>).nullable else serializer
            } else {
                null
            }
        }

        // Reads attrId from the platform style Animation_Activity rather than from the theme. An
        // absent attribute gives -1, so callers must test for -1 and not 0.
        @JvmStatic
        fun resolveAnimationResId(
            context: Context,
            attrId: Int,
        ): Int {
            val typedArray =
                context.obtainStyledAttributes(
                    android.R.style.Animation_Activity,
                    intArrayOf(attrId),
                )
            val resId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return resId
        }

        // Tries the named-curve tables in a fixed order: X9.62, SEC, TeleTrusT, ANSSI, ECGOST3410,
        // GM. The first non-null result wins, and null means no table knows the OID. The order
        // only matters for an OID found in more than one table.
        @JvmStatic
        fun resolveTypeParameters(identifier: ASN1ObjectIdentifier): X9ECParameters? {
            var parameters: X9ECParameters? = X962NamedCurves.getByOIDLazy(identifier)?.getParameters()
            if (parameters == null) {
                parameters = SECNamedCurves.getByOID(identifier)
            }
            if (parameters == null) {
                parameters = TeleTrusTNamedCurves.getByOIDLazy(identifier)?.getParameters()
            }
            if (parameters == null) {
                parameters = ANSSINamedCurves.getByOIDLazy(identifier)?.getParameters()
            }
            if (parameters == null) {
                parameters = ECGOST3410NamedCurves.getByOIDX9(identifier)
            }
            if (parameters == null) {
                parameters = GMNamedCurves.getByOIDLazy(identifier)?.getParameters()
            }
            return parameters
        }

        // Returns null for a null attrId, or when the attribute yields no drawable. No resource id
        // fallback is tried.
        @JvmStatic
        fun resolveDrawableAttrOnly(
            context: Context,
            attrId: Int?,
        ): Drawable? {
            if (attrId == null) {
                return null
            }
            val typedArray =
                context
                    .obtainStyledAttributes(
                        intArrayOf(attrId),
                    )
            val drawable = typedArray.getDrawable(0)
            typedArray.recycle()
            return drawable
        }

        // Color.MAGENTA is the value returned when the attribute is unset, so a caller cannot tell
        // that case from an attribute that really resolves to magenta.
        @JvmStatic
        fun resolveColorAttr(
            context: Context,
            attrId: Int,
        ): Int {
            val typedArray =
                context
                    .obtainStyledAttributes(
                        intArrayOf(attrId),
                    )
            val color = typedArray.getColor(0, Color.MAGENTA)
            typedArray.recycle()
            return color
        }

        @JvmStatic
        fun findBooleanByKey(
            key: String,
            list: List<app.common.FeatureFlag>,
            defaultValue: Boolean,
        ): Boolean {
            // Only boolean flags match, and flags of other value types with the same key are skipped. With
            // duplicate keys the first wins. No match, including an empty list, returns
            // defaultValue.
            val entry = list.firstOrNull { it.value is Boolean && it.key == key }
            // Example: with entries (dark, "yes") then (dark, false), key dark returns false,
            // because the String-valued entry is skipped rather than ending the search.
            return if (entry != null) entry.value as Boolean else defaultValue
        }

        // Writes key into value surrounded by double quotes, percent-encoding only LF, CR and the
        // double quote. Example: key a"b followed by a newline appends "a%22b%0A", quotes
        // included. All other characters, % among them, pass through unchanged.
        @JvmStatic
        fun appendQuoted(
            key: String,
            value: StringBuilder,
        ) {
            value.append('"')
            for (element in key) {
                when (element) {
                    '\n' -> value.append("%0A")
                    '\r' -> value.append("%0D")
                    '"' -> value.append("%22")
                    else -> value.append(element)
                }
            }
            value.append('"')
        }

        // The unit suffixes imply duration is in nanoseconds. Each branch rounds half away from
        // zero by shifting half a unit before integer division, and the 999500 thresholds send
        // values that would round to 1000 into the next unit. Example: 999499 gives (999499 + 500)
        // / 1000 = 999 µs, 999500 gives 1 ms, and -1500 gives -2 µs.
        @JvmStatic
        fun formatDuration(duration: Long): String =
            F_2.i(1, "%6s", "format(format, *args)", arrayOf<Any?>(
                if (duration <= -999500000L) F_2.q(StringBuilder(), (duration - 500000000) / 1000000000, " s ")
                else if (duration <= -999500L) F_2.q(StringBuilder(), (duration - 500000) / 1000000, " ms")
                else if (duration <= 0L) F_2.q(StringBuilder(), (duration - 500) / 1000, " \u00b5s")
                else if (duration < 999500L) F_2.q(StringBuilder(), (duration + 500) / 1000, " \u00b5s")
                else if (duration < 999500000L) F_2.q(StringBuilder(), (duration + 500000) / 1000000, " ms")
                else F_2.q(StringBuilder(), (duration + 500000000) / 1000000000, " s ")))
    }
}
