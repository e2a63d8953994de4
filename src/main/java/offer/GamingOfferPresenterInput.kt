package offer

/** The live casino sections preview use case (Koin builds it as IxvaZoPresenterInput). */
typealias GamingOfferPresenterInput = offerinput.IxvaZoPresenterInput
