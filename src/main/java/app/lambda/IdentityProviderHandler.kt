package app.lambda

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.norrivia.user.data.rest.model.ApiIdentityProvider
import com.norrivia.user.data.rest.model.requests.IdentityProviderBodyRequest

/**
 * The identity provider's sign-in page for [request] (kind 0, RegistrationPresenter.onContinue): opened in the
 * device's browser, whose sign-in comes back to the registration screen.
 */
class IdentityProviderHandler(
    val presenter: RegistrationPresenter,
    val kind: Int,
    val request: IdentityProviderBodyRequest,
) : (ApiIdentityProvider) -> Unit {
    override fun invoke(provider: ApiIdentityProvider) {
        val url = provider.url ?: return
        (presenter.view() as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
