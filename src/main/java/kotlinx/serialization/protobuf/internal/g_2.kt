package kotlinx.serialization.protobuf.internal

/**
 * The protobuf decoder's state, as its absent-element callback (ReferenceInvoker 7) sets it: [h] tells whether the
 * absent element decodes as null (true) or as an empty collection (false).
 */
class g_2 {
    @JvmField
    var h: Boolean = false
}
