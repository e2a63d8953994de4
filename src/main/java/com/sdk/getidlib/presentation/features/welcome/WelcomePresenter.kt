/*
 * On start, fills the welcome view with two pages, document then selfie, and the accept button's
 * title. Each text is looked up through Localization by its TranslationKey. next then shows the
 * document image source screen through the flow navigator. setView must come before onStart;
 * without a view, onStart changes nothing.
 */
package com.sdk.getidlib.presentation.features.welcome

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.navigation.FlowNavigator
import com.sdk.getidlib.model.app.welcome.WelcomeItem
import com.sdk.getidlib.ui.features.document_type.PickDocumentImageFragment

/** The welcome screen's presenter: the flow's pages in the loaded translations; accepting opens the document step. */
class WelcomePresenter(private val navigator: FlowNavigator) : WelcomeContract.Presenter {
    private var view: WelcomeContract.View? = null

    override fun setView(view: WelcomeContract.View) {
        this.view = view
    }

    override fun onStart() {
        // Neither page gets a picture: each svg is null.
        view?.setItemsList(
            listOf(
                WelcomeItem(Localization.translation(TranslationKey.WELCOME_DOCUMENT_TITLE), Localization.translation(TranslationKey.WELCOME_DOCUMENT_DESCRIPTION), null),
                WelcomeItem(Localization.translation(TranslationKey.WELCOME_SELFIE_TITLE), Localization.translation(TranslationKey.WELCOME_SELFIE_DESCRIPTION), null),
            )
        )
        view?.setAgreeButtonTitle(Localization.translation(TranslationKey.WELCOME_AGREE))
    }

    override fun next() {
        // Shows nothing when no host activity is set on the navigator, before it opens or after it
        // is destroyed.
        navigator.show(PickDocumentImageFragment())
    }
}
