package optionsui

import io.reactivex.rxjava3.subjects.PublishSubject

/** An options screen's presenter: the [actions] its screen sends (app.adapter.LambdaAdapter 17 sends the pick). */
class OptionsPresenter {

    val actions = Actions()

    class Actions {
        val subject: PublishSubject<Any> = PublishSubject.create()

        fun emit(action: Any) = subject.onNext(action)
    }
}
