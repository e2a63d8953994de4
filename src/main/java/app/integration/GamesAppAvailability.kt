package app.integration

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
}
