package ixrarex.payment;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

public class ButtonsBinder implements CallbackMarker2 {

    public final Button button;
    public final ImageButton imageButton;
    public final ViewGroup container;

    /**
     * Wires both buttons to the presenter and has it follow its store's messages while its screen's
     * view lives. The presenter must also be an Owner whose store is a MessageStore.
     */
    public void bind(Marker10 presenter) {
        button.setOnClickListener(new ButtonClickListener2(presenter));
        imageButton.setOnClickListener(new ImageButtonClickListener(presenter));
        Owner owner = (Owner) presenter;
        ((MessageStore) owner.store).messages.observe(owner.screen.getViewLifecycleOwner(), new HandlerCallback(owner));
    }

    public ButtonsBinder(Button button, ImageButton imageButton, ViewGroup container) {
        this.button = button;
        this.imageButton = imageButton;
        this.container = container;
    }
}
