package pushapi

/** Type under which the push payload handler is handed out. */
interface PayloadHandler
