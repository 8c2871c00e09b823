package ixrarex.payment;

import java.util.List;

import ru.fenvavo.aisino_a90lib.convert.Converter;
import ru.fenvavo.aisino_common.data.template.PinpadDisplayTemplate;

/**
 * Declares no members of its own; it adds nothing to what Converter provides.
 */
public class PinpadDisplayConverter implements Converter<List<ResultSource4>, List<PinpadDisplayTemplate>> {}
