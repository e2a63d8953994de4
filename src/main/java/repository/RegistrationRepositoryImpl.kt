package repository

/** The user repository as the KYC scan upload reads it: its KYC client ([app.consent.UserRepository.services]). */
typealias RegistrationRepositoryImpl = app.consent.UserRepository
