/*
 * Immutable input holding the current ThemeChooserType, with equality, hashing and text all
 * derived from that one field.
 */
package app.theme;

import com.norrivia.core.theme.ThemeChooserType;

public final class ThemeChooserMapperInputModel {
    public final ThemeChooserType currentTheme;

    public ThemeChooserMapperInputModel(ThemeChooserType currentTheme) {
        this.currentTheme = currentTheme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeChooserMapperInputModel)) return false;
        ThemeChooserMapperInputModel other = (ThemeChooserMapperInputModel) o;
        // Compares with ==, so two models are equal only when they hold the same theme instance or
        // both hold null.
        return currentTheme == other.currentTheme;
    }

    @Override
    public final int hashCode() {
        ThemeChooserType currentTheme = this.currentTheme;
        // A null theme hashes to 0, which keeps two models that both hold null consistent with
        // equals.
        return currentTheme == null ? 0 : currentTheme.hashCode();
    }

    @Override
    public final String toString() {
        return "ThemeChooserMapperInputModel(currentTheme=" + currentTheme + ")";
    }
}
