/*
 * Each call builds a new presenter, so each screen gets its own. Only the welcome presenter takes
 * the navigator, since it alone moves the flow on.
 */
package com.sdk.getidlib.presentation

import com.sdk.getidlib.app.navigation.FlowNavigator
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImagePresenter
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import com.sdk.getidlib.presentation.features.welcome.WelcomePresenter

/** The presenters of a running flow's screens, moving on through [navigator]. */
class FlowPresentation(private val navigator: FlowNavigator) : GetIDSDK.Presentation {
    /**
     * This is the same navigator GetIDSDK keeps in di, so it can show screens once the host
     * activity has set itself on it.
     */
    override fun welcome(): WelcomeContract.Presenter = WelcomePresenter(navigator)

    override fun pickDocumentImage(): PickDocumentImageContract.Presenter = PickDocumentImagePresenter()
}
