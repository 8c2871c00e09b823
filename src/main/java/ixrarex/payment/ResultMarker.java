package ixrarex.payment;

public interface ResultMarker {
}
