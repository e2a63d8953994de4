package os

/** The collector of a flow, as the user list fetcher names it. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
