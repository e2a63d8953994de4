package schema.kind;

/**
 * All the constants pass 7, so they are told apart only by reference; compare them with ==.
 */
public final class ScalarKindVariant extends ScalarKind {

    public static final ScalarKindVariant VARIANT_1 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_2 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_3 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_4 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_5 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_6 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_7 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_8 = new ScalarKindVariant(7);

    public static final ScalarKindVariant VARIANT_9 = new ScalarKindVariant(7);

    /** The byte string kind, which schema checks leave out (AlertTileUtilsKt.isNotExcludedKind). */
    public static final ScalarKindVariant BYTE_STRING = new ScalarKindVariant(7);

    public ScalarKindVariant(int i) {
        super(i);
    }

}
