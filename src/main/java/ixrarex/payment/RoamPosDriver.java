/*
 * Card reader driver built on AbstractRoamHandler. The constructor creates a ControllerRoam750 and
 * registers this handler with it. Sessions are RoamEmvSession objects, and loading applications
 * sets the contactless contact type before passing the lists to the base class.
 */
package ixrarex.payment;

import android.content.Context;

import com.example.dmitry.roamlib.manager.ControllerRoam750;

import java.util.List;

public class RoamPosDriver extends AbstractRoamHandler {
    public RoamPosDriver(Context context, TerminalListener terminalListener) {
        super(context, terminalListener);
        super.controller = new ControllerRoam750(context);
        super.controller.init(this);
    }

    public boolean supportsContactless() {
        // Always reports contactless support.
        return true;
    }

    @Override
    public EmvSession createSession(List<BinRangeData> binRanges, PanMaskConfig panMaskConfig) {
        return new RoamEmvSession(binRanges, panMaskConfig);
    }

    @Override
    public void loadApplications(List<TransactionParams2> a, List<TransactionParams2> b, TransactionDefaults d, Marker17 c) { applyConfig(a, b, d, c); }

    public void applyConfig(List<TransactionParams2> contactParams, List<TransactionParams2> contactlessParams, TransactionDefaults tlvData, Marker17 panAlias) {
        // This changes the caller's defaults object itself, so the caller also sees contactType
        // set to CONTACT_LESS.
        tlvData.contactType = ReaderState.CONTACT_LESS;
        super.loadApplications(contactParams, contactlessParams, tlvData, panAlias);
    }
}
