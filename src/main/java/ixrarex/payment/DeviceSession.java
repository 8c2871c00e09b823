package ixrarex.payment;

/**
 * What a DeviceApi hands back for an annotation it is told about (openSession, createRequest):
 * the receiver of that annotation's values. Null means the values are not wanted.
 */
public abstract class DeviceSession {
}
