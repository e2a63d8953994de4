package onboarding

import androidx.fragment.app.Fragment
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboardingactions.OnboardingAction

/** The onboarding screen's view model: CLOSE ends the onboarding ([closed] turns true, and the screen closes on it). */
class OnboardingViewModelImpl : BaseViewModel() {

    private val closedState = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = closedState

    fun onAction(action: OnboardingAction) {
        when (action) {
            OnboardingAction.CLOSE -> closedState.value = true
        }
    }
}

/** The onboarding screen; its [viewModel] takes the screen's actions. */
class OnboardingFragment : Fragment() {

    val viewModel: Any = OnboardingViewModelImpl()
}
