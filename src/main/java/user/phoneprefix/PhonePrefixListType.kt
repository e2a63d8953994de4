/*
 * Subclassed TypeToken that keeps the List<ApiPhonePrefix> element type available to Gson at
 * runtime.
 */
package user.phoneprefix

import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.google.gson.reflect.TypeToken

class PhonePrefixListType : TypeToken<List<ApiPhonePrefix>>()
