package rxfunctions

import io.reactivex.rxjava3.functions.Function

/** A mapping step of any value to any value, as the Rx map and flat-map operators take it. */
interface MapFunction : Function<Any, Any>
