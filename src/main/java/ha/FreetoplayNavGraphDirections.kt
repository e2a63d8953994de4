package ha

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/** The free-to-play navigation graph's global actions, as its screens navigate them. */
class FreetoplayNavGraphDirections private constructor() {

    /** To the free-to-play web page, opening [url]. */
    private data class ActionToFreeToPlayWebpage(val url: String?) : NavDirections {
        override val actionId: Int = R.id.action_to_free_to_play_webpage

        override val arguments: Bundle
            get() = Bundle().apply { putString("url", url) }
    }

    companion object {
        fun actionToFreeToPlayWebpage(url: String?): NavDirections = ActionToFreeToPlayWebpage(url)
    }
}
