/*
 * Acts as a three-argument composable body chosen by tag. Tag 0 takes padding values and renders
 * one of three content states held in extra, applying the padding only to the content-with-app-bar
 * case. Any other tag shows the transactions list in a fill modifier with even spacing from the
 * theme, and adds a footer built from two click lambdas when the state has a footer argument. The
 * list and footer lambdas are kept through composer.L() and g0 and rebuilt only when their inputs
 * report a change.
 */
package ui.compose.screens

import Ur.n
import Ur.o_2
import actions.ArgumentLambda
import androidx.compose.foundation.layout.FillElement
import dimens.Spacings
import lists.ActionLambda
import lists.ListContentLambda
import outline.ComposeOutlines
import state.ContentState
import app.content.state.ContentWithAppBar
import app.content.state.EmptyState
import app.content.state.LoadingState
import theme.ThemeLocals
import transactions.uistate.UserTransactionsListUiState

/**
 * Tag 0 renders the content state inside the scaffold padding,
 * any other tag renders the transactions list with its optional footer.
 */
class PaddingContentLambda(
    val model: Any?,
    val mainSlot: Hr.f_2<*>,
    val altSlot: Hr.f_2<*>,
    val footerAction: Hr.f_2<*>,
    val extra: Any?,
    val tag: Int,
) : n<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (tag) {
            0 -> {
                val paddingValues = p1 as c0.U_2
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                // With the 6 bits clear, 4 or 2 is added depending on composer.h(paddingValues),
                // so 16 becomes 20 or 18, and only 18 reaches composer.B().
                val changedFlags = if ((flags and 6) == 0) flags or (if (composer.h(paddingValues)) 4 else 2) else flags
                if ((changedFlags and 0x13) == 18 && composer.B()) {
                    composer.Q()
                } else {
                    // A null value, or any state other than the three checked types, ends in the
                    // throw below.
                    val value = (extra as p0.K0_2<*>).value as ContentState?
                    if (value is ContentWithAppBar) {
                        composer.W(731663405)
                        // Loading and empty states get no padding values; only this branch wraps
                        // C0.i_2.a with them.
                        val modifier: C0.l_2 = androidx.compose.foundation.layout.a_2.h(C0.i_2.a, paddingValues)
                        val data = value.data
                        (model as o_2<Any?, Any?, Any?, Any?, Any?>).invoke(modifier, data, composer, 0)
                        composer.s(false)
                    } else if (value is LoadingState) {
                        composer.W(731668392)
                        (mainSlot as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.s(false)
                    } else {
                        if (value !is EmptyState) {
                            throw ComposeOutlines.unexpectedBranch(731661034, composer, false)
                        }
                        composer.W(731670193)
                        val data = value.data
                        (altSlot as n<Any?, Any?, Any?, Any?>).invoke(data, composer, 0)
                        composer.s(false)
                    }
                }
            }
            else -> {
                val modifier = p1 as C0.l_2
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                // Flags of 16 or 48 mask to 16 and let composer.B() decide; 0 or 17 always render
                // the list.
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val padding = (composer.m(ThemeLocals.localSpacing) as Spacings).contentPadding
                    // The single spacing value fills all four sides, so a contentPadding of 16
                    // gives 16 on every side.
                    val contentPadding = c0.V_2(padding, padding, padding, padding)
                    composer.W(-1169854490)
                    val state = model as UserTransactionsListUiState
                    val stateChanged = composer.j(state)
                    val onFirst = mainSlot as Function1<Any?, Any?>
                    // Kotlin's Boolean or evaluates both operands, so j and every h call run each
                    // time, even after an earlier one reports a change.
                    val firstChanged = stateChanged or composer.h(onFirst)
                    val onSecond = altSlot as Function1<Any?, Any?>
                    val changed = firstChanged or composer.h(onSecond)
                    var listContent = composer.L()
                    val empty = p0.m.a
                    // The list content lambda is created on the first pass, when L() returns
                    // p0.m.a, or when the state or either callback changed; otherwise the stored
                    // one is reused.
                    if (changed || listContent === empty) {
                        listContent = ListContentLambda(state, onFirst, onSecond, 11)
                        composer.g0(listContent)
                    }
                    val content = listContent as Function1<Any?, Any?>
                    composer.s(false)
                    d0.i_2.a(fill, null, contentPadding, false, null, null, null, false, content, composer, 6, 250)
                    val footerArgument = state.footerArgument
                    // No footer is emitted while footerArgument is null, and the value is read
                    // once, so the null check holds for the calls below.
                    if (footerArgument != null) {
                        composer.W(-2143655991)
                        val onFooter = footerAction as Function0<Any?>
                        val footerChanged = composer.h(onFooter)
                        var footerLambda = composer.L()
                        // The ActionLambda around onFooter is rebuilt only when onFooter changed
                        // or nothing is stored yet.
                        if (footerChanged || footerLambda === empty) {
                            footerLambda = ActionLambda(21, onFooter)
                            composer.g0(footerLambda)
                        }
                        val footerClick = footerLambda as Function0<Any?>
                        composer.s(false)
                        composer.W(-2143659355)
                        val onArgument = extra as Function1<Any?, Any?>
                        val argumentChanged = composer.h(onArgument) or composer.h(footerArgument)
                        var argumentLambda = composer.L()
                        // ArgumentLambda binds onArgument to the current footerArgument, so it is
                        // rebuilt when either the callback or the argument changes.
                        if (argumentChanged || argumentLambda === empty) {
                            argumentLambda = ArgumentLambda(onArgument, footerArgument, 2)
                            composer.g0(argumentLambda)
                        }
                        val argumentClick = argumentLambda as Function0<Any?>
                        composer.s(false)
                        com.bumptech.glide.d_2.p(footerClick, argumentClick, composer, 0)
                    }
                }
            }
        }
        return Unit
    }
}
