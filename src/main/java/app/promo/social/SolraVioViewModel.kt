/*
 * Drives the social promo screen for one of three argument types: notifications, my profile and
 * chat. onActive checks whether the sports app is installed and publishes a ScreenUiState with a
 * toolbar title and localized empty-screen text for that type. handleAction answers the open
 * action by emitting a NavigationEffect to the matching sports-app screen.
 */
package app.promo.social

import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.promo.social.model.SolraVioArgsData
import empty.screen.EmptyScreenUiState
import lambdas.ReceiverLambda
import socialargs.SolraVioArgsMapper
import app.navigation.OtherAppNavigator
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.integration.PromoStateStore
import extensions.invokeIf
import app.effect.InteractorStateViewModel

class SolraVioViewModel(
    private val argsData: SolraVioArgsData,
    private val mapper: SolraVioArgsMapper,
    val userProvider: PromoStateStore,
    private val otherAppNavigationProvider: OtherAppNavigator
) : InteractorStateViewModel(), SolraVioContract {

    /** The user provider, under the name imagepicker.LazyProvider kind 12 reads the signed-in user through. */
    val userManager: PromoStateStore
        get() = userProvider

    /**
     * Any ActionData other than OpenSportAppAction throws ClassCastException at this cast.
     */
    override fun handleAction(action: ActionData) {
        when (action as OpenSportAppAction) {
            OpenSportAppAction -> {
                // NOTIFICATIONS maps to SOCIAL_NOTIFICATIONS, MY_PROFILE to SOCIAL_PROFILE and
                // CHAT to SOCIAL_CHAT_INBOX. The when covers every Type value, so it needs no
                // else.
                val screenType = when (argsData.type) {
                    SolraVioArgsData.Type.NOTIFICATIONS -> SportAppScreenType.SOCIAL_NOTIFICATIONS
                    SolraVioArgsData.Type.MY_PROFILE -> SportAppScreenType.SOCIAL_PROFILE
                    SolraVioArgsData.Type.CHAT -> SportAppScreenType.SOCIAL_CHAT_INBOX
                }
                val isMyProfile = argsData.type == SolraVioArgsData.Type.MY_PROFILE
                // The second NavigationEffect argument comes from invokeIf. It gets the MY_PROFILE
                // flag and a ReceiverLambda of kind 12 over this view model, so only profile
                // navigation passes true.
                emitEvent(NavigationEffect(screenType, isMyProfile.invokeIf(ReceiverLambda<Any?>(12, this))))
            }
        }
    }

    /**
     * The state is built inside the inherited init block, not when the view model is constructed.
     */
    override fun onActive() {
        init {
            // The install check is read once per run, and the title, description and button key
            // choices all depend on it.
            val isSportAppInstalled = otherAppNavigationProvider.isSportAppInstalled()
            applyUiState(
                ScreenUiState(
                    toolbarTitle = when (argsData.type) {
                        SolraVioArgsData.Type.NOTIFICATIONS -> null
                        SolraVioArgsData.Type.MY_PROFILE -> mapper.localize("account.my_social")
                        SolraVioArgsData.Type.CHAT -> mapper.localize("Chat")
                    },
                    emptyScreenUiState = when (argsData.type) {
                        // For each type, an installed app selects the "link" keys and a missing
                        // one selects the "download" keys. The button label keys are the same for
                        // all three types.
                        SolraVioArgsData.Type.NOTIFICATIONS -> EmptyScreenUiState(
                            imageAttr = 2130970006,
                            title = mapper.localize(
                                if (isSportAppInstalled) "social.notifications.empty_screen.games_app.link.title"
                                else "social.notifications.empty_screen.games_app.download.title"
                            ),
                            description = mapper.localize(
                                if (isSportAppInstalled) "social.notifications.empty_screen.games_app.link.message"
                                else "social.notifications.empty_screen.games_app.download.message"
                            ),
                            buttonLabel = mapper.localize(
                                if (isSportAppInstalled) "social.empty_screen.action.sports_app_link"
                                else "social.empty_screen.action.sports_app_download"
                            ),
                        )
                        // The title condition is written negated, but the mapping matches the
                        // other types. For example, with the app installed, MY_PROFILE shows
                        // "account.my_social" as both toolbar and empty-screen title, with the
                        // link message and link button.
                        SolraVioArgsData.Type.MY_PROFILE -> EmptyScreenUiState(
                            imageAttr = 2130970032,
                            title = mapper.localize(
                                if (!isSportAppInstalled) "social.profile.empty_screen.games_app.download.title"
                                else "account.my_social"
                            ),
                            description = mapper.localize(
                                if (isSportAppInstalled) "social.profile.empty_screen.games_app.link.message"
                                else "social.profile.empty_screen.games_app.download.message"
                            ),
                            buttonLabel = mapper.localize(
                                if (isSportAppInstalled) "social.empty_screen.action.sports_app_link"
                                else "social.empty_screen.action.sports_app_download"
                            ),
                        )
                        // CHAT uses the same image attribute as MY_PROFILE, and only its text keys
                        // differ.
                        SolraVioArgsData.Type.CHAT -> EmptyScreenUiState(
                            imageAttr = 2130970032,
                            title = mapper.localize(
                                if (isSportAppInstalled) "social.conversations.empty_screen.games_app.link.title"
                                else "social.conversations.empty_screen.games_app.download.title"
                            ),
                            description = mapper.localize(
                                if (isSportAppInstalled) "social.conversations.empty_screen.games_app.link.message"
                                else "social.conversations.empty_screen.games_app.download.message"
                            ),
                            buttonLabel = mapper.localize(
                                if (isSportAppInstalled) "social.empty_screen.action.sports_app_link"
                                else "social.empty_screen.action.sports_app_download"
                            ),
                        )
                    },
                )
            )
        }
    }
}
