package googleapi;

/** The local side of the account accessor interface. */
public final class AccountAccessorStub {
    /** The interface version this side speaks. */
    public static int stubVersion = 0;

    private AccountAccessorStub() {
    }
}
