package app.viewpager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.pager.ContentFragmentAdapter

/**
 * Retries attaching the holder's fragment once fragment transactions are allowed again; it runs
 * once, and only while the holder's container is still on screen.
 */
class FragmentAttachRunnable(
    private val adapter: ContentFragmentAdapter,
    private val holder: FragmentViewHolder,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (adapter.fragmentManager.isStateSaved) return
        source.lifecycle.removeObserver(this)
        if (holder.itemView.isAttachedToWindow) {
            adapter.attachFragmentToHolder(holder)
        }
    }
}
