/*
 * Runs GsonConverterFactory inside a Retrofit client against a loopback server, saving a Note and
 * loading one back. The checks cover the request body's JSON, its UTF-8 content type with a
 * non-ASCII tag, and decoding into the generic List field.
 */
package gson.converter

import com.google.gson.Gson
import loopback.LoopbackApiServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class GsonConverterFactoryTest {
    data class Note(val id: Int, val tags: List<String>)

    interface NotesApi {
        @POST("notes")
        fun save(@Body note: Note): Call<Void>

        @GET("notes")
        fun load(): Call<Note>
    }

    @Test
    fun bodiesAreWrittenAsUtf8JsonAndResponsesReadBackWithGenericTypes() {
        LoopbackApiServer().use { server ->
            val api = Retrofit.Builder()
                .baseUrl(server.baseUrl + "/")
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(NotesApi::class.java)

            // The tag ão is non-ASCII, so a wrong charset would change the body the server
            // records.
            api.save(Note(7, listOf("pix", "ão"))).execute()
            val loaded = api.load().execute().body()

            assertEquals("""{"id":7,"tags":["pix","ão"]}""", server.requests[0].body)
            assertEquals("application/json; charset=UTF-8", server.requests[0].headers["Content-Type"])
            // Equality of the data class also checks that the tags decode as a List of String
            // through the field's generic type.
            assertEquals(Note(7, listOf("pix", "ão")), loaded)
        }
    }
}
