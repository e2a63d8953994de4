package app.theme4

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.R
import app.ui5.BaseFragment2
import bonus.promotion.binding.DelegatingClickListener
import com.norrivia.core.theme.ThemeChooserType
import kotlinx.coroutines.launch
import themechooser.ThemeChooserNavigator

/** The settings' theme chooser screen (SettingsScreenType.THEME_CHOOSER); its Koin scope is registered in app.koin.ModuleSetupLambda. Shows the light, dark and system options; a tap picks one. */
class ThemeChooserFragment : BaseFragment2(R.layout.fragment_theme_chooser) {

    /** The scope's view model, registered under this type (ModuleSetupLambda 29); clicks reach it through DelegatingClickListener. */
    val presenter: ThemeChooserNavigator by lazy { scope.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = listOf(R.id.theme_chooser_light, R.id.theme_chooser_dark, R.id.theme_chooser_system).map { view.findViewById<CheckedTextView>(it)!! }
        // DelegatingClickListener's theme chooser branch is its last (any kind past 24).
        rows.zip(ThemeChooserType.values()) { row, type -> row.setOnClickListener(DelegatingClickListener(this, 25, type)) }
        viewLifecycleOwner.lifecycleScope.launch {
            (presenter as ThemeChooserViewModel).state.collect { state ->
                view.findViewById<TextView>(R.id.theme_chooser_title)!!.text = state.toolbarTitle
                rows.zip(listOf(state.lightThemeUiState, state.darkThemeUiState, state.systemThemeUiState)) { row, item ->
                    row.text = item.label
                    row.isChecked = item.isSelected
                }
            }
        }
    }
}
