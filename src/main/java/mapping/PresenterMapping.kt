package mapping

import app.menu.MenuPresenter
import app.menu4.MenuConfig
import base.list.BaseListUiState
import com.norrivia.core.language.LanguageType
import io.reactivex.rxjava3.functions.Function
import menu.help.HelpPresenter
import menu.help2.HelpFragmentInputData
import settings.language.SettingsLanguageSelectorDataWrapper

/**
 * A presenter's mapping step, picked by kind. 29: the language selector's list, rebuilt on each
 * menu config with the current language selected among the app's languages. 23: the help list, rebuilt
 * from each menu config's help part.
 */
class PresenterMapping(private val kind: Int, private val presenter: Any) : Function<Any, BaseListUiState> {

    override fun apply(value: Any): BaseListUiState = when (kind) {
        29 -> with(presenter as MenuPresenter) {
            mapper.toListUiState(SettingsLanguageSelectorDataWrapper(languageManager.languageType, LanguageType.entries))
        }
        23 -> with(presenter as HelpPresenter) {
            mapper.toListUiState(HelpFragmentInputData((value as MenuConfig).helpConfig))
        }
        else -> throw IllegalArgumentException("PresenterMapping kind $kind")
    }
}
