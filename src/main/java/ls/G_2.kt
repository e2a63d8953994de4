package ls

/** The coroutine scope the view models are handed (CollectPointerCoroutine, the promotions' Koin definitions): kotlinx.coroutines'. */
typealias G_2 = kotlinx.coroutines.CoroutineScope
