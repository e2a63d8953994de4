package shellapi

import io.reactivex.rxjava3.core.Observable

/**
 * Gives the count of unread inbox messages; Koin hands out the inbox observable under this type.
 */
interface ApiHeaderProvider {

    /** The unread inbox messages count, again on each change. */
    val messagesCount: Observable<Int>
}
