/*
 * Immutable pair of a modulus and the basis that Decomposer reads when splitting scalars.
 */
package lattice;

import java.math.BigInteger;

public final class LatticeParams {
    public final BigInteger modulus;
    public final Basis basis;

    public LatticeParams(BigInteger modulus, Basis basis) {
        this.modulus = modulus;
        this.basis = basis;
    }
}
