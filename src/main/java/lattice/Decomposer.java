/*
 * Splits a big integer k into a two-part representation using the basis in LatticeParams. A
 * reducer is also built from the params' modulus at construction, though decompose does not use
 * it.
 */
package lattice;

import core.GameDetailsResult;

import com.launchdarkly.sdk.android.J_2;

import java.math.BigInteger;

import app.adapter.LambdaAdapter;

public final class Decomposer {
    public final LatticeParams params;
    public final LambdaAdapter reducer;

    public Decomposer(GameDetailsResult converter, LatticeParams bwInfo) {
        this.params = bwInfo;
        this.reducer = new LambdaAdapter(26, converter.fromInteger(bwInfo.modulus));
    }

    /**
     * c1 and c2 are computed from k, a per-vector scale and the basis dimension. The result is (k,
     * 0) minus c1*(vector1X, vector1Y) + c2*(vector2X, vector2Y), so r[0] = k - c1*v1X - c2*v2X
     * and r[1] = -(c1*v1Y + c2*v2Y).
     */
    public BigInteger[] decompose(BigInteger k) {
        BigInteger[] r = new BigInteger[2];
        Basis basis = this.params.basis;
        int len = basis.dimension;
        BigInteger c1 = J_2.h(k, (BigInteger) basis.scale1, len);
        BigInteger c2 = J_2.h(k, (BigInteger) basis.scale2, len);
        r[0] = k.subtract(c1.multiply((BigInteger) basis.vector1X).add(c2.multiply((BigInteger) basis.vector2X)));
        r[1] = c1.multiply((BigInteger) basis.vector1Y).add(c2.multiply((BigInteger) basis.vector2Y)).negate();
        return r;
    }
}
