package ixrarex.payment;

import ru.fenvavo.util.spirelib.data.icc.enums.SpireCompletionAction;

/**
 * What a Spire reader says the terminal must still do after a transaction, as the authorization
 * status of the same name.
 */
public class GlobalAuthMapper {
    public Object map(SpireCompletionAction action) {
        return AuthorizationStatus.valueOf(action.name());
    }
}
