package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The receipt templates by receipt category, as the terminal configuration gives them. Writers
 * lock the holder.
 */
public class ReceiptTemplatesHolder {

    public Map<?, ReceiptTemplate> templates = new HashMap<>();
}
