package session

import io.reactivex.rxjava3.core.SingleTransformer

/** The session handling of calls that need a signed-in user: [transformer] wraps such a call. */
class SessionCallWrapper(val transformer: SingleTransformer<Any, Any>)
