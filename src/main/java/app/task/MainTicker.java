/*
 * Component bound to a TaskRuntime that builds its tick state in the constructor and creates a
 * main-looper handler lazily. The new TickState is linked to this ticker and to a TickTask, with
 * both times set from one elapsedRealtime reading. isEnabled always returns false.
 */
package app.task;

import android.os.Looper;
import android.os.SystemClock;

import app.os.LooperHandler;

public final class MainTicker extends ManagedComponent {

	public final app.holder.DialogHolder callback;
	public final TickState state;
	public LooperHandler handler;
	public boolean active;

	public final app.binding.ContentBinding observer;

	@Override
	public final boolean isEnabled() {
		return false;
	}

	/**
	 * checkInitialized runs on every call; the handler is created only on the first.
	 */
	public final void ensureHandler() {
		this.checkInitialized();
		if (this.handler == null) {
			this.handler = new LooperHandler(Looper.getMainLooper(), 4);
		}
	}

	public MainTicker(TaskRuntime database) {
		super(database);
		this.active = true;
		this.callback = new app.holder.DialogHolder(this);

		TickState state = new TickState();
        state.owner = this;
        TaskRuntime runtime = (TaskRuntime) this.host;
        state.task = new TickTask(state, runtime);

        // null check
        runtime.clock.getClass();

        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // affect it.
        long timeMillis = SystemClock.elapsedRealtime();
        state.startedAt = timeMillis;
        state.updatedAt = timeMillis;
		this.state = state;
		this.observer = new app.binding.ContentBinding(this);
	}
}
