/*
 * Presents the profile screen by merging four streams: login events, a fixed social user, the
 * account config flow turned into an Observable, and the saved profile state. The combined stream
 * is built once in init and subscribed on first resume. It is mapped twice on the IO scheduler,
 * once into screen content and once into list data for the view.
 */
package app.compose

import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.ConfigProvider
import app.consent.UserManager
import app.presentation.base.InteractorPresenter
import app.navigation4.FragmentCallbacks
import profile.ui.ProfileUiStateMapper
import app.profile.model.UserScreenContent
import social.UserSocialProvider
import app.social.model.SocialUser
import app.state.ParcelableStateStore
import app.user.session.UserSession
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature.profile.model.ProfileState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable

class ProfileViewModel(
    userManager: UserManager,
    configProvider: ConfigProvider,
    private val socialProvider: UserSocialProvider,
    private val mapper: ProfileUiStateMapper
) : InteractorPresenter<ProfileView>(), FragmentCallbacks {

    /**
     * Starts as ProfileState(false, null) and is used directly as the fourth combineLatest source.
     */
    internal val state = ParcelableStateStore(ProfileState(false, null))
    private val stateObservable: Observable<UserScreenContent>

    init {
        val userObservable: Observable<UserSession> = userManager.getLoginEventsOnIo()
        val socialObservable: Observable<SocialUser> = Observable.just(SocialUser(null))
        val configObservable: Observable<UserFeatureAccountConfig> = configProvider.configFlow.asObservable()

        // combineLatest emits nothing until every source has emitted once, then re-emits on any
        // change. The fixed social user emits only once, and its value is kept for every later
        // emission.
        stateObservable = J_2.C(
            Observable.combineLatest(
                userObservable,
                socialObservable,
                configObservable,
                state,
                ProfileStateCombiner
            )
        )
    }

    override fun onFirstResume() {
        val scheduler = Schedulers.io()
        val uiStateObservable = stateObservable
            .observeOn(scheduler)
            .map { mapper.mapToUiState(it) }
        // Both subscriptions read the same combined stream, so each emission updates both the
        // bound content and the list.
        uiStateObservable.subscribeObservable(view::bind)
        val listObservable = stateObservable
            .observeOn(scheduler)
            .map { mapper.toListUiState(it) }
        listObservable.subscribeObservable(view::updateListData)
    }
}
