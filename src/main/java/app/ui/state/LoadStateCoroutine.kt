/*
 * Passes v0_2.i the result of d_2.X over LazyProvider(24, draggableState), plus a StateFlowLambda
 * holding both states.
 */
package app.ui.state

import Z.D_2
import app.imagepicker.LazyProvider
import app.content.mapping.v0_2
import p0.K0_2
import p0.d_2

suspend fun loadStateCoroutine(
    anchoredDraggableState: D_2<Boolean>,
    state: K0_2,
    state2: K0_2
){
    v0_2.i(d_2.X(LazyProvider(24, anchoredDraggableState)), StateFlowLambda(state, state2, null))
}
