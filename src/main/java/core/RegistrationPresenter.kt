package core

import org.bouncycastle.math.ec.ECPoint

/** A curve point as `lattice.Session` keeps it: the point the endomorphism maps a point to. */
class RegistrationPresenter(val point: ECPoint)
