package ixrarex.payment;

import java.util.List;

/**
 * Checks the applications a kernel is about to load: there must be at least one, and each must
 * carry a well-formed AID, a five-byte RID (registeredAppProviderId) followed by a PIX of up to
 * eleven bytes, both in hex.
 */
public class AidValidator {

    public boolean validate(List<ApplicationId> applications) {
        if (applications == null || applications.isEmpty()) {
            return false;
        }
        for (ApplicationId application : applications) {
            if (application == null) {
                return false;
            }
            String rid = application.registeredAppProviderId;
            String pix = application.proprietaryAppIdExtension == null ? "" : application.proprietaryAppIdExtension;
            if (rid == null || !rid.matches("[0-9A-Fa-f]{10}") || !pix.matches("([0-9A-Fa-f]{2}){0,11}")) {
                return false;
            }
        }
        return true;
    }
}
