/*
 * Reduces the data half of the combined pair to the list's flags: three booleans copied as stored,
 * plus two that only record whether the firebase and social tokens are non-null, so token values
 * never enter the input model.
 */
package app.dispatch3

import com.norrivia.menu.models.SettingsDebugToolData
import io.reactivex.rxjava3.functions.Function
import settingsdebug.SettingsDebugToolMapperInputModel

class SettingsDebugToolMapper private constructor() :
    Function<Pair<Any?, SettingsDebugToolData>, SettingsDebugToolMapperInputModel> {

    override fun apply(inputs: Pair<Any?, SettingsDebugToolData>): SettingsDebugToolMapperInputModel {
        val argsData = inputs.second
        return SettingsDebugToolMapperInputModel(
            argsData.useChucker,
            argsData.hasVisualizationTest,
            argsData.hasChucker,
            argsData.firebaseToken != null,
            argsData.socialToken != null
        )
    }

    companion object {
        val instance = SettingsDebugToolMapper()
    }
}
