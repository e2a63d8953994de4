package language

/** An activity that takes a language code and is rebuilt to apply it. */
interface LanguageActivity {
    var languageCode: String?

    fun recreate()
}
