package talbemex2

import android.content.Context
import app.casino.talbemex.CalleRixItemUiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The local store of the reactions on recent wins: each user key (the user id, or "guest") keeps
 * its reactions as JSON in a preferences file of its own, as the favourites store keeps its lists;
 * an observer of a key gets its reactions now and again after each change.
 */
class TalbeMexSource(context: Context, private val gson: Gson) {

    private val context = context.applicationContext

    private val states = ConcurrentHashMap<String, MutableStateFlow<UserTalbeMex>>()

    fun observeTalbeMex(userKey: String): Flow<UserTalbeMex> = state(userKey).asStateFlow()

    /** Replaces the user's reactions with [reactions]. */
    suspend fun updateTalbeMex(userKey: String, reactions: List<CalleRixItemUiState>) {
        write(userKey, reactions)
    }

    /** Sets the user's reaction on [winId]; a null reaction clears it. */
    suspend fun updateCalleRix(userKey: String, winId: String, reaction: Double?) {
        val others = state(userKey).value.reactions.filter { it.winId != winId }
        write(userKey, if (reaction == null) others else others + CalleRixItemUiState(winId, reaction))
    }

    private fun state(userKey: String): MutableStateFlow<UserTalbeMex> =
        states.getOrPut(userKey) { MutableStateFlow(UserTalbeMex(read(userKey))) }

    private fun read(userKey: String): List<CalleRixItemUiState> {
        val json = prefs(userKey).getString(KEY, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<CalleRixItemUiState>>() {}.type)
    }

    private fun write(userKey: String, reactions: List<CalleRixItemUiState>) {
        prefs(userKey).edit().putString(KEY, gson.toJson(reactions)).apply()
        state(userKey).value = UserTalbeMex(reactions)
    }

    private fun prefs(userKey: String) = context.getSharedPreferences("$PREF_NAME$userKey", Context.MODE_PRIVATE)

    private companion object {
        const val PREF_NAME = "win_reactions_"
        const val KEY = "reactions"
    }
}
