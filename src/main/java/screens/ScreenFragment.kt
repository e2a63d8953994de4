package screens

import androidx.fragment.app.Fragment

/** The screen fragment a [FragmentReference] refers to (MultiTypeHolder kind 10 shows it in toString). */
typealias ScreenFragment = Fragment
