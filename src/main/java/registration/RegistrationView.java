package registration;

/** A view's place in a registration form: its offset and whether it is active. */
public class RegistrationView {
    public int offset;

    public boolean active;
}
