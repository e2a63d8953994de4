package appstore

import app.support.AppStoreItem
import com.norrivia.core.model.AppType

/**
 * The store configuration: the entry of an app of the given type and store id, or null when the
 * store has none.
 */
interface ConfigRepository {
    fun findAppStoreItem(appType: AppType, appStoreId: Int?): AppStoreItem?
}
