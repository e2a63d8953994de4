package com.google.common.reflect

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * Passes values on only while [view] can show them: a fragment view that is no longer added drops
 * them.
 */
fun <T : Any> Observable<T>.observeWithView(view: Any): Observable<T> =
    filter { (view as? Fragment)?.isAdded ?: true }
