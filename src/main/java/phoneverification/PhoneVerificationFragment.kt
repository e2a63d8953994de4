/*
 * Renders the phone verification screen from the view model's combined state, and turns a pending
 * navigation event into either a back press or a move to the change-number screen. The view model
 * comes from ViewModelProviderFactory with index 0. The navigator comes from Koin when one is
 * registered. After each handled event the fragment clears it in uiState, so each event runs once.
 */
package phoneverification

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.banner.compose.ComposeFragment
import app.events.NavigateBackEvent
import app.events.NavigateToChangeNumberEvent
import app.events.PhoneVerificationUiState
import app.navigation.ScreenNavigator
import com.norrivia.user.navigation.UserScreenType
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.flow.update
import app.notifications.FragmentProvider
import com.norrivia.core.navigation.model.Modality
import com.bumptech.glide.i

class PhoneVerificationFragment : ComposeFragment() {

    /**
     * The NONE lazy mode skips locking, so the first read must not race across threads. The cast
     * relies on index 0 choosing PhoneVerificationViewModel.
     */
    private val viewModel: PhoneVerificationViewModel
            by lazy(mode = LazyThreadSafetyMode.NONE) {
                ViewModelProviderFactory(this, FragmentProvider(this, 10), 0).invoke() as PhoneVerificationViewModel
            }
    private val screenTag = "phone_verification_fragment"

    private val navigator: ScreenNavigator? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // getOrNull yields null when Koin has no ScreenNavigator; both navigation branches then do
        // nothing, though the event is still cleared.
        getKoin().getOrNull<ScreenNavigator>()
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsState().value as PhoneVerificationUiState
        val navigation = state.navigation
        if (navigation != null) {
            // An event of any other type matches neither branch but is still cleared below.
            when (navigation) {
                is NavigateBackEvent -> {
                    navigator?.let {
                        (activity as? ComponentActivity)
                            ?.onBackPressedDispatcher
                            ?.onBackPressed()
                    }
                }

                is NavigateToChangeNumberEvent -> {
                    navigator?.navigate(activity, UserScreenType.CHANGE_PHONE, null, Modality.UNSPECIFIED)
                }
            }
            // The navigation event is handled once, then cleared
            viewModel.uiState.update { it.copy(navigation = null) }
        }
        com.bumptech.glide.d_2.i(viewModel)
    }

    override fun getScreenTitle(): String = screenTag
}
