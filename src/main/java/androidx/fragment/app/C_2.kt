package androidx.fragment.app

/** A fragment, as the helper's stack navigator takes its owner. */
typealias C_2 = Fragment
