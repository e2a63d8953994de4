/*
 * On any preference change, whatever the key, re-reads the completed surveys from the changed
 * preferences and republishes them through the store.
 */
package app.survey.prefs

import android.content.SharedPreferences

class SurveyPreferencesListener(val surveysStore: CompletedSurveysStore) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        surveysStore.surveysFlow.tryEmit(surveysStore.readCompletedSurveys(prefs))
    }
}
