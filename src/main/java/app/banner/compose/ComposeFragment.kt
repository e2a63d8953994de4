package app.banner.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t0_2
import androidx.fragment.app.C_2
import composelambda.ComposableLambda
import composeruntime.Composer

abstract class ComposeFragment : C_2() {
    val compositionStrategy = t0_2.b

    abstract fun renderContent(index: Int, composer: Composer?)

    abstract fun getScreenTitle(): String

    /**
     * Final, so subclasses cannot replace the view. Every call returns a new ComposeView.
     */
    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context: Context = requireContext()
        val view = ComposeView(
            context
        )
        // The strategy is set before setContent so that it governs when this composition is
        // disposed.
        view.setViewCompositionStrategy(compositionStrategy)
        val bannerContent = BannerContentLambda(this, 1)
        view.setContent(ComposableLambda(-1798309781, true, bannerContent))
        return view
    }
}
