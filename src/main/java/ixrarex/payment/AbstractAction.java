package ixrarex.payment;

public abstract class AbstractAction implements Command2
{
	@Override
	public void execute() {
		// execute only calls onStart, so subclass work belongs in onStart.
		onStart();
	}
}
