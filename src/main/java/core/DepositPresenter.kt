package core

import org.bouncycastle.math.ec.PreCompInfo

/** Data precomputed for a curve point and kept with it (BouncyCastle's PreCompInfo), as `lattice.Session` is. */
interface DepositPresenter : PreCompInfo
