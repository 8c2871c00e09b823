/*
 * Lists the kinds of reader configuration file, each one carrying the name kept in fileName.
 */
package ixrarex.payment;

public enum ConfigFileType {
    UNKNOWN("", ""),
    ICCAPP_CONFIG("iccapp.cfg", "iccapp.cfg"),
    CAKEYS_CONFIG("cakeys.cfg", "cakeys.cfg"),
    CONTACTLESS_CONFIG("contactless.cfg", "contactless.cfg"),
    FIRMWARE("firmware", "firmware"),
    CURRENCY_CONFIG("currency.cfg", "currency.cfg"),
    SECURITYMODE_CONFIG("securitymode.cfg", "securitymode.cfg"),
    TERMINAL_CONFIG("terminal.cfg", "terminal.cfg"),
    BOOT_CONFIG("boot.NLP", "boot"),
    MASTER_CONFIG("master.NLP", "master");

    public String fileName;

    ConfigFileType(String prefix, String extra) {
        // fileName takes the second argument, so BOOT_CONFIG maps to "boot" and MASTER_CONFIG to
        // "master". The other kinds keep their full names, such as "iccapp.cfg".
        this.fileName = extra;
    }
}
