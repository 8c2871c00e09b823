package ixrarex.payment;

import java.util.Arrays;

/**
 * Wipes one of the pieces TrackDataProtector cut the track 2 data into, once the masked track has
 * been put together: every character becomes '0', as PanMasker leaves the PAN it has masked.
 */
public final class TrackFieldConsumer implements ChainableConsumer {

    public final PanMasker masker;

    public TrackFieldConsumer(PanMasker masker) {
        this.masker = masker;
    }

    @Override
    public void accept(Object value) {
        Arrays.fill((char[]) value, '0');
    }
}
