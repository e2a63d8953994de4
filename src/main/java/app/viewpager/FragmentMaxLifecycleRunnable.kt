package app.viewpager

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.pager.ContentFragmentAdapter

/**
 * Puts the page fragment's view into its container as soon as the view is created, then stops
 * listening.
 */
class FragmentMaxLifecycleRunnable(
    private val adapter: ContentFragmentAdapter,
    private val fragment: Fragment,
    private val container: FrameLayout,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f === fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            ContentFragmentAdapter.attachViewToLayout(v, container)
        }
    }
}
