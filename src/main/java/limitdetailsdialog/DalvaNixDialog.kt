package limitdetailsdialog

import androidx.fragment.app.DialogFragment

/** The limit details dialog; UserScreenRouter hands it DalvaNixDialogArgsData through withArgs. Built by the navigators; no file shows its views, so it has none. */
class DalvaNixDialog : DialogFragment()
