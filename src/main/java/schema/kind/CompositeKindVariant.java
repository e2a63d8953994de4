package schema.kind;

public final class CompositeKindVariant extends CompositeKind {

    /**
     * All four constants pass 7, so they differ only by reference; compare them with ==.
     */
    public static final CompositeKindVariant VARIANT_1 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_2 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_3 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_4 = new CompositeKindVariant(7);

    /**
     * The list and map structure kinds, as the decoders' absent-element callbacks compare an element's kind with
     * them (the second and third of the four, in the order class, list, map, object).
     */
    public static final CompositeKindVariant LIST = VARIANT_2;
    public static final CompositeKindVariant MAP = VARIANT_3;

    /** The object kind (the fourth), which an enum's element descriptors carry. */
    public static final CompositeKindVariant ELEMENT = VARIANT_4;

    public CompositeKindVariant(int i) {
        super(i);
    }

}
