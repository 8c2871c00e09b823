/*
 * Describes one connection route as a ConnectionAddress, the Proxy it goes through and the
 * resolved socket address. Null parts are rejected on construction. Routes compare by all three
 * parts, so they can serve as set or map keys.
 */
package ixrarex.payment;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
  public final ConnectionAddress address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public ProxyRoute(ConnectionAddress address, Proxy proxy, InetSocketAddress socketAddress) {
    ParamChecks.notNull(address, "address");
    ParamChecks.notNull(proxy, "proxy");
    ParamChecks.notNull(socketAddress, "socketAddress");
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  public final boolean isHttpProxy() {
    // True only when the address carries an SSL socket factory and the proxy is of HTTP type.
    return this.address.sslSocketFactory != null && this.proxy.type() == Proxy.Type.HTTP;
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ProxyRoute) && ParamChecks.areEqual(((ProxyRoute) other).address, this.address) && ParamChecks.areEqual(((ProxyRoute) other).proxy, this.proxy) && ParamChecks.areEqual(((ProxyRoute) other).socketAddress, this.socketAddress);
  }

  @Override
  public int hashCode() {
    // Equals 31*(31*(31*17+a)+p)+s, since 17*31 is 527, and it agrees with equals because it uses
    // the same three parts.
    return ((((this.address.hashCode() + 527) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
  }

  @Override
  public String toString() {
    // The text shows only the socket address inside Route{...}; the address and the proxy are left
    // out.
    return Strings.newBuilder("Route{").append(this.socketAddress).append('}').toString();
  }
}
