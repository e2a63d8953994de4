package settings

/** A settings screen that filters what it lists by a typed search query. */
interface SettingsPresenter {

    fun setQuery(query: String)
}
