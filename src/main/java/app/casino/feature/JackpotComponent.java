/*
 * Holds three lazily resolved dependencies, each built by a ServiceLookup with codes 25, 26 and
 * 27. It also holds the current jackpot data, which starts as JackpotData.EMPTY and is replaced
 * from outside, e.g. by PotStoreUpdater.
 */
package app.casino.feature;

import app.home.events.ServiceLookup;
import koin.Koin;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import jackpot.JackpotData;
import injection.KoinHolder;
import injection.KoinComponent;

// Resolves three dependencies lazily and holds the current jackpot data
public final class JackpotComponent implements KoinComponent {
	public final Lazy firstDependency;
	public final Lazy secondDependency;
	public final Lazy thirdDependency;
	/**
	 * Public and mutable; PotStoreUpdater writes each value it receives here.
	 */
	public JackpotData currentPot;

	@Override
	public final Koin getKoin() {
		return KoinHolder.getKoin();
	}

	public JackpotComponent() {
		// SYNCHRONIZED makes each lookup run at most once, even if several threads read the value
		// first.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
		this.firstDependency = LazyKt.lazy(mode, new ServiceLookup(this, 25));
		this.secondDependency = LazyKt.lazy(mode, new ServiceLookup(this, 26));
		this.thirdDependency = LazyKt.lazy(mode, new ServiceLookup(this, 27));
		this.currentPot = JackpotData.EMPTY;
	}
}
