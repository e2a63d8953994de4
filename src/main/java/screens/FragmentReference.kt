package screens

/** Something that refers to a screen's fragment (MultiTypeHolder kind 10 shows it in toString). */
interface FragmentReference
