/*
 * An abstract Transformer subtype that adds no members, so subclasses still implement transform.
 */
package dispatch;

public abstract class ListTransformer extends Transformer {}
