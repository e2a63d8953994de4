package app.session

/** The session manager under the name the analytics definitions (app.di.definitions3) import. */
typealias SessionManager = session.SessionManager
