/*
 * Round-trips a DepositState through an Android Parcel under Robolectric and checks that the
 * restored state equals the original.
 */
package com.norrivia.user.feature.money.deposit.model

import android.os.Parcel
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.DecimalFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepositStateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun depositStateSurvivesTheParcel() {
        val state = DepositState(
            MoneyTransferType.DEPOSIT_PIX, 10.0, 20.0, 30.0, "CODE", 40.0, DecimalFormat("0.00"), true, false
        )
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Reading must start from position 0. Otherwise createFromParcel would begin at the end of
        // the data just written.
        parcel.setDataPosition(0)

        // The state is rebuilt through its CREATOR, as Android does when it restores a parcel.
        assertEquals(state, DepositState.CREATOR.createFromParcel(parcel))
    }
}
