/*
 * Coroutine exception handler that only logs the exception message through Log2, choosing the
 * wording by the integer flag fixed at construction. The caller supplies the context key, which is
 * handed straight to AbstractCoroutineContextElement. Flags 0 to 4 map to specific messages, and
 * flag 5 discards the failure. Any other value, negatives included, falls back to the generic
 * flow-collection message.
 */
package app.di

import logging.Log2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(
  key: CoroutineContext.Key<*>,
  val flag: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Delegating to specific log functions based on flag value.
    val action: (CoroutineContext, Throwable) -> Unit = when (flag) {
      0 -> this::handleShareAndReplayLatestException
      1 -> this::handleShareAndReplayLatestForeverException
      2 -> this::handleStartMigrationException
      3 -> this::handleSetupException
      4 -> this::handleCoroutineException
      // With flag 5 nothing is logged, and the exception is swallowed.
      5 -> this::ignoreException
      else -> this::handleModalShowException
    }
    action.invoke(context, exception)
  }

  /**
   * Both parameters are deliberately left unused.
   */
  private fun ignoreException(context: CoroutineContext, exception: Throwable) { }

  private fun handleShareAndReplayLatestException(context: CoroutineContext, exception: Throwable) {
    // Only the message is logged, with no stack trace. An exception without a message produces the
    // literal text null in the log.
    Log2.error("ShareAndReplayLatest failed: ${exception.message}")
  }

  private fun handleShareAndReplayLatestForeverException(context: CoroutineContext, exception: Throwable) {
    Log2.error("ShareAndReplayLatestForever failed: ${exception.message}")
  }

  private fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // The message is built and then logged.
    val message = "Coroutine failed: ${exception.message}"
    Log2.error(message)
  }

  private fun handleSetupException(context: CoroutineContext, exception: Throwable) {
    Log2.error("Collecting uiStateWrapper failed with exception: ${exception.message}")
  }

  private fun handleModalShowException(context: CoroutineContext, exception: Throwable) {
    Log2.error("Collecting flow failed with exception: ${exception.message}")
  }

  private fun handleStartMigrationException(context: CoroutineContext, exception: Throwable) {
    Log2.error("Collecting events failed with exception: ${exception.message}")
  }
}
