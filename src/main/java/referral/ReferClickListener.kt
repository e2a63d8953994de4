package referral

import analyticsdata.ShareClickData
import android.view.View
import com.norrivia.link.share.RafShareItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber

/** Handles the share button (kind 0) and the close button (any other kind) of the refer-a-friend dialog. */
class ReferClickListener(
    private val fragment: ReferAFriendDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0 only closes the dialog.
        if (kind != 0) {
            fragment.dismiss()
            return
        }
        val viewModel = fragment.viewModelHolder.value
        // firstOrError takes one config value, so one click shares at most once. The share then
        // runs on the main thread.
        viewModel.config.configFlow.asObservable()
            .firstOrError()
            .map(ReferAFriendMapper(viewModel, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.shareManager.share(it as RafShareItem) }, { Timber.e(it) })
        viewModel.analyticsLogger.logShareClick(ShareClickData(viewModel.argsData.userId))
        // Analytics and dismissal run right away and do not wait for the share item.
        fragment.dismiss()
    }
}
