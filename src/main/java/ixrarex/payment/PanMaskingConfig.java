package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.ParserData;
import com.example.dmitry.roamlib.external.enums.Parameter;

/**
 * How a ROAM reader's card data is masked in one transaction: the terminal capability override
 * applied to the read parameters and parser data, or null for none.
 */
public class PanMaskingConfig {

    public TerminalCapabilityOverride<ParserData, Parameter> override;
}
