package com.sdk.getidlib.config

import android.content.Context
import android.content.Intent
import com.sdk.getidlib.app.navigation.FlowNavigator
import com.sdk.getidlib.model.app.auth.Token
import com.sdk.getidlib.model.app.metadata.Metadata
import com.sdk.getidlib.presentation.FlowPresentation
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import com.sdk.getidlib.ui.global.GetIDActivity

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

    /** The dependencies of a running flow: its screens' presenters and the navigator moving between them. */
    class Dependencies(val presentation: Presentation, val navigator: FlowNavigator)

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
     * Starts the flow: keeps the request in [lastRequest], sets up [di] and opens the SDK's screen host on
     * the welcome screen. No GetID service is reachable here, so the flow's screens show the SDK's own texts.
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
        val navigator = FlowNavigator()
        di = Dependencies(FlowPresentation(navigator), navigator)
        context.startActivity(Intent(context, GetIDActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmStatic
        var di: Dependencies? = null
    }
}
