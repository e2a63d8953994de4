/*
 * Holds the biometric confirmation screen's logic. On init it builds the app bar title and the
 * content texts from their mappers and publishes each as a UI state, and it turns close and
 * contact actions into navigation events. It also records in user preferences that the
 * confirmation was shown.
 */
package biometrics.confirmation

import app.effect.RxInteractorViewModel
import biometricmappers.ConfirmationStepMapper
import biometricmappers.ConfirmationTextMapper
import app.navigation4.NavigationEffect
import app.navigation4.TransitionEvent
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.core.Observable

class BiometricConfirmationViewModel(
    private val appBarMapper: ConfirmationTextMapper,
    private val contentMapper: ConfirmationStepMapper,
    userPreferencesManager: UserPreferencesManager
) : RxInteractorViewModel<BiometricConfirmationActionData>(), BiometricConfirmationContract {
    
    init {
        // This is set at construction, before any state is published or the screen is rendered.
        userPreferencesManager.isBiometricLoginConfirmationShown = true
    }
    
    override fun bind(actionData: BiometricConfirmationActionData) {
        // The base bind runs before the action is mapped to an event, and action values other than
        // these two emit nothing.
        super<RxInteractorViewModel>.bind(actionData)
        when (actionData) {
            BiometricConfirmationAction.CLOSE -> emitEvent(TransitionEvent.REPLACE)
            BiometricConfirmationAction.CONTACT -> emitEvent(NavigationEffect(UserDialogScreenType.CONTACT_DIALOG))
        }
    }
    
    override fun onInit() {
        Observable.fromCallable {
            AppBar(appBarMapper.getText("wallet.biometrics_confirmation.title"))
        }
            .withResult(::updateUiState)
        
        Observable.fromCallable {
            Content(
                message = contentMapper.getText("wallet.biometrics_confirmation.biometrics_message"),
                closeAction = contentMapper.getText("wallet.biometrics_confirmation.action_close")
            )
        }
            .withResult(::updateUiState)
    }
}
