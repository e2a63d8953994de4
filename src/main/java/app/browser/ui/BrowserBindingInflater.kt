/*
 * Wraps the generated FragmentBrowserBinding.inflate call in a function object, so it can be
 * handed to BaseBrowserFragment as its view inflater.
 */
package app.browser.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentBrowserBinding

object BrowserBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowserBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBrowserBinding {
        return FragmentBrowserBinding.inflate(inflater, parent, attachToParent)
    }
}
