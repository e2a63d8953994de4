/*
 * Works as a one-argument function from a screen state to an updated copy, so it can be passed
 * wherever a state transform is expected. The state arrives as Any and is cast to the class
 * matching kind, and a state of another class throws ClassCastException. Kinds 0 to 11 each have
 * their own branch, and every other value falls to the last one.
 */
package app.clicklisteners

import com.norrivia.menu.settings.usagestatistics.models.SettingsUsageStatisticsState
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixStates
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListStates
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState

// Sets one boolean flag of a screen state; kind selects the state type and the flag
class StateUpdater(val enabled: Boolean, val kind: Int) : Function1<Any,Any>{

    /**
     * Each branch returns a data-class copy and leaves the passed state unchanged; e.g. kind 0
     * with enabled true on SettingsUsageStatisticsState(isEnabled = false) returns one with
     * isEnabled = true.
     */
    override fun invoke(state: Any): Any {

        when(kind){
            0->{

                val state = state as SettingsUsageStatisticsState

                return state.copy(isEnabled = enabled)
            }

            1->{
                val state = state as DepositState

                return state.copy(isIncompleteKycInfoVisible = enabled)
            }

            2->{
                val state = state as ExclusionState

                return state.copy(isCloserToExclusionContainerErrorVisible = enabled)

            }

            3->{
                val state = state as SerbiaKycFormState

                return state.copy(isButtonEnabled = enabled)
            }

            4->{
                // Kinds 4 and 5 both expect DalvaNixStates but set different loading flags.
                val state = state as DalvaNixStates

                return state.copy(isActiveLimitLoading = enabled)

            }

            5->{
                val state = state as DalvaNixStates

                return state.copy(isPendingLimitLoading = enabled)

            }

            6->{
                val state = state as LimitListStates

                return state.copy(updatingLimitNumber = enabled)

            }

            7->{
                val state = state as LimitListStates

                return state.copy(addingNewLimit = enabled)

            }

            8->{
                val state = state as NotificationSettings

                return state.copy(shouldUpdateShowGoalScorers = enabled)

            }

            9->{

                // Kinds 9, 10, 11 and the else branch all expect RegistrationState, each setting a
                // different flag.
                val state = state as RegistrationState

                return state.copy(isCleared = enabled)

            }
            10->{

                val state = state as RegistrationState

                return state.copy(isSentToEadMode = enabled)
            }

            11->{

                val state = state as RegistrationState

                return state.copy(shouldShowUserProfileTypeScreen = enabled)

            }

            else->{

                // Reached by any kind outside 0 to 11, such as 12 or -1.
                val state = state as RegistrationState

                return state.copy(shouldShowOnboarding = enabled)
            }
        }
    }
}
