package app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.AppStoreItem
import com.norrivia.core.model.AppType

/**
 * Opens the store page of the maker's apps: this games app, or the separate sport app. It is also the store
 * configuration (appstore.ConfigRepository) the games app lookup and its in-app update read: each app's entry is
 * its store page.
 */
class ConfigRepository(
    private val context: Context,
) : app.config.repository.ConfigRepository, appstore.ConfigRepository {

    fun openStore(appType: AppType) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(appType)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun findAppStoreItem(appType: AppType, appStoreId: Int?): AppStoreItem =
        AppStoreItem(appType, appStoreId, storeUrl(appType))

    private fun storeUrl(appType: AppType): String {
        val packageName = when (appType) {
            AppType.GAMES -> context.packageName
            AppType.SPORT -> "com.norrivia.sport"
        }
        return "market://details?id=$packageName"
    }
}
