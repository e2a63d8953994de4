package app.dispatch7

import app.user.session.VerificationDocument
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Steps of the identity verification upload; kind 1 uploads the encoded document photo. */
class IdentityVerificationFunction(
    private val kind: Int,
    private val presenter: IdentityVerificationPresenter,
) : Function<Any, CompletableSource> {

    override fun apply(value: Any): CompletableSource = when (kind) {
        1 -> presenter.userRepository.uploadVerificationDocument(value as VerificationDocument)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
