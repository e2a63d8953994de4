package lattice;

import java.math.BigInteger;

/**
 * The reduced lattice basis a scalar is split on: its two short vectors (vector1X, vector1Y) and
 * (vector2X, vector2Y), the rounding scales scale1 and scale2 (each a basis coordinate over the
 * modulus, shifted up by dimension bits), and that bit count.
 */
public final class Basis {
    public final BigInteger vector1X;
    public final BigInteger vector1Y;
    public final BigInteger vector2X;
    public final BigInteger vector2Y;
    public final BigInteger scale1;
    public final BigInteger scale2;
    public final int dimension;

    public Basis(BigInteger vector1X, BigInteger vector1Y, BigInteger vector2X, BigInteger vector2Y,
            BigInteger scale1, BigInteger scale2, int dimension) {
        this.vector1X = vector1X;
        this.vector1Y = vector1Y;
        this.vector2X = vector2X;
        this.vector2Y = vector2Y;
        this.scale1 = scale1;
        this.scale2 = scale2;
        this.dimension = dimension;
    }
}
