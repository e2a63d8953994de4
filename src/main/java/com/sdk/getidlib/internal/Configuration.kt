package com.sdk.getidlib.internal

/**
 * A verification flow's configuration as fetched for a token: one kind per flow step (see FlowItem).
 */
internal sealed class Configuration {

    class Welcome : Configuration()

    class Form : Configuration()

    class Selfie : Configuration()

    class Document : Configuration()

    class Video : Configuration()

    class Liveness : Configuration()

    class Thanks : Configuration()

    class Consent : Configuration()
}
