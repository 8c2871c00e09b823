package ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashButtonsConsumer implements ChainableConsumer {
   public final CrashActivity activity;

   public CrashButtonsConsumer(CrashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      CrashActivity activity = this.activity;
      // value must be a LayoutSetBuilder. Only the primary button is enabled here; the secondary
      // keeps its current enabled state.
      LayoutSetBuilder builder = (LayoutSetBuilder)value;
      activity.binding.primaryButton.setEnabled(true);
      builder.setVisibility(activity.binding.primaryButton.getId(), 0);
      builder.setVisibility(activity.binding.secondaryButton.getId(), 0);
   }
}
