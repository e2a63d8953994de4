package app.core

import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * State object whose role is selected by [kind]: kind 2 collects a Retrofit client's settings in
 * [builder]; the measurement rules get it as their run state.
 */
class AppMultiState(@JvmField val kind: Int) {
    @JvmField
    val builder: Retrofit.Builder = Retrofit.Builder()

    /** The builder's call adapter factories; adding to this list adds to the builder. */
    val callAdapterFactories: MutableList<CallAdapter.Factory>
        get() = builder.callAdapterFactories()

    fun baseUrl(url: String): AppMultiState {
        builder.baseUrl(url)
        return this
    }
}
