package banner

/** The user the banner filter (DispatchingSuspendLambda kind 0) checks a banner's restriction against: the session. */
typealias BannerUser = app.user.session.UserSession
