/*
 * Hosts Compose UI inside a fragment: subclasses supply the composable body and a screen title,
 * and the final onCreateView builds a ComposeView for them. The view uses the
 * DisposeOnViewTreeLifecycleDestroyed strategy, so the composition is released when the view
 * tree's lifecycle is destroyed rather than when the view is detached.
 */
package app.banner.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui4.setComposeContent

abstract class ComposeFragment : Fragment() {
    val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

    @Composable
    abstract fun renderContent()

    abstract fun getScreenTitle(): String

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context: Context = requireContext()
        val view = ComposeView(
            context
        )
        // The strategy is set on the view here and also passed to setComposeContent, so both use
        // the same disposal rule.
        view.setViewCompositionStrategy(compositionStrategy)
        val bannerContent = BannerContentLambda(this, 1)
        // The content lambda is called with the current composer and a changed-flags value of 0.
        setComposeContent(view, compositionStrategy) { bannerContent.invoke(currentComposer, 0) }
        return view
    }
}
