/*
 * Provides two Compose callbacks chosen by kind, sharing the enabled flag and content. With kind
 * 0, content must be a () -> Unit, and the call returns p1 extended with a click setup that uses
 * enabled. Any other kind treats content as a String label and returns Unit. Every path casts its
 * arguments unchecked, so the caller must pass the types that the chosen kind expects.
 */
package app.ui.handlers

import androidx.compose.ui.text.style.TextAlign
import C0.l_2
import Ur.n
import androidx.compose.material.C1_2
import androidx.compose.material.D0_2
import app.colors.ThemeColors
import app.compose.ToStringHelper
import provider.ThemeProvider
import app.typography.AppTypography
import app.coroutines.factory.SharedStateHolder
import c0.c0_2
import p0.p_2

class ButtonComposable(
    private val enabled: Boolean,
    private val content: Any?,
    private val kind: Int,
) : n {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as l_2
                p2 as p_2
                (p3 as Number).toInt()
                p2.W(1222839236)
                p2.W(-1321754434)
                // remembered interaction source
                var n = p2.L()
                val a = p0.m.a
                // The value from p2.L() is kept unless it is the p0.m.a sentinel, in which case
                // ToStringHelper.d(p2) supplies one.
                if (n === a) {
                    n = ToStringHelper.d(p2)
                }
                val interactionSource = n as b0.l_2
                p2.s(false)
                p2.W(-1321751452)
                // click handler is recreated when the callback changes
                val k = p2.h(content as () -> Unit)
                var n2 = p2.L()
                // A new OptInContinuation wrapping content is built and handed to p2.g0 when p2.h
                // reports a change or nothing is stored yet; otherwise the stored handler is
                // reused.
                if (k || n2 === a) {
                    n2 = OptInContinuation(0, content)
                    p2.g0(n2)
                }
                val function0 = n2 as () -> Unit
                p2.s(false)
                val modifier = p1.r(androidx.compose.foundation.a_2.d(p1, interactionSource, null, enabled, null, function0, 24))
                p2.s(false)
                return modifier
            }
            else -> {
                p1 as c0_2
                p2 as p_2
                val intValue = (p3 as Number).toInt()
                // When this bit test on the third argument passes and p2.B() is true, only p2.Q()
                // runs and nothing else is emitted.
                if (((intValue and 17) xor 16) == 0 && p2.B()) {
                    p2.Q()
                } else if (enabled) {
                    p2.W(2097499023)
                    D0_2.b(androidx.compose.foundation.layout.d_2.e(C0.i_2.a, 16), (p2.m(ThemeProvider.localColors) as ThemeColors).contentColor(), 1, 0L, 0, p2, 390, 24)
                    p2.s(false)
                } else {
                    p2.W(2097721200)
                    var textStyle = (p2.m(SharedStateHolder.sharedState) as AppTypography).styles.buttonLabel()
                    C1_2.b(content as String, null, (p2.m(ThemeProvider.localColors) as ThemeColors).contentColor(), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle, p2, 0, 0, 65018)
                    p2.s(false)
                }
                return Unit
            }
        }
    }
}
