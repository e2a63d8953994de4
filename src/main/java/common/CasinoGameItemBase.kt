package common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Base of the items a screen can show a casino game with, and the shared helpers its callers use.
 */
abstract class CasinoGameItemBase {

    companion object {
        /** Opens [url] outside the app, in whatever app handles it. */
        @JvmStatic
        fun openExternally(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** Whether [items] holds anything to show. */
        @JvmStatic
        fun hasItems(items: List<*>): Boolean = items.isNotEmpty()
    }
}
