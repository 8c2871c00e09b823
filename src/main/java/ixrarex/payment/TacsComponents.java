package ixrarex.payment;

import java.io.Serializable;

/**
 * The terminal action codes (TAC denial, online and default, as hex strings) parsed with a card's
 * data.
 */
public class TacsComponents implements Serializable {
    public final String denial;
    public final String online;
    public final String defaultCode;

    public TacsComponents(String denial, String online, String defaultCode) {
        this.denial = denial;
        this.online = online;
        this.defaultCode = defaultCode;
    }

    @Override
    public String toString() {
        return "TacsComponents{denial='" + denial + "', online='" + online + "', default='" + defaultCode + "'}";
    }
}
