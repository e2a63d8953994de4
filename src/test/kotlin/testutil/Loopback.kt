package testutil

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import loopback.LoopbackApiServer

/** Puts [body] at [path] on the loopback server, answered later with [status] and [contentType]. */
fun LoopbackApiServer.put(path: String, body: String, contentType: String = "application/json", status: Int = 200) {
    val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "PUT"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", contentType)
    connection.setRequestProperty("X-Status", status.toString())
    connection.outputStream.use { it.write(body.toByteArray()) }
    check(connection.responseCode == 204)
}

/**
 * This server becomes the config server: it serves the app's bundled remote config with [entry] added to its config
 * as [name] (an object's members over those of the bundled object of that name), and the [more] entries so, and names
 * itself for the next config.
 */
fun LoopbackApiServer.putAppConfig(name: String, entry: JsonElement, vararg more: Pair<String, JsonElement>) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val remote = context.assets.open("remote_config.json").reader().use { JsonParser.parseReader(it).asJsonObject }
    val content = JsonParser.parseString(remote["configString"].asString).asJsonObject
    for ((key, added) in listOf(name to entry) + more) {
        val bundled = content[key]
        if (bundled is JsonObject && added is JsonObject) added.entrySet().forEach { (member, value) -> bundled.add(member, value) } else content.add(key, added)
    }
    remote.addProperty("configString", content.toString())
    remote.addProperty("baseUrl", baseUrl)
    put("/cached-example/app-config", remote.toString())
}
