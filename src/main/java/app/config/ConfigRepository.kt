package app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norrivia.core.model.AppType

/**
 * Opens the store page of the maker's apps: this games app, or the separate sport app.
 */
class ConfigRepository(
    private val context: Context,
) : app.config.repository.ConfigRepository {

    fun openStore(appType: AppType) {
        val packageName = when (appType) {
            AppType.GAMES -> context.packageName
            AppType.SPORT -> "com.norrivia.sport"
        }
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
