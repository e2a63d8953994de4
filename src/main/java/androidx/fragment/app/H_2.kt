package androidx.fragment.app

/** An activity with fragments, as the helper's navigators take their owner. */
typealias H_2 = FragmentActivity
