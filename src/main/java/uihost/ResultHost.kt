package uihost

import uicore.CloseResult

/** Receives the result a closed screen hands back. */
interface ResultHost {
    fun onResult(result: CloseResult)
}
