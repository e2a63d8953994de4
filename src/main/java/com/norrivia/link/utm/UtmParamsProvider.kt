package com.norrivia.link.utm

import presenter.BaseSubjectPresenter
import reactive.BehaviorSubject

class UtmParamsProvider(val preferencesManager: UtmPreferencesManager) : BaseSubjectPresenter() {

    init {
        mSubject = BehaviorSubject.create()
        // Replays the stored params to subscribers; when none were saved, nothing is emitted.
        preferencesManager.utmParams?.let { subject().onNext(it) }
    }

}
