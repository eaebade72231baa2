/*
 * Immutable pair of a restarting flag and an optional Configuration; the one-argument constructor
 * leaves configuration null.
 */
package app.compat;

import android.content.res.Configuration;

public final class RestartState {
	public final boolean restarting;
	public final Configuration configuration;

	public RestartState(boolean restarting) {
		this.restarting = restarting;
		this.configuration = null;
	}

	public RestartState(boolean restarting, Configuration configuration) {
		this.restarting = restarting;
		this.configuration = configuration;
	}

	/**
	 * Returns the same value as the public final restarting field.
	 */
	public boolean getRestarting() {
		return restarting;
	}
}
