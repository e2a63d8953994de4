package host

/** A host whose state the multi handler's kind 0 delegate reads. */
interface HostState
