package ixrarex.payment;

import java.util.List;

/**
 * What the bonus selection step is shown for: the terminal, the card flow's operation (its
 * request id) and the bonuses the loyalty host offered for it (GoBonusResponse.bonuses).
 */
public class GoBonusRequest {
    public final String terminalId;
    public final long operation;
    public final List bonuses;

    public GoBonusRequest(String terminalId, long operation, List bonuses) {
        this.terminalId = terminalId;
        this.operation = operation;
        this.bonuses = bonuses;
    }
}
