package ixrarex.payment;

public abstract class AbstractAction implements Command2
{
	@Override
	public void execute() {
		// execute only calls perform, so subclass work belongs in perform.
		perform();
	}

	public abstract void perform();
}
