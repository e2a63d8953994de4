/*
 * Abstract presenter base that also serves as fragment and result callback, holding a store that
 * is assigned after construction.
 */
package settings.betslip

import app.presentation.base.InteractorPresenter
import app.navigation4.FragmentCallbacks
import app.callbacks2.ResultCallback
import app.store.Store

abstract class SettingsJalvedorBase protected constructor() : InteractorPresenter<Any>(), FragmentCallbacks, ResultCallback {

    /**
     * Reading store before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var store: Store

    companion object {
        /**
         * A null presenter makes this throw NullPointerException; otherwise it returns at once.
         */
        suspend fun loadPreferences(presenter: SettingsJalvedorBase?, newStakeIndex: Int?) {
            // Only requires a presenter; the stake index is not applied.
            presenter!!
        }
    }
}
