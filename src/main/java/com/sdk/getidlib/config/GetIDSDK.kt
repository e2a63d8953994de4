package com.sdk.getidlib.config

import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract

/**
 * The GetID SDK's entry. [di] holds the flow's dependencies once a verification flow is set up;
 * the screens take their presenters from it.
 */
class GetIDSDK {

    /** The presenters of the SDK's screens. */
    interface Presentation {
        fun welcome(): WelcomeContract.Presenter
        fun pickDocumentImage(): PickDocumentImageContract.Presenter
    }

    /** The dependencies of a running flow. */
    class Dependencies(val presentation: Presentation)

    companion object {
        @JvmStatic
        var di: Dependencies? = null
    }
}
