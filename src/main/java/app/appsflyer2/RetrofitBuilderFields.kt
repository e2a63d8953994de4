package app.appsflyer2

import retrofit2.Converter
import retrofit2.Retrofit

/** The builder's converter factories, in the order they are asked (Retrofit's modifiable list). */
val Retrofit.Builder.d: MutableList<Converter.Factory>
    get() = converterFactories()
