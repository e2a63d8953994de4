/*
 * Acts as a two-argument composable body whose work depends on tag. Tag 0 reads a content state
 * from extra and either calls model with the loaded data or calls primaryAction, throwing for any
 * other state. Every other tag sets up StartMiddleEndMeasurePolicy and emits the top bar's start,
 * middle and end parts from the model state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.compose.screens

import Ur.o_2
import outline.ComposeOutlines
import runtime.RuntimeFunctions
import androidx.compose.runtime.SkippableUpdater
import app.content.state.ContentData
import app.content.state.LoadingData as ContentFallback
import app.content.state.ContentDataState
import app.maps.MapsSupport
import app.ui.layout3.StartMiddleEndMeasurePolicy
import topbar.DsTopBarUiState as TopBarUiState
import p0.B
import p0.L
import p0.O
import p0.P
import p0.Q
import p0.W
import p0.X
import p0.a
import p0.a0
import p0.g0
import p0.j0
import p0.n
import p0.o
import p0.s

/**
 * Tag 0 renders the screen state, any other tag lays out the top bar
 * with its "start", "middle" and "end" parts.
 */
class HorizontalSectionLambda(
    val model: Any?,
    val primaryAction: Hr.f_2<*>,
    val layoutTarget: Any?,
    val secondaryAction: Hr.f_2<*>,
    val extra: Any?,
    val tag: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The casts are unchecked, and one field changes type with the tag: primaryAction is
     * two-argument under tag 0 and one-argument otherwise, and extra is a value holder under tag 0
     * but the end part's callback otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = p1 as p0.p_2
                // Only p2 values whose low two bits are exactly 2, such as 2 or 6, let
                // composer.B() decide whether just composer.Q() runs; values 0, 1 or 3 always
                // render.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // A null value matches neither branch and reaches the throw below, as does any
                    // state other than ContentData and the loading type.
                    val value = (extra as p0.K0_2<*>).value as ContentDataState<*>?
                    if (value is ContentData) {
                        // Each branch opens W with its own key and closes with s(false) before
                        // leaving, so the two calls stay paired on both paths.
                        composer.W(-2106664437)
                        val modifier = C0.i_2.a
                        val data = value.data
                        (model as o_2<Any?, Any?, Any?, Any?, Any?>).invoke(modifier, data, composer, 6)
                        composer.s(false)
                    } else {
                        if (value !is ContentFallback) {
                            throw ComposeOutlines.unexpectedBranch(-2106666532, composer, false)
                        }
                        composer.W(-2106660855)
                        (primaryAction as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.s(false)
                    }
                }
            }
            else -> {
                val composer = p1 as p0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val modifier: C0.l_2 =
                        androidx.compose.foundation.layout.d_2.c(MapsSupport.topBarModifier(C0.i_2.a), 44)
                    composer.W(861914075)
                    var policy = composer.L()
                    // StartMiddleEndMeasurePolicy is stored with g0 only when L() returns the
                    // p0.m.a sentinel; on other passes the object returned by L() is reused.
                    if (policy === p0.m.a) {
                        policy = StartMiddleEndMeasurePolicy
                        composer.g0(policy)
                    }
                    val measurePolicy = policy as androidx.compose.ui.layout.H_2
                    composer.s(false)
                    composer.X(-1323940314)
                    val keyHash = composer.P
                    val localMap: p0.a0_2 = composer.o()
                    val constructor: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.j_2.b
                    val materializer: x0.d_2 = androidx.compose.ui.layout.r_2.l(modifier)
                    if (composer.a !is p0.e_2) {
                        RuntimeFunctions.invalidApplier()
                    }
                    composer.a0()
                    // composer.O selects between n(constructor) and j0(); the updaters below run
                    // in either case.
                    if (composer.O) {
                        composer.n(constructor)
                    } else {
                        composer.j0()
                    }
                    RuntimeFunctions.setUpdater(measurePolicy, androidx.compose.ui.node.j_2.e, composer)
                    RuntimeFunctions.setUpdater(localMap, androidx.compose.ui.node.j_2.d, composer)
                    val setKeyHash: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.f
                    // The key hash is written on the O path, or when the value from L() differs
                    // from the composer.P value read earlier.
                    if (composer.O || composer.L() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    val state = model as TopBarUiState
                    val startState = state.startSection
                    val target = layoutTarget as C0.l_2
                    // Each part's modifier is derived from layoutTarget with its own id string, in
                    // start, middle, end order.
                    val startModifier = androidx.compose.ui.layout.r_2.k(target, "start")
                    MapsSupport.topBarStart(startState, primaryAction as Function1<Any?, Any?>, startModifier, composer, 0, 0)
                    val middleModifier = androidx.compose.ui.layout.r_2.k(target, "middle")
                    MapsSupport.topBarMiddle(state.middleSection, secondaryAction as Function1<Any?, Any?>, middleModifier, composer, 0, 0)
                    val endModifier = androidx.compose.ui.layout.r_2.k(target, "end")
                    // Here extra is the end part's one-argument callback, not a value holder as
                    // under tag 0.
                    MapsSupport.topBarEnd(extra as Function1<Any?, Any?>, endModifier, composer, 0, 0)
                    composer.s(false)
                    composer.s(true)
                    composer.s(false)
                }
            }
        }
        return Unit
    }
}
