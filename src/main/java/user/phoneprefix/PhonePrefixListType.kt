package user.phoneprefix

import com.norrivia.user.data.rest.model.ApiPhonePrefix
import reflection.TypeCapture

/**
 * Subclassed so the full List<ApiPhonePrefix> type is kept for parsing at runtime.
 */
class PhonePrefixListType : TypeCapture<List<ApiPhonePrefix>>()
