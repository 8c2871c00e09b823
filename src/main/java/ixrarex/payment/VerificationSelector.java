/*
 * Resolves the card scheme of a CardRequest for the PIN entry presenter. If the resolver gives
 * DIRECT_SELECTION, the scheme is replaced by the settings of the first refundable brand manager,
 * in the iteration order of getBrandManagers().values(). It falls back to UNSUPPORTED when no
 * manager is refundable or the first one has null settings. Every other resolved scheme is
 * returned unchanged.
 */
package ixrarex.payment;

import java.util.Objects;

public final class VerificationSelector implements ThrowingFunction {

    public final PinEntryController presenter;

    public VerificationSelector(PinEntryController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        PinEntryController presenter = this.presenter;
        CardRequest data = (CardRequest) obj;
        // A null presenter fails here, before any resolution.
        Objects.requireNonNull(presenter);
        CardScheme scheme = (CardScheme) new SchemeResolver().resolve(data);

        if (scheme == CardScheme.DIRECT_SELECTION) {
            SequenceSource controllers = Sequences.of(presenter.getBrandManagers().values());
            Condition<SessionController> refundableCondition = SessionController::isRefundable;
            // Only the first refundable manager is considered; a later manager is never used, even
            // if the first has null settings.
            final OptionalWrapper refundable =
                    ((Sequence) ((Sequence) controllers).filter(refundableCondition)).findFirst();

            final OptionalWrapper selectedBrand;
            if (!refundable.isPresent()) {
                selectedBrand = OptionalWrapper.EMPTY;
            } else {
                final CardScheme settings = ((SessionController) refundable.value).getSettings();
                selectedBrand = settings == null ? OptionalWrapper.EMPTY : new OptionalWrapper<>(settings);
            }

            Object fallback = CardScheme.UNSUPPORTED;
            Object selected = selectedBrand.value;
            // An empty optional has a null value, which selects the UNSUPPORTED fallback.
            CardScheme result = (CardScheme) (selected != null ? selected : fallback);

            return result;
        } else {
            return scheme;
        }
    }
}
