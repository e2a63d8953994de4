package com.norrivia.activity.splash

import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Completable

/**
 * The presenter's subscribeMaybe in the form BoundReferenceInvoker calls it, with the presenter and the request
 * handed in: [onDone] runs once [request] completes, [onError] takes its failure; the subscription is the
 * presenter's. [defaultsMask] is the call's default-argument mask: every argument is given, so it is not read.
 */
@Suppress("UNUSED_PARAMETER")
internal fun subscribeMaybe(
    presenter: InteractorPresenter<*>,
    request: Completable,
    onDone: () -> Unit,
    onError: (Any?) -> Any?,
    defaultsMask: Int,
) {
    with(presenter) { request.subscribeMaybe(onDone) { onError(it) } }
}
