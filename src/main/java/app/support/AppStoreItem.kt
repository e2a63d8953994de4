package app.support

import com.norrivia.core.model.AppType

/**
 * An app's entry in the store: which app it is, its store id, and the page it opens.
 */
data class AppStoreItem(
    val appType: AppType,
    val appStoreId: Int?,
    val storeUrl: String,
)
