package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The card applications (RID and PIX) the terminal configuration supports. Writers lock the
 * holder.
 */
public class SupportedAidsHolder {

    public List<TerminalAidInfo> aids = new ArrayList<>();
}
