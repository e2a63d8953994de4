package usermenu

/** Builds the user menu; localized gives the text of a key. */
interface UserMenuMapper {
    fun localized(key: String): CharSequence
}
