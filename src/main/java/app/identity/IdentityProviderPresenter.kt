/*
 * Presenter that, each time it starts, renders an IdentityProviderUiState built from the url in
 * its arguments data, after the base class's own onStart has run.
 */
package app.identity

import app.callbacks.IdentityProviderViewCallbacks
import identity.IdentityProviderView
import app.identity.ui.IdentityProviderUiState
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.identityprovider.model.IdentityProviderArgsData

internal class IdentityProviderPresenter(
    val argsData: IdentityProviderArgsData,
) : InteractorPresenter<IdentityProviderView>(), IdentityProviderViewCallbacks {

    override fun onStart() {
        super.onStart()

        view.render(IdentityProviderUiState(argsData.url))
    }
}
