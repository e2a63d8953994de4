/*
 * Inflates the usage statistics settings layout and wraps its views in a binding, as the
 * three-argument function the fragment's base class calls. Views are looked up one by one in a
 * fixed order. The first missing one ends the chain, and its resource name goes into a
 * NullPointerException.
 */
package app.clicklisteners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.menu.R
import databinding.FragmentSettingsStatisticsUsageBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingsStatisticsUsageBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentSettingsStatisticsUsageBinding {
        // Always inflates unattached, so the returned view is the layout root rather than the
        // container; attaching is done by hand below.
        val view = inflater.inflate(R.layout.fragment_settings_statistics_usage, container, false)
        if (attachToParent) {
            // With attachToParent true, container must not be null, or the !! throws before any
            // view lookup.
            container!!.addView(view)
        }

        // Holds the id of the view looked up last, so a missing one can be reported
        var id = R.id.setting_usage_statistics_toolbar
        val setting_usage_statistics_toolbar = ViewBindings.findChildViewById<NorriviaAppBarToolbar>(view, id)

        // Each nested check runs only when all earlier lookups found their view, so on failure id
        // still holds the first missing one.
        if (setting_usage_statistics_toolbar != null) {
            id = R.id.setting_usage_statistics_toolbar_title
            val setting_usage_statistics_toolbar_title = ViewBindings.findChildViewById<TextView>(view, id)

            if (setting_usage_statistics_toolbar_title != null) {
                id = R.id.settingError
                val settingError = ViewBindings.findChildViewById<EmptyScreenView>(view, id)

                if (settingError != null) {
                    id = R.id.settingUsageStatistics
                    val settingUsageStatistics = ViewBindings.findChildViewById<LinearLayout>(view, id)

                    if (settingUsageStatistics != null) {
                        id = R.id.setting_switch
                        val setting_switch = ViewBindings.findChildViewById<SwitchCompat>(view, id)

                        if (setting_switch != null) {
                            id = R.id.setting_text_switch
                            val setting_text_switch = ViewBindings.findChildViewById<TextView>(view, id)

                            if (setting_text_switch != null) {
                                // The root is cast to RelativeLayout, so a layout whose root is
                                // another type fails here with ClassCastException.
                                return FragmentSettingsStatisticsUsageBinding(
                                    view as RelativeLayout,
                                    setting_usage_statistics_toolbar_title,
                                    settingUsageStatistics,
                                    setting_switch,
                                    setting_text_switch
                                )
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package:type/entry form, e.g. the entry setting_switch when
        // that switch is absent.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
