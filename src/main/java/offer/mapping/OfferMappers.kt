package offer.mapping

// The gaming-offer mappers the offer module registers as factories; no caller looks them up yet.

class OfferSectionMapper

class OfferGameMapper

class OfferCategoryMapper

class OfferProviderMapper

class OfferFilterMapper

class OfferSearchMapper

class OfferTagMapper
