/*
 * Checks resolveType: MIX becomes PAID when the flag is true and FREE when it is null. FREE and
 * NONE come back unchanged even with a true flag.
 */
package referafriend2

import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import org.junit.Assert.assertEquals
import org.junit.Test

class ReferAFriendTypeResolverTest {

    @Test
    fun mixInviteIsPaidOnlyWhenThePaidFlagIsSet() {
        assertEquals(ReferAFriendGlobalType.PAID, ReferAFriendTypeResolver.resolveType(ReferAFriendGlobalType.MIX, true))
        assertEquals(ReferAFriendGlobalType.FREE, ReferAFriendTypeResolver.resolveType(ReferAFriendGlobalType.MIX, null))
        assertEquals(ReferAFriendGlobalType.FREE, ReferAFriendTypeResolver.resolveType(ReferAFriendGlobalType.FREE, true))
        assertEquals(ReferAFriendGlobalType.NONE, ReferAFriendTypeResolver.resolveType(ReferAFriendGlobalType.NONE, true))
    }
}
