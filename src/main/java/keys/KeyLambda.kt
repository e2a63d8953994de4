package keys

/**
 * The key a lazy list gives one of its items (ComposableLambdas kind 9's items, kind 11's rows; [kind] names the
 * list): the item itself, as the items are values that compare by their content.
 */
class KeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item ?: Unit
}
