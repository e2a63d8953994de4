/*
 * A single Supplier whose get() performs one of six actions chosen by variant, and only when get()
 * is called. Variants 0 to 3 cast target to UserRepository and build a call object from its
 * userRestManager and the argument. They pass that object with getApi() to i_2 and return the
 * result of UserApiService.completeResponse. Variant 4 and every other value register an Android
 * account through the AccountStorage argument and return the credentials object unchanged. target
 * and argument must have the types the chosen variant casts to, or get() throws
 * ClassCastException.
 */
package app.consent

import accountcalls.AccountCall
import useraccount.AccountStorage
import android.accounts.Account
import argcalls.ArgumentCall
import app.user.session.UserCredentials
import auth.StoredCredentials
import bodycalls.BodyCall
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.CloseAccountRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.i_2
import app.payments.UserApiService

public class AccountRequestSupplier(public val target: Any, public val variant: Int, public val argument: Any) : Supplier<Any> {

	override fun `get`(): Any = 
		when (this.variant) {
        	0 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		
        		val userData = this.argument as UserData
        		
        		val db = restManager.getApi()
        		// Variant 3 also passes 22, but to ArgumentCall, so the number alone does not tell
        		// these two requests apart; the call class matters too.
        		val body = BodyCall(restManager, 22, userData)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	1 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		
        		val request = this.argument as SetPlayerLimitRequest
        		
        		val db = restManager.getApi()
        		val body = BodyCall(restManager, 21, request)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	2 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		
        		val request = this.argument as CloseAccountRequest
        		
        		val db = restManager.getApi()
        		// This is the only variant that builds an AccountCall, with 24 and the
        		// CloseAccountRequest.
        		val body = AccountCall(restManager, 24, request)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	3 -> {
        		val restManager = (this.target as UserRepository).userRestManager
        		
        		val request = this.argument as CancelPlayerLimitRequest
        		
        		val db = restManager.getApi()
        		val body = ArgumentCall(restManager, 22, request)
        		
        		val flatMapSingle = i_2(db, body, 0)
        		
        		val flatMapCompletable = UserApiService.completeResponse(flatMapSingle)
        		
        		flatMapCompletable
        	}
        	// The setUserData calls below write onto the account that addAccountExplicitly creates
        	// here, so the add must stay first.
        	4 -> {
        		val store = this.target as StoredCredentials
        		val assetKey = this.argument as AccountStorage
        		
        		val accountName = store.getAccountName()
        		val accountType = assetKey.accountType
        		val account = Account(accountName, accountType)
        		
        		val password = store.getPassword()
        		val accountManager = assetKey.accountManager
        		
        		// The Boolean that addAccountExplicitly returns is false when the account already
        		// exists or cannot be added, and it is not read, so the user-data writes run
        		// either way.
        		accountManager.addAccountExplicitly(account, password, null)
        		
        		val accountApiClient = assetKey.gson
        		val accountData = store.getAccountData()
        		// The account data is serialized to JSON with the Gson instance from
        		// AccountStorage and stored under the fixed key "key_account_data", while the
        		// three token keys come from AccountStorage.
        		val accountDataString = accountApiClient.toJson(accountData)
        		
        		accountManager.setUserData(account, "key_account_data", accountDataString)
        		accountManager.setUserData(account, assetKey.authTokenKey, store.getAuthToken())
        		accountManager.setUserData(account, assetKey.sessionIdKey, store.getSessionId())
        		accountManager.setUserData(account, assetKey.refreshTokenKey, store.getRefreshToken())
        		
        		store
        	}
        	else -> {
        		val store = this.target as UserCredentials
        		val assetKey = this.argument as AccountStorage
        		
        		val accountName = store.username
        		val accountType = assetKey.accountType
        		val account = Account(accountName, accountType)
        		
        		val password = store.password
        		val accountManager = assetKey.accountManager
        		
        		accountManager.addAccountExplicitly(account, password, null)
        		
        		store
        	}
        }
}
