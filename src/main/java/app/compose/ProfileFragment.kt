/*
 * Hosts the profile list. The view model is resolved from Koin lazily and also serves as the
 * presenter. The adapter is built lazily by the kind-0 action, so its click callbacks point back
 * at this fragment. Screen content pushed by the presenter goes to restoreState, list data goes to
 * render, and each bound state sets the toolbar title.
 */
package app.compose

import app.imagepicker.ImagePickerHandler
import app.mappers.BaseBindingFragment
import app.welmerix.UiEventHandler
import app.navigation4.FragmentCallbacks
import app.profile.ProfileAdapter
import app.profile.model.ScreenContent
import base.list.BaseListUiState
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding
import org.koin.android.ext.android.get

class ProfileFragment : BaseBindingFragment<FragmentListUserAppBinding, Any>(FragmentListUserAppInflater), ProfileView {

    internal val viewModelLazy = lazy { get<ProfileViewModel>() }
    private val presenter by viewModelLazy

    /**
     * Public because the image-picker action reads it from outside this class to show its menu.
     */
    val imagePickerHandler = ImagePickerHandler(this, UiEventHandler(1, this))

    private val adapterLazy = lazy { ProfileActionFunction(0, this)() as ProfileAdapter }
    private val adapter by adapterLazy

    override fun getPresenter(): FragmentCallbacks = presenter

    override fun FragmentListUserAppBinding.onBindingCreated() {
        recyclerView.adapter = adapter
    }

    override fun bind(uiState: ScreenContent) = restoreState(uiState)

    override fun updateListData(uiState: BaseListUiState) = render(uiState, null)

    override fun FragmentListUserAppBinding.onBindState(uiState: Any) {
        val content = uiState as ScreenContent
        // The toolbar shows only the content title.
        setupToolbar(title = content.title)
    }
}
