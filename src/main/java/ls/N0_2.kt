package ls

/** The job J_2.f hands out: kotlinx.coroutines' completable job. */
typealias N0_2 = kotlinx.coroutines.CompletableJob
