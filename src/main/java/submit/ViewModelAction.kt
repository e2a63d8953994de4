package submit

/** A view model's action: the app's shared lazy provider of that kind (10: verify the entered phone code). */
typealias ViewModelAction = app.imagepicker.LazyProvider
