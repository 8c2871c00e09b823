/*
 * Host-name lookup abstraction; DEFAULT is one shared SystemDnsResolver instance, and resolve
 * reports failure with UnknownHostException.
 */
package ixrarex.payment;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {
    DnsResolver DEFAULT = new SystemDnsResolver();

    List<InetAddress> resolve(String host) throws UnknownHostException;
}
