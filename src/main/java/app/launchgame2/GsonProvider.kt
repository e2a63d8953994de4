/*
 * Holds a single Gson instance, exposed as a plain Java field.
 */
package app.launchgame2

import com.google.gson.Gson

class GsonProvider (@JvmField val gson: Gson)
