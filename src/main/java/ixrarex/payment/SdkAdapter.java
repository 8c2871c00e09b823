package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.AisinoPrinterController;

/**
 * The Aisino printer as PrinterFacade's SDK-level delegate: it always drives the real controller,
 * also when the printing delegate is mocked.
 */
public class SdkAdapter extends AisinoDelegate implements SdkDelegate {

    public SdkAdapter(AisinoPrinterController controller) {
        super(controller);
    }
}
