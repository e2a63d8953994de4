package androidx.camera.core.impl.utils.executor

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import android.content.Context
import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule
import shape.roundedShape
import provider.ThemeProvider

// Themed rounded surface whose content receives the given modifier.
@Composable
fun z(modifier: Modifier = Modifier) {
    val surfaceColor = ThemeProvider.LocalTypography.current.surfaceColor()
    Surface(
        shape = roundedShape(8),
        color = surfaceColor
    ) {
        // The modifier goes on the inner Box rather than the Surface, so the Surface wraps
        // whatever size the Box takes.
        Box(modifier = modifier)
    }
}

abstract class g_2 {
    open fun R() {
        // No-op by default, subclasses can override
    }

    /**
     * Returns false only when this instance is also an SvgModule; every other subclass gets true
     * unless it overrides this.
     */
    open fun l0(): Boolean = !(this is SvgModule)

    open fun s0(
        context: Context,
        glide: com.bumptech.glide.b_2,
        browserConfig: com.bumptech.glide.g_2
    ) {
        // No-op by default, subclasses can override
    }

    open fun v0(enabled: Boolean) {
        // No-op by default, subclasses can override
    }

    abstract fun A0(level: Int)
    abstract fun h0()
    abstract fun i0(): Boolean
    abstract fun w0(visible: Boolean)
    abstract fun z0()
}
