/*
 * Radio button that can tint itself from the current theme's colors. setUseMaterialThemeColors
 * installs or clears the button tint. The tint list is built once and cached in tintList.
 * onAttachedToWindow reapplies it when the flag is on and no other tint is present.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Each row fixes both the enabled and the checked state, so every combination matches exactly
     * one row; row order lines up with the colors array built in getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Theme colors are read only on the first call, so a later theme change does not refresh the
     * cached list.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[4];
            int control = MaterialColors.getColor(this, 2130968950);
            int activated = MaterialColors.getColor(this, 2130968969);
            int base = MaterialColors.getColor(this, 2130968992);
            // Enabled and checked gets the control color fully opaque over the base color; enabled
            // and unchecked blends the activated color at 0.54; both disabled states blend it at
            // 0.38.
            colors[0] = MaterialColors.layer(base, control, 1.0F);
            colors[1] = MaterialColors.layer(base, activated, (float) 0.54);
            colors[2] = MaterialColors.layer(base, activated, (float) 0.38);
            colors[3] = MaterialColors.layer(base, activated, (float) 0.38);
            tintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the update when a tint is already set, so a tint applied elsewhere is not
        // replaced.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing sets the tint to null, which also drops a tint set by other means.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
