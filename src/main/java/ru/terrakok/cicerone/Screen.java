package ru.terrakok.cicerone;

/**
 * A screen the app's navigator opens (navigation.AppScreen): its key, the screen's class name, names it in the
 * fragment back stack.
 */
public abstract class Screen {

    public String getScreenKey() {
        return getClass().getCanonicalName();
    }
}
