package app.underage

import app.featureflags3.ConfigProvider
import com.norrivia.activity.splash.BoundReferenceInvoker
import io.reactivex.rxjava3.core.Observable
import underagenav.BrowseClickHandler

/**
 * The underage dialog's presenter (NapoleonVanHeckeUnderageDialog): its state carries the account config's underage
 * new-regulations wiki page; a browse click on it goes to [onActionInvoked] (BoundReferenceInvoker case 8), which hands
 * the browser screen for the page to the click's handler.
 */
class UnderageUserInfoPresenter(configProvider: ConfigProvider) : BrowseClickHandler {

    val uiState: Observable<UnderageUserInfoUiState> =
        configProvider.configObservable.map { UnderageUserInfoUiState(it.underAgeNewRegulationsWikiUrl) }

    val onActionInvoked: (Any?) -> Any? = BoundReferenceInvoker(
        1, this, UnderageUserInfoPresenter::class.java, "onActionInvoked", "onActionInvoked(Lapp/underage/BrowseClick;)V", 0, 8,
    )
}
