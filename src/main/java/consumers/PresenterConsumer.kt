package consumers

/**
 * A screen's error hook, by kind (the account test screen's refused permissions, kind 12): app.dispatch6's
 * MultiTaskHandler, which holds that branch.
 */
typealias PresenterConsumer = app.dispatch6.MultiTaskHandler
