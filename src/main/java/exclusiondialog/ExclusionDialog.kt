package exclusiondialog

import androidx.fragment.app.DialogFragment

/** The exclusion confirmation dialog; UserScreenRouter hands it ExclusionDialogArgsData through withArgs. Built by the navigators; no file shows its views, so it has none. */
class ExclusionDialog : DialogFragment()
