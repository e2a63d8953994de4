// Stand-in for Retrofit's ExecutorCallbackCall (package-private in retrofit 2): the call whose callbacks are
// delivered on callbackExecutor.
package app.adapter

import java.util.concurrent.Executor

class ExecutorCallbackCall(val callbackExecutor: Executor)
