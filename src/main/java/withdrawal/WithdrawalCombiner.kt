package withdrawal

import app.consent.UserRepository
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import user.notice.SeonData

/**
 * Sends a withdrawal with the SEON device session it is handed: type, amount and account number
 * from [bankAccountData], the account holder from [cashData]; a Fenretia one sends the personal
 * data of [bankAccountData] instead. UserRequestSupplier (variant 0) sets
 * all three fields before handing it on.
 */
class WithdrawalCombiner : Function<Any, Single<*>> {

    lateinit var bankAccountData: WithdrawalRequestData
    lateinit var cashData: WithdrawalRequestData
    lateinit var repository: UserRepository

    /** [seonData] is the SEON device session; anything else throws ClassCastException. */
    override fun apply(seonData: Any): Single<*> =
        // A Fenretia withdrawal carries the holder's name, email, reference and birth date.
        if (bankAccountData.type == WithdrawalType.FENRETIA) repository.userRestManager.withdraw(
            bankAccountData.amount,
            bankAccountData.recipient.orEmpty(),
            bankAccountData.title.orEmpty(),
            bankAccountData.reference.orEmpty(),
            bankAccountData.birthDate,
            seonData as SeonData,
        ) else repository.userRestManager.withdraw(
            bankAccountData.amount,
            bankAccountData.type,
            bankAccountData.accountNumber,
            cashData.recipient,
            seonData as SeonData,
        )
}
