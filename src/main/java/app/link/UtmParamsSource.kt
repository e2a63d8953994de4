package app.link

/** Type under which the app's UTM parameters provider is handed out. */
interface UtmParamsSource
