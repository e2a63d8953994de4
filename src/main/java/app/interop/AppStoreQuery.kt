package app.interop

import app.support.AppStoreItem
import appstore.ConfigRepository
import com.norrivia.core.model.AppType
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Looks the app up in the store configuration on subscribe: a found entry as Success, a missing
 * one or a failed lookup as Failure. [kind] tells which of the app's store queries this is.
 */
class AppStoreQuery(
    private val repository: ConfigRepository,
    private val appType: AppType,
    private val appStoreId: Int?,
    private val kind: Int,
) : SingleOnSubscribe<BingoProvider<AppStoreItem>> {

    override fun subscribe(emitter: SingleEmitter<BingoProvider<AppStoreItem>>) {
        val result = try {
            val item = repository.findAppStoreItem(appType, appStoreId)
            if (item != null) {
                Success(item)
            } else {
                Failure(NoSuchElementException("No store entry for $appType ($appStoreId)"))
            }
        } catch (e: Exception) {
            Failure(e)
        }
        emitter.onSuccess(BingoProvider(result))
    }
}
