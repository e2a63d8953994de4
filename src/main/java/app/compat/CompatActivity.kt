package app.compat

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

/**
 * FragmentActivity holding an AppCompatDelegate; BaseActivity registers the delegate's saved-state
 * provider and context hook itself.
 */
open class CompatActivity(@LayoutRes contentLayoutId: Int) : FragmentActivity(contentLayoutId) {

    val delegate: AppCompatDelegate by lazy { AppCompatDelegate.create(this, null) }
}
