package launchapi

/** Type under which the lotto launch use case is handed out. */
interface KycDocumentValidator
