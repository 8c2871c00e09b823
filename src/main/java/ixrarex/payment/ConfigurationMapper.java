/*
 * Builds a library Configuration from a TerminalConfig2, copying the PIN, pinpad and timeout
 * fields directly and converting the dictionary through DictionaryMapper only when it is present,
 * so a null dictionary stays null.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.Configuration;

public class ConfigurationMapper extends NullSafeConverter2<TerminalConfig2, Configuration> {

    @Override
    public Configuration convertNonNull(TerminalConfig2 data) {
        return new Configuration.Builder()
                .dictionary(data.dictionary != null ? new DictionaryMapper().toDictionary(data.dictionary) : null)
                .pinLengthsArray(data.pinLengthsArray)
                .pinpad(data.pinpad)
                .pinpadConnectionTimeout(data.pinpadConnectionTimeout)
                .customOdcvmLimitSupport(data.customOdcvmLimitSupport)
                .pinEnterTimeoutMillis(data.pinEnterTimeoutMillis)
                .build();
    }
}
