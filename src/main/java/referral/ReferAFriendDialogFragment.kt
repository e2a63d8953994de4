/*
 * Shows the refer-a-friend dialog card and keeps its views in step with ReferAFriendDialogUiState.
 * The base overlay class inflates the layout through ReferBindingInflater and calls onBindState
 * with each state, which the view model delivers through restoreState. Both buttons get a
 * ReferClickListener. Links in the description read the account config once, map it to browser
 * arguments and navigate there. The view model is fetched lazily from Koin with this fragment as
 * its parameter and is shared with the click listeners.
 */
package referral

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.feature_account.databinding.FragmentReferAFriendDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asObservable
import app.navigation4.FragmentCallbacks
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.model.Modality
import app.navigation.base.PresenterView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import cardoverlay.BaseCardOverlayFragment
import timber.log.Timber
import referafriend.ReferAFriendDialogUiState
import app.common.util.AppUtils

class ReferAFriendDialogFragment :
    BaseCardOverlayFragment<FragmentReferAFriendDialogBinding, ReferAFriendDialogUiState>(ReferBindingInflater),
    PresenterView {

    /**
     * Lazy, so the view model is built on first use, through getPresenter or a click, rather than
     * when the fragment is constructed.
     */
    internal val viewModelHolder: Lazy<ReferAFriendDialogViewModel> = lazy { get<ReferAFriendDialogViewModel> { parametersOf(this) } }

    override fun getPresenter(): FragmentCallbacks = viewModelHolder.value

    override fun FragmentReferAFriendDialogBinding.onBindState(uiState: ReferAFriendDialogUiState) {
        // Kind 0 makes the positive button share and then dismiss; kind 1 makes the negative
        // button only dismiss. The listeners are set again on every bind.
        dialogPositiveButton.setOnClickListener(ReferClickListener(this@ReferAFriendDialogFragment, 0))
        dialogNegativeButton.setOnClickListener(ReferClickListener(this@ReferAFriendDialogFragment, 1))
        val icon = headerView.findViewById<ImageView>(2131362314)
        g_2.y0(icon!!, 2130969982)
        AppUtils.setTextOrGone(dialogTitleView, uiState.titleLabel)
        dialogDescriptionView.movementMethod = LinkMovementMethod.getInstance()
        val descriptionLabel = uiState.descriptionLabel
        if (descriptionLabel != null) {
            // Links in the description open the referral terms.
            c_2.i0(descriptionLabel) {
                val viewModel = viewModelHolder.value
                // Only the first config value is used; if the flow ends empty or the mapping
                // throws, the error is logged and no navigation happens. Kind 1 maps the config
                // and the dialog's isPaid flag to the terms browser arguments.
                viewModel.config.configFlow.asObservable()
                    .firstOrError()
                    .map(ReferAFriendMapper(viewModel, 1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ navigate(CoreUiScreenType.BROWSER, it as BrowserFragmentArgsData, Modality.UNSPECIFIED) }, { Timber.e(it) })
            }
        }
        AppUtils.setTextOrGone(dialogDescriptionView, descriptionLabel)
        AppUtils.setTextOrGone(dialogPositiveButton, uiState.actionPositiveLabel)
        AppUtils.setTextOrGone(dialogNegativeButton, uiState.actionNegativeLabel)
    }
}
