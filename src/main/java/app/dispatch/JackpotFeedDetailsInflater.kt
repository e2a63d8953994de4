/*
 * Inflates the jackpot feed details layout detached, adds it to the parent only when asked, and
 * wraps its ComposeView root in the binding.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.norrivia.casino.feature.R
import com.norrivia.casino.feature.databinding.FragmentJackpotFeedDetailsBinding

object JackpotFeedDetailsInflater {
    val INFLATER = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        val rootView = inflater.inflate(R.layout.fragment_jackpot_feed_details, parent, false)
        if (attachToParent) {
            // Throws if asked to attach while the parent is null.
            parent!!.addView(rootView)
        }
        if (rootView == null) throw NullPointerException("rootView") else FragmentJackpotFeedDetailsBinding(rootView as ComposeView)
    }
}
