package hostapi

/** Type under which the in-app review trigger is handed out. */
interface ApiErrorMapper
