/*
 * Maps a PinMode to an AuthModeStrategy mode and returns what that mode resolves for willType.
 */
package ixrarex.payment;

public class StrategyFactory implements PinStrategyFactory
{
  @Override
  public TransactionParams3 create(final PinMode pinMode, final boolean willType)
  {
    // Switches on the ordinal, so reordering the PinMode constants changes the mapping. Ordinal 0,
    // or any ordinal above 5, falls to PinOrUndefinedMode.
    switch (pinMode.ordinal())
    {
      case 1:
        return new AuthModeStrategy.PinBannedMode().resolveMode(willType);
      case 2:
        return new AuthModeStrategy.PinOrSignBannedMode().resolveMode(willType);
      case 3:
        return new AuthModeStrategy.SignOnlyMode().resolveMode(willType);
      case 4:
        return new AuthModeStrategy.ConditionalPinMode().resolveMode(willType);
      case 5:
        return new AuthModeStrategy.PinAllowedMode().resolveMode(willType);
      default:
        return new AuthModeStrategy.PinOrUndefinedMode().resolveMode(willType);
    }
  }
}
