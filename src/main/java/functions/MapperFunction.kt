package functions

import app.kyc2.KycDocumentStepResolver
import io.reactivex.rxjava3.functions.Function
import viewmodel.KycDocumentSnapshot

/**
 * A screen's mapping step in an Rx chain, bound to the screen's mapper ([kind] tells the screens apart): the KYC
 * document screen's snapshot becomes what that screen shows.
 */
class MapperFunction(@JvmField val kind: Int, @JvmField val mapper: Any) : Function<Any, Any> {

    override fun apply(input: Any): Any = (mapper as KycDocumentStepResolver).mapToUiState(input as KycDocumentSnapshot)
}
