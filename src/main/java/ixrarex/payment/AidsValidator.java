package ixrarex.payment;

import java.util.List;

/**
 * Asks one brand manager whether it accepts the AIDs about to be saved (SessionController.hasPending,
 * the brand's check of the list).
 */
public final class AidsValidator implements Mapper<SessionController, Boolean> {
    public final List<ApplicationId> aids;

    public AidsValidator(List<ApplicationId> aids) {
        this.aids = aids;
    }

    @Override
    public final Boolean map(SessionController manager) {
        return manager.hasPending(aids);
    }
}
