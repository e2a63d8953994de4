package schema.kind;

public final class CompositeKindVariant extends CompositeKind {

    /**
     * All four constants pass 7, so they differ only by reference; compare them with ==.
     */
    public static final CompositeKindVariant VARIANT_1 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_2 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_3 = new CompositeKindVariant(7);

    public static final CompositeKindVariant VARIANT_4 = new CompositeKindVariant(7);

    public CompositeKindVariant(int i) {
        super(i);
    }

}
