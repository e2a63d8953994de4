package rx

/** The disposable helpers under the name SessionAction imports them by: the app's DisposableUtils. */
typealias DisposableExtensions = app.rxutil.DisposableUtils
