/*
 * Groups the licence source, force-show holder and user state repository for injection together.
 */
package napoleon.licenses

import app.user.balance.UserStateRepository

class JalteTiaDependencies(
    val getNapoleonLicensesUseCase: UserDataFlowSource,
    val getForceShowNapoleonLicensesUseCase: RepositoryHolder,
    val repository: UserStateRepository,
)
