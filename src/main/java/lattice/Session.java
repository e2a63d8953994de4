/*
 * Mutable holder for a key object and a Decomposer, both publicly settable.
 */
package lattice;

import core.DepositPresenter;
import core.RegistrationPresenter;

public final class Session implements DepositPresenter {
    public RegistrationPresenter key;
    public Decomposer decomposer;
}
