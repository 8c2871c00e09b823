package ixrarex.payment;

import android.support.constraint.ConstraintSet;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashButtonsConsumer implements ChainableConsumer {
   public final CrashActivity activity;

   public CrashButtonsConsumer(CrashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      CrashActivity activity = this.activity;
      // value must be a ConstraintSet. Only the primary button is enabled here; the secondary
      // keeps its current enabled state.
      ConstraintSet builder = (ConstraintSet)value;
      activity.binding.primaryButton.setEnabled(true);
      builder.setVisibility(activity.binding.primaryButton.getId(), 0);
      builder.setVisibility(activity.binding.secondaryButton.getId(), 0);
   }
}
