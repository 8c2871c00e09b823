package ixrarex.payment;

public abstract class AbstractAction implements Action4, LifecycleListener
{
	@Override
	public void execute() {
		// execute only calls perform, so subclass work belongs in perform.
		perform();
	}

	/** As a disconnect callback the action runs whether the reader stopped cleanly or not. */
	@Override
	public void onStart() {
		perform();
	}

	@Override
	public void onStop() {
		perform();
	}

	public abstract void perform();
}
