package flows

/** The catch step over a flow: [common.flow.CatchingFlow] under the name the bingo repository imports. */
typealias HandledFlow = common.flow.CatchingFlow
