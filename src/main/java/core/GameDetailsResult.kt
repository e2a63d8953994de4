package core

import java.math.BigInteger
import org.bouncycastle.math.ec.ECCurve
import org.bouncycastle.math.ec.ECFieldElement

/**
 * An elliptic curve as the lattice decomposer (`lattice.Decomposer`) reads it: BouncyCastle's curve, of which it
 * takes the field element of an integer (the endomorphism's x scale).
 */
class GameDetailsResult(val curve: ECCurve) {

    /** The curve's field element of [x]. */
    fun fromInteger(x: BigInteger): ECFieldElement = curve.fromBigInteger(x)
}
