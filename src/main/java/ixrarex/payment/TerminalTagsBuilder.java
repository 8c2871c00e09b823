/*
 * Builds terminal configuration tags as key-value strings from transaction data, dropping every
 * entry whose value is null or empty before formatting.
 */
package ixrarex.payment;

public class TerminalTagsBuilder {

    public final String[] tags;

    public TerminalTagsBuilder(TransactionData4 data) {
        // A missing merchant category code falls back to the literal default. That code and the
        // country code both pass through padLeftTo with '0' and a width of 4. The floor limit and
        // sequence counter are non-empty literals, so those two entries are always kept.
        tags = ObservableStream.of(new KeyValuePair2[]{
                new KeyValuePair2("Additional Terminal Capabilities", data.additionalTerminalCapabilities),
                new KeyValuePair2("Merchant Category Code", HexUtils2.padLeftTo(ByteArrayUtil.valueOrDefault(data.merchantCategoryCode, "5182"), '0', 4)),
                new KeyValuePair2("Merchant Name and Location", data.merchantNameAndLocationHex),
                new KeyValuePair2("Terminal Country Code", HexUtils2.padLeftTo(data.terminalCountryCode, '0', 4)),
                new KeyValuePair2("Terminal Type", data.terminalType),
                new KeyValuePair2("Terminal Floor Limit", "00000000"),
                new KeyValuePair2("Transaction Sequence Counter", "11111111")
        }).filter(item -> item.value != null && !item.value.isEmpty())
         .map(KeyValuePair2::toKeyValueString)
         .toArray(String[]::new);
    }
}
