/*
 * Two container kind constants, both built with 7, so they can be told apart only by reference and
 * must be compared with ==.
 */
package schema.kind;

public final class ContainerKindVariant extends ContainerKind {

    public static final ContainerKindVariant VARIANT_1 = new ContainerKindVariant(7);

    public static final ContainerKindVariant VARIANT_2 = new ContainerKindVariant(7);

    public ContainerKindVariant(int i) {
        super(i);
    }

}
