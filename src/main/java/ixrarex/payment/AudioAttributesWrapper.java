/*
 * Wraps a platform AudioAttributes, and equality, hash and text all come from it; legacyStreamType
 * starts at -1 and none of these methods read it.
 */
package ixrarex.payment;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesWrapper implements AudioAttributesHolder {
    public AudioAttributes attributes;
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributesWrapper)) return false;

        AudioAttributesWrapper other = (AudioAttributesWrapper) o;
        // Throws NullPointerException when this wrapper's attributes is null.
        return attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }

    @Override
    public String toString() { 
        return "AudioAttributesCompat: audioattributes=" + attributes; 
    }
}
