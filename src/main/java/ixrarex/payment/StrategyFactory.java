package ixrarex.payment;

public class StrategyFactory implements PinStrategyFactory
{
  @Override
  public PinStrategy create(final PinMode pinMode, final boolean willType)
  {
    // Switches on the ordinal, so reordering the PinMode constants changes which strategy is
    // built. Ordinal 0 and any ordinal not listed fall to PinOrUndefinedMode.
    switch (pinMode.ordinal())
    {
      case 1:
        return new PinBannedMode().build(willType);
      case 2:
        return new PinOrSignBannedMode().build(willType);
      case 3:
        return new SignOnlyMode().build(willType);
      case 4:
        return new ConditionalPinMode().build(willType);
      case 5:
        return new PinAllowedMode().build(willType);
      default:
        return new PinOrUndefinedMode().build(willType);
    }
  }
}
