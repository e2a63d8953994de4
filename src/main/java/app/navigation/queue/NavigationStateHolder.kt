package app.navigation.queue

import com.norrivia.core.navigation.ScreenType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide navigation requests and the logout notice, for whichever navigation presenter is
 * resumed.
 */
class NavigationStateHolder {

    private val subject = PublishSubject.create<Pair<ScreenType, Any?>>()

    val states: Observable<Pair<ScreenType, Any?>> = subject

    var logoutListener: (() -> Unit)? = null

    fun navigate(screen: Pair<ScreenType, Any?>) {
        subject.onNext(screen)
    }

    fun onUserLoggedOut() {
        logoutListener?.invoke()
    }
}
