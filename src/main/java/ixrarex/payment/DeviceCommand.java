package ixrarex.payment;

/**
 * What a DeviceApi hands back for a method it is told about (createCommand): the receiver of that
 * method's parts. Null means the method's parts are not wanted.
 */
public abstract class DeviceCommand {
}
