package request

/** The options of one image request (size, scale, config, context), as the image decoders read them: Coil's request options. */
typealias RequestContext = coil.request.Options
