package activitydialog

/** What the activity dialog queue reads its dialog services from. */
interface ActivityDialogInteractor
