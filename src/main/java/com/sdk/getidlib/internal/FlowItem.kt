/*
 * Models one step of a flow as a closed set of variants, each pairing a step kind with its
 * matching nested Configuration type, so a when over FlowItem can be exhaustive.
 */
package com.sdk.getidlib.internal

internal sealed class FlowItem {

    class Welcome(val configuration: Configuration.Welcome) : FlowItem()

    class Form(val configuration: Configuration.Form) : FlowItem()

    class Selfie(val configuration: Configuration.Selfie) : FlowItem()

    class Document(val configuration: Configuration.Document) : FlowItem()

    class Video(val configuration: Configuration.Video) : FlowItem()

    class Liveness(val configuration: Configuration.Liveness) : FlowItem()

    class Thanks(val configuration: Configuration.Thanks) : FlowItem()

    class Consent(val configuration: Configuration.Consent) : FlowItem()
}
