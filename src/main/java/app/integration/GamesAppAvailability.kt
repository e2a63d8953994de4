package app.integration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.interop.AppStoreQuery
import app.support.AppStoreItem
import appstore.ConfigRepository
import com.norrivia.core.model.AppType
import common.result.Success
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import kotlinx.coroutines.rx3.await
import versionapi.VersionAnalytics

class GamesAppAvailability(private val appStoreManager: ConfigRepository) : VersionAnalytics {
    private var appStoreItem: AppStoreItem? = null

    /**
     * Returns true only for a Success result; the stored item is replaced on every call, even with
     * null.
     */
    suspend fun hasGamesApp(appStoreId: Int?): Boolean {
        // A null appStoreId is passed through to AppStoreQuery unchanged.
        val result = s0_2(1, AppStoreQuery(appStoreManager, AppType.GAMES, appStoreId, 5)).await()
        appStoreItem = result.getOrNull()
        return result.result is Success
    }

    /**
     * The navigator's in-app update (Play's in-app update is not served): opens the store page of the games app
     * that hasGamesApp last found, else the one the store configuration holds; with none, or no activity, nothing
     * starts.
     */
    fun startInAppUpdate(activity: Activity?) {
        val item = appStoreItem ?: appStoreManager.findAppStoreItem(AppType.GAMES, null) ?: return
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.storeUrl)))
    }
}
