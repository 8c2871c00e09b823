package ixrarex.payment;

import java.util.List;

/**
 * The bonus host's answer: the bonuses the customer can spend on this operation.
 */
public class GoBonusResponse {
    public final List bonuses;

    public GoBonusResponse(List bonuses) {
        this.bonuses = bonuses;
    }
}
