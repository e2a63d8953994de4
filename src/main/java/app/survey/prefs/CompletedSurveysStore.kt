package app.survey.prefs

import android.content.SharedPreferences
import com.bumptech.glide.c_2

class CompletedSurveysStore(
    val sharedPreferences: SharedPreferences
) {
    var userKey: String? = null
    val surveysFlow = c_2.N<Set<String>>()
    val preferencesListener = SurveyPreferencesListener(this)

    fun readCompletedSurveys(prefs: SharedPreferences): Set<String> {
        // Ids are stored joined by ", "; an empty value gives an empty set because blanks are
        // dropped.
        return prefs.getString("key_completed_surveys" + userKey, "")
            ?.split(", ")
            ?.filter { it.isNotBlank() }
            ?.toSet()
                ?: emptySet()
    }

    /**
     * Starts the store for [userId]: the ids it has completed are read under that user's key and published,
     * and every later change of the preferences publishes them again.
     */
    fun initialize(userId: String) {
        userKey = userId
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferencesListener)
        surveysFlow.tryEmit(readCompletedSurveys(sharedPreferences))
    }

}
