/*
 * Inflates the hub fragment layout and wraps its root in FragmentPrisatiaHubBinding, so the root
 * must be a ComposeView. PrisatiaHubFragment hands this inflater to BaseComposeFragment.
 */
package app.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.norrivia.casino.feature.R
import com.norrivia.casino.feature.databinding.FragmentPrisatiaHubBinding

internal object PrisatiaHubBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrisatiaHubBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentPrisatiaHubBinding {
        val layoutId = R.layout.fragment_prisatia_hub
        // The view is inflated detached and added by hand only when attachToParent is true, so a
        // null parent then throws.
        val result = inflater.inflate(layoutId, parent, false)
        if (attachToParent) {
            parent!!.addView(result)
        }
        if (result == null) {
            throw NullPointerException("rootView")
        }
        val composeView = result as ComposeView
        return FragmentPrisatiaHubBinding(composeView)
    }
}
