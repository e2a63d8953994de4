package X

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Values animated towards a target as it changes. */
object i_2 {
    /** A Dp that animates to [targetValue] (in dp) by [animationSpec] whenever the target changes. */
    @Composable
    fun a(targetValue: Float, animationSpec: AnimationSpec<Dp>): State<Dp> =
        animateDpAsState(targetValue.dp, animationSpec, label = "DpAnimation")
}
