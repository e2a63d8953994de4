package app.details

import app.background.BackgroundSchedulers
import app.disposables.DisposableBag
import app.state.ParcelableStateStore

/**
 * The details screen's presenter, with what its refresh (ActionCallback kind 21) uses: the state
 * store, the schedulers the refresh maps on and the subscriptions it keeps.
 */
class DetailsPresenter {

    val stateStore = ParcelableStateStore(DetailsState(false))

    val schedulers: BackgroundSchedulers
        get() = BackgroundSchedulers

    val disposables = DisposableBag(0)
}
