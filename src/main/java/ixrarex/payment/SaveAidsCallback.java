package ixrarex.payment;

import java.util.List;

/**
 * Hands the saved AIDs to one brand manager (SessionController.syncRecords) and gives its result.
 */
public final class SaveAidsCallback implements Mapper<SessionController, Result3<Boolean>> {
    public final List<ApplicationId> aids;

    public SaveAidsCallback(List<ApplicationId> aids) {
        this.aids = aids;
    }

    @Override
    public final Result3<Boolean> map(SessionController manager) {
        return manager.syncRecords(aids);
    }
}
