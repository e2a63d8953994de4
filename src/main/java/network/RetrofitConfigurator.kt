package network

import app.core.AppMultiState
import retrofit2.Retrofit

/** Adds the app's converters and settings to a Retrofit builder and hands it back. */
fun interface RetrofitConfigurator {
    fun configure(state: AppMultiState): Retrofit.Builder
}
