package l5

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes a Play services task (its TaskCompletionSource, under the name ct.CommonUtils gives
 * it): [b] with a result, [a] with a failure.
 */
class i_2<T>(@JvmField val source: TaskCompletionSource<T> = TaskCompletionSource()) {
    fun b(result: T?) {
        source.setResult(result)
    }

    fun a(error: Exception) {
        source.setException(error)
    }
}
