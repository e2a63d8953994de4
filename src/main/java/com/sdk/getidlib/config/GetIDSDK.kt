package com.sdk.getidlib.config

import android.content.Context
import com.sdk.getidlib.model.app.auth.Token
import com.sdk.getidlib.model.app.metadata.Metadata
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

    /** Listens to a verification flow started with [startVerificationFlow]. */
    interface VerificationCallbacks

    /** A verification flow as the app asks for it. */
    class VerificationRequest(
        val apiUrl: String,
        val token: Token,
        val flowName: String,
        val metadata: Metadata,
        val locale: String?,
        val extraParams: Map<String, String>?,
        val callbacks: VerificationCallbacks,
    )

    /** The flow last asked for, or null before any. */
    var lastRequest: VerificationRequest? = null
        private set

    /**
     * Stand-in for the SDK's flow start: no GetID service is reachable here, so the request is kept
     * in [lastRequest] and no verification screen opens.
     */
    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        token: Token,
        flowName: String,
        metadata: Metadata,
        locale: String?,
        extraParams: Map<String, String>?,
        callbacks: VerificationCallbacks,
    ) {
        lastRequest = VerificationRequest(apiUrl, token, flowName, metadata, locale, extraParams, callbacks)
    }

    companion object {
        @JvmStatic
        var di: Dependencies? = null
    }
}
