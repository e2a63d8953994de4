package app.remote.config

import Pu.k_2
import Pu.o_2
import app.net.http.RequestBody
import io.reactivex.rxjava3.core.Single

interface TelemetryService {

    /**
     * Payload goes to collector/v2 with a protobuf Content-Type header.
     */
    @k_2("Content-Type: application/protobuf")
    @o_2("collector/v2")
    fun postCollectorData(@Pu.a_2 body: RequestBody): Single<Unit>
}
