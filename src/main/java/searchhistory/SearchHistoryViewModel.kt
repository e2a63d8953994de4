package searchhistory

import app.navigation4.UiState
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import presenter.BaseSubjectPresenter

// The welcome-offer bonus usage dialog's presenter: app.di6.KoinModuleDispatcher 23 registers it, built by
// app.di6.KoinDefinitionDispatcher 12 with the dialog's content pushed in as its first state.
class SearchHistoryViewModel(vararg interactors: BaseSubjectPresenter) : InteractorPresenter<Any>(*interactors) {

    /** The latest state; a new observer gets it at once. */
    val state: BehaviorSubject<UiState> = BehaviorSubject.create()

    fun updateState(newState: UiState) {
        state.onNext(newState)
    }
}
