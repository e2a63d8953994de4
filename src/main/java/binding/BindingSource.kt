package binding

/** The source a value is bound to; [descriptor] names the key it is resolved by. */
class BindingSource(@JvmField val descriptor: Descriptor) {
    class Descriptor(@JvmField val target: Any?)
}
