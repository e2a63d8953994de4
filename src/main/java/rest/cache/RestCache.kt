package rest.cache

import Br.f_2
import app.adapter.TaggedHandler
import com.google.android.gms.internal.measurement.V1_2
import gr.t_2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.e_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import registration.kyc2.ActionRunnable

class RestCache {

  /**
   * Handlers and disposables share the same string key; entries are found by scanning for it.
   */
  private val handlers: MutableMap<RestHandlerKey, RestHandlerValue> = mutableMapOf()
  val disposables: MutableMap<String, Disposable> = mutableMapOf()

  fun findEntry(key: String): MutableMap.MutableEntry<RestHandlerKey, RestHandlerValue>? =
      handlers.entries.firstOrNull { (rkey, _) -> rkey.key == key }

  /**
   * Branches, in order: no entry creates one; an untimestamped entry with a live subscription is
   * shared; a timestamped entry is reused while young enough; anything else is invalidated and
   * recreated.
   */
  @Synchronized
  fun resolveCached(
      key: String,
      cacheable: i_2,
      cacheTime: Long,
      invalidateOnAppStop: Boolean
  ): e_2<Any> =
      when {
            findEntry(key) == null -> createEntry(key, cacheable, invalidateOnAppStop)
            // Cache
            disposables[key]?.takeIf { findEntry(key)!!.value.timestamp == null }
                ?.isDisposed == false ->
                findEntry(key)!!.value.subject.d(ResultMapper.RESULT_UNWRAP)

            findEntry(key)!!.value.timestamp != null -> {
              val timestampWrapper = findEntry(key)!!.value.timestamp
              // Inclusive in milliseconds: stored at 1000, checked at 1600 with cacheTime 600
              // still reuses the entry.
              if (System.currentTimeMillis() - timestampWrapper!! <= cacheTime) {
                findEntry(key)!!.value.subject.d(ResultMapper.RESULT_UNWRAP)
              } else {
                invalidate(key)
                createEntry(key, cacheable, invalidateOnAppStop)
              }
            }
            else -> {
              invalidate(key)
              createEntry(key, cacheable, invalidateOnAppStop)
            }
          }
          .f(ActionRunnable(this, 5, key))

  /**
   * Only the handler is removed; the disposable stays until createEntry overwrites it for the same
   * key.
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

  fun createEntry(
      key: String,
      cacheable: i_2,
      invalidateOnAppStop: Boolean
  ): z_2<Any> {
    val subject = BehaviorSubject.create<Any>()
    val rkey = RestHandlerKey(key)
    val rval = RestHandlerValue(subject = subject, invalidateOnAppStop = invalidateOnAppStop)

    handlers[rkey] = rval
    val observer =
        v0_2(
            V1_2(this, 23, key),
            4,
            TaggedHandler(this, 23, key)
        )
    cacheable.l(f_2.c).j(observer)
    // Kept so resolveCached can tell a live subscription from a disposed one.
    disposables[key] = observer

    return handlers[rkey]!!.subject.d(ResultMapper.RESULT_UNWRAP)
  }

  @Synchronized
  fun cachedRequest(
      key: String,
      restSingle: t_2<Any>,
      cacheTime: Long,
      isInvalidatedOnAppStop: Boolean
  ): i_2 {
    val cacheable =
        restSingle
            .t(ResultMapper.IDENTITY)

    return resolveCached(key, cacheable, cacheTime, isInvalidatedOnAppStop)
        .t(ResultMapper.PASSTHROUGH)
  }
}
