package gmsinternal

import gmsapi.ConnectionStatus

/** Holds a client, if one was built. */
interface ClientHolder {
    val client: ConnectionStatus?
}
