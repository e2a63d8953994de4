/*
 * Bundles the views of the usage-statistics settings screen: the toolbar title, the setting's row,
 * its switch and the switch's text. Each view is stored once as it is passed in.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_settings_statistics_usage.xml; app.clicklisteners.BindingInflater looks its
 * views up and builds it.
 */
public final class FragmentSettingsStatisticsUsageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView settingUsageStatisticsToolbarTitle;
    public final LinearLayout settingUsageStatistics;
    /**
     * An appcompat SwitchCompat, through which the setting's on or off state is read and set.
     */
    public final SwitchCompat settingSwitch;
    public final TextView settingTextSwitch;

    public FragmentSettingsStatisticsUsageBinding(RelativeLayout rootView, TextView settingUsageStatisticsToolbarTitle,
            LinearLayout settingUsageStatistics, SwitchCompat settingSwitch, TextView settingTextSwitch) {
        // Parameters follow the field order and are assigned once; the fields are final.
        this.rootView = rootView;
        this.settingUsageStatisticsToolbarTitle = settingUsageStatisticsToolbarTitle;
        this.settingUsageStatistics = settingUsageStatistics;
        this.settingSwitch = settingSwitch;
        this.settingTextSwitch = settingTextSwitch;
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows ViewBinding's View return to RelativeLayout, so callers need no cast.
        return rootView;
    }
}
