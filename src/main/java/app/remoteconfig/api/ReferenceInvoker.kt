/*
 * Adapts a bound function reference to a two-argument function and picks one of four behaviours by
 * variant. Variants 3 and 7 check a schema element and record the result on the bound receiver.
 * Variant 9 pushes a WithdrawStateMapper update into a LicenseAgreementViewModel. Every other
 * variant forwards to BaseConfigRepository.emitValue. The receiver and both arguments are cast
 * unchecked, so each variant must be built with matching types.
 */
package app.remoteconfig.api

import app.di.modules2.WithdrawStateMapper
import app.jaltetia.LicenseAgreementViewModel
import app.network2.BaseConfigRepository
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import kotlinx.serialization.protobuf.internal.g_2
import marker.AbsentElementTracker
import schema.kind.CompositeKindVariant
import schema.kind.SchemaDescriptor
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * variant is set at construction and alone picks the branch in invoke; the other parameters pass
 * unchanged to FunctionReferenceImpl.
 */
class ReferenceInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    // Each variant forwards the call to a different kind of bound receiver.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any variant other than 3, 7 or 9 falls through to the emitValue branch.
        when (variant) {
            3 -> {
                val descriptor = p1 as SchemaDescriptor
                val index = (p2 as Number).toInt()
                val tracker = receiver as AbsentElementTracker
                // The result is true only for a required element whose descriptor is nullable,
                // such as a non-optional String? field; any optional element gives false.
                val unmarkedNull = !descriptor.isElementOptional(index) &&
                    descriptor.getElementDescriptor(index).isNullable
                tracker.unmarkedNull = unmarkedNull
                return unmarkedNull
            }
            7 -> {
                val descriptor = p1 as SchemaDescriptor
                val index = (p2 as Number).toInt()
                val decoder = receiver as g_2
                var absent = false
                if (!descriptor.isElementOptional(index)) {
                    val elementDesc = descriptor.getElementDescriptor(index)
                    val kind = elementDesc.kind
                    // A required map or list element counts as absent with h cleared. Any other
                    // required element counts as absent, with h set, only when nullable. Otherwise
                    // h is left as it was and false is returned.
                    if (kind != CompositeKindVariant.MAP && kind != CompositeKindVariant.LIST) {
                        if (elementDesc.isNullable) {
                            decoder.h = true
                            absent = true
                        }
                    } else {
                        decoder.h = false
                        absent = true
                    }
                }
                return absent
            }
            9 -> {
                val type = p1 as JalteTiaType
                val checked = p2 as Boolean
                val jalteTiaViewModel = receiver as LicenseAgreementViewModel
                // The state handed to the update lambda must be non-null, because it is forced
                // with !!.
                jalteTiaViewModel.updateState { WithdrawStateMapper(type, checked)(it!!) }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = p2 as Continuation<Any?>
                // Here p1 is the value and p2 the continuation, the reverse of the order emitValue
                // takes them in.
                return (receiver as BaseConfigRepository<*, *>).emitValue(continuation, p1)
            }
        }
    }
}
