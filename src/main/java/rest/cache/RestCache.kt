/*
 * Shares one request per string key and reuses its result for a time window. resolveCached either
 * returns the entry's BehaviorSubject or invalidates and calls createEntry, which registers the
 * entry before subscribing; complete then stamps and publishes the result.
 */
package rest.cache

import Br.f_2
import app.adapter.TaggedHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import registration.kyc2.ActionRunnable

class RestCache {

  /**
   * One entry per key; its timestamp stays null until complete runs.
   */
  val handlers: MutableMap<RestHandlerKey, RestHandlerValue> = mutableMapOf()
  /**
   * Subscription of each key's latest request, still stored, disposed, after invalidate.
   */
  val disposables: MutableMap<String, Disposable> = mutableMapOf()

  fun findEntry(key: String): MutableMap.MutableEntry<RestHandlerKey, RestHandlerValue>? =
      handlers.entries.firstOrNull { (rkey, _) -> rkey.key == key }

  @Synchronized
  fun resolveCached(
      key: String,
      cacheable: Single<Any>,
      cacheTime: Long,
      invalidateOnAppStop: Boolean
  ): Single<Any> =
      when {
            // A null timestamp with a live subscription means the request is still running, so
            // callers join its subject.
            findEntry(key) == null -> createEntry(key, cacheable, invalidateOnAppStop)
            // Cache
            disposables[key]?.takeIf { findEntry(key)!!.value.timestamp == null }
                ?.isDisposed == false ->
                findEntry(key)!!.value.subject.firstOrError().map(ResultMapper.RESULT_UNWRAP)

            findEntry(key)!!.value.timestamp != null -> {
              val timestampWrapper = findEntry(key)!!.value.timestamp
              // The window is inclusive: with cacheTime 60000, an entry stamped 60000 ms ago is
              // reused and one stamped 60001 ms ago is refetched.
              if (System.currentTimeMillis() - timestampWrapper!! <= cacheTime) {
                findEntry(key)!!.value.subject.firstOrError().map(ResultMapper.RESULT_UNWRAP)
              } else {
                invalidate(key)
                createEntry(key, cacheable, invalidateOnAppStop)
              }
            }
            else -> {
              // Reached with no timestamp and a missing or disposed subscription; the entry is
              // cleared and rebuilt.
              invalidate(key)
              createEntry(key, cacheable, invalidateOnAppStop)
            }
          }
          .doFinally(ActionRunnable(this, 5, key))

  /**
   * Cancels the key's running request, then drops its entry; a later call rebuilds both.
   */
  fun invalidate(key: String) {
    findEntry(key)?.let { entry ->
      disposables[entry.key.key]?.dispose()
      handlers.remove(entry.key)
    }
  }

  /** Drops the handler for [key], as an ended request leaves it. */
  fun remove(key: String) {
    findEntry(key)?.let { entry -> handlers.remove(entry.key) }
  }

  /** A finished request: its result goes to the entry's subject, timestamped for reuse. */
  @Synchronized
  private fun complete(key: String, value: Any) {
    // Setting timestamp before onNext lets later resolveCached calls see a finished entry; with no
    // entry the value is dropped.
    findEntry(key)?.value?.let { entry ->
      entry.timestamp = System.currentTimeMillis()
      entry.subject.onNext(Result.success(value))
    }
  }

  fun createEntry(
      key: String,
      cacheable: Single<Any>,
      invalidateOnAppStop: Boolean
  ): Single<Any> {
    val subject = BehaviorSubject.create<Any>()
    val rkey = RestHandlerKey(key)
    val rval = RestHandlerValue(subject = subject, invalidateOnAppStop = invalidateOnAppStop)

    // Registered before subscribing so complete can find the entry when the value arrives.
    handlers[rkey] = rval
    val observer =
        v0_2(
            Consumer<Any> { value -> complete(key, value) },
            4,
            TaggedHandler(this, 23, key)
        )
    cacheable.subscribeOn(f_2.c).subscribe(observer)
    disposables[key] = observer

    // Waits for the first value complete pushes and unwraps it from Result.
    return handlers[rkey]!!.subject.firstOrError().map(ResultMapper.RESULT_UNWRAP)
  }

  @Synchronized
  fun cachedRequest(
      key: String,
      restSingle: Single<out Any>,
      cacheTime: Long,
      isInvalidatedOnAppStop: Boolean
  ): Single<Any> {
    // Widens Single<out Any> to Single<Any> without changing values.
    val cacheable =
        restSingle
            .map(ResultMapper.IDENTITY)

    return resolveCached(key, cacheable, cacheTime, isInvalidatedOnAppStop)
        .map(ResultMapper.PASSTHROUGH)
  }
}
