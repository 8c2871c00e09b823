/*
 * Starts transitions for three button layers as one group. The constructor takes the button_on,
 * button_bluetooth and button_number_2 layers from a LayerDrawable. Each layer must be a
 * TransitionDrawable or the cast throws ClassCastException, and a missing layer leaves its field
 * null. start wraps each layer in a TransitionStep with argument 1 and starts them together as one
 * TransitionGroup.
 */
package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;

import java.util.ArrayList;

import ru.fenvavo.softpos.alfaru.R;

public class TransitionButtonsAnimator implements AnimationStarter {
   public TransitionDrawable buttonOn;
   public TransitionDrawable buttonBluetooth;
   public TransitionDrawable buttonNumber2;

   public TransitionButtonsAnimator(LayerDrawable drawable) {
      this.buttonOn = (TransitionDrawable)drawable.findDrawableByLayerId(R.id.button_on);
      this.buttonBluetooth = (TransitionDrawable)drawable.findDrawableByLayerId(R.id.button_bluetooth);
      this.buttonNumber2 = (TransitionDrawable)drawable.findDrawableByLayerId(R.id.button_number_2);
   }

   @Override
   public void start() {
      ArrayList<TransitionStep> steps = new ArrayList<>();
      steps.add(new TransitionStep(this.buttonOn, 1));
      steps.add(new TransitionStep(this.buttonBluetooth, 1));
      steps.add(new TransitionStep(this.buttonNumber2, 1));
      (new TransitionGroup(steps)).start();
   }
}
