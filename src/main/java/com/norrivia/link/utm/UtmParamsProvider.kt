/*
 * Exposes the stored UTM parameters both as a direct read from preferences and as a stream, which
 * is seeded once at construction with any saved value.
 */
package com.norrivia.link.utm

import presenter.BaseSubjectPresenter
import com.norrivia.core.link.UtmParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class UtmParamsProvider(val preferencesManager: UtmPreferencesManager) : BaseSubjectPresenter() {

    init {
        mSubject = BehaviorSubject.create()
        // Null is skipped, so until some value is emitted a subscriber gets no replay.
        preferencesManager.utmParams?.let { subject().onNext(it) }
    }

    /**
     * Reads preferences on each call, so the result can differ from the latest value the stream
     * has emitted.
     */
    fun getUtmParams(): UtmParams? = preferencesManager.utmParams

    fun observeUtmParams(): Observable<UtmParams> = subject().ofType(UtmParams::class.java)

}
