/*
 * Builds the dialog's two UI states from the user, launch-config and inbox streams, and turns user
 * actions into screen events. onInit starts the streams. One stream combines all three sources
 * into AppBar state, and another maps the config alone into Content state; both are delivered on
 * the main thread. The latest config is cached in userData, which the email and web link actions
 * read.
 */
package pelvonor.dialog

import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType.EMAIL
import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType.WEB
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.rx3.asObservable
import napoleonmapper.AppBarMapper
import napoleonmapper.ThemeMapper as ContentMapper
import app.integration.UserInboxObservable as ApiHeaderProvider
import casino.GameDetailsParams
import gamedetailsconfig.GameDetailsConfigProvider as ConfigProvider
import app.integration.UserStateProvider as UserProvider
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.navigation4.ScreenContract
import app.navigation4.TransitionEvent
import app.di.StringUtils.normalizeBaseUrl
import app.effect.RxInteractorViewModel

internal class PelvoNorDialogViewModel(
    private val appBarMapper: AppBarMapper,
    private val contentMapper: ContentMapper,
    private val userProvider: UserProvider,
    private val configProvider: ConfigProvider,
    private val messagesCountProvider: ApiHeaderProvider,
) : RxInteractorViewModel<ActionData>(), ScreenContract {
    override fun onInit() {
        // combineLatest emits only after each of the three sources has emitted once, then again
        // whenever any of them changes, pairing the newest values.
        bindObservable(
            Observables.combineLatest(
                userProvider.userIdState,
                configProvider.launchFlow.asObservable()
                    .doOnNext { userData = it },
                messagesCountProvider.userInboxObservable,
            ).observeOn(AndroidSchedulers.mainThread()).map { (user, config, messagesCount) ->
                AppBar(appBarMapper.map(user, config, messagesCount))
            },
            { applyUiState(it) })

        // This is a second, separate collection of launchFlow; it feeds Content and does not
        // update userData.
        bindObservable(
            configProvider.launchFlow.asObservable()
                .observeOn(AndroidSchedulers.mainThread()).map { Content(contentMapper.map(it)) },
            { applyUiState(it) })

        // Reacts only to the first user whose isActivated is true, by emitting a REPLACE
        // transition; later emissions are not observed.
        userProvider.userIdState.filter { user -> user.isActivated }.firstOrError()
            .subscribeSingle { emitEvent(TransitionEvent.REPLACE) }
    }

    private var userData: GameDetailsParams? = null
    override fun bind(actionData: ActionData) = handleAction(actionData)

    /**
     * super.handleAction runs first for every action, then the when dispatches; an action matching
     * no branch only reaches the superclass.
     */
    override fun handleAction(actionData: ActionData) {
        super.handleAction(actionData)
        when (actionData) {
            is TextLinkClick -> {
                when (actionData.clickType) {
                    // Reads the cached config email; if no config has arrived yet, userData is
                    // null and the click is ignored.
                    EMAIL -> userData?.let { emitEvent(OpenEmailApp(it.email)) }
                    WEB -> userData?.let {
                        // The website URL goes through normalizeBaseUrl before being passed as
                        // browser arguments.
                        emitEvent(NavigationEffect(CoreUiScreenType.BROWSER,
                            BrowserFragmentArgsData(it.websiteUrl.normalizeBaseUrl())))
                    }
                }
            }

            PushState -> emitEvent(NavigationEffect(CasinoDialogScreenType.SEARCH, SearchArgsData()))

            AccountClick -> emitEvent(NavigationEffect(CasinoUserScreenType.ACCOUNT))

            DepositClick -> emitEvent(NavigationEffect(CasinoUserScreenType.DEPOSIT))
        }
    }
}
