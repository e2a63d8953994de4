package schema

import serial.LineDividersKt

/** The schema of values of [T]: what kind of value it describes (scalar, object, container, ...). */
interface KSchema<T> {
    val kind: LineDividersKt
}
