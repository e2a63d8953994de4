package Lu

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/** The Gson converter factories the API services append to their Retrofit builders. */
object a_2 {

    /** A converter factory that reads and writes bodies with [gson]. */
    @JvmStatic
    fun c(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}
