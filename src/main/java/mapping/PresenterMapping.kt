package mapping

import app.menu.MenuPresenter
import base.list.BaseListUiState
import com.norrivia.core.language.LanguageType
import io.reactivex.rxjava3.functions.Function
import settings.language.SettingsLanguageSelectorDataWrapper

/**
 * A presenter's mapping step, picked by kind. 29: the language selector's list, rebuilt on each
 * menu config with the current language selected among the app's languages.
 */
class PresenterMapping(private val kind: Int, private val presenter: Any) : Function<Any, BaseListUiState> {

    override fun apply(value: Any): BaseListUiState = when (kind) {
        29 -> with(presenter as MenuPresenter) {
            mapper.toListUiState(SettingsLanguageSelectorDataWrapper(languageManager.languageType, LanguageType.entries))
        }
        else -> throw IllegalArgumentException("PresenterMapping kind $kind")
    }
}
