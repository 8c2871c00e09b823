package ixrarex.payment;

public abstract class AbstractAction implements DeferredAction
{
	@Override
	public void execute() {
		// execute only calls onStart, so subclass work belongs in onStart.
		onStart();
	}
}
