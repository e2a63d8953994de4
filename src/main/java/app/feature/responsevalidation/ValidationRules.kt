/*
 * Wraps Retrofit call adapters so that each answer is also handed to a background check without
 * delaying its caller. get fetches the adapter that would come after this factory and returns one
 * whose adapt gives that adapter a ValidatedCall instead of the raw call. The wrapper runs
 * validate on each answer from execute or enqueue, and validate launches the check on the
 * factory's IO scope.
 */
package app.feature.responsevalidation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The API clients' response check (a Koin single: app.coroutines.ModuleConfigurer, built by app.di6.ModuleLambda 29):
 * every answer with a body of a call adapted after it starts a [ResponseValidationCoroutine] over that body and answer.
 */
class ValidationRules(private val dependencies: ValidationDependencies) : CallAdapter.Factory() {

    /**
     * SupervisorJob keeps one failing check from cancelling the scope and every later check with
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = next.responseType()

            override fun adapt(call: Call<Any>): Any = next.adapt(ValidatedCall(call))
        }
    }

    private fun validate(response: Response<*>) {
        // Error answers, whose body Retrofit leaves null, start no check.
        val body = response.body() ?: return
        scope.launch { ResponseValidationCoroutine(dependencies, body, response).run() }
    }

    private inner class ValidatedCall(private val call: Call<Any>) : Call<Any> by call {
        override fun execute(): Response<Any> = call.execute().also(::validate)

        override fun enqueue(callback: Callback<Any>) = call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                validate(response)
                callback.onResponse(this@ValidatedCall, response)
            }

            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onFailure(this@ValidatedCall, t)
        })

        /**
         * A clone is wrapped again, so a retried call is still checked.
         */
        override fun clone(): Call<Any> = ValidatedCall(call.clone())
    }
}
