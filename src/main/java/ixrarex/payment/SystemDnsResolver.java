/*
 * Resolves a hostname through InetAddress.getAllByName and returns the addresses as a List: the
 * shared empty list for none, a singleton for one, an ArrayList copy otherwise. A
 * NullPointerException from the lookup is reported as UnknownHostException, which escapes through
 * rethrow though resolve declares no checked exceptions.
 */
package ixrarex.payment;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class SystemDnsResolver implements DnsResolver {
	@Override
	public List<InetAddress> resolve(String hostname) {
		try {
			ParamChecks.checkNotNullParameter(hostname, "hostname");
			try {
				InetAddress[] addresses = InetAddress.getAllByName(hostname);
				ParamChecks.checkNotNullExpressionValue(addresses, "InetAddress.getAllByName(hostname)");
				ParamChecks.checkNotNullParameter(addresses, "<this>");
				int length = addresses.length;
				// Zero and one address get fixed-size lists; only two or more pay for an ArrayList
				// copy.
				if (length == 0) {
					return EmptyList.INSTANCE;
				} else if (length != 1) {
					ParamChecks.checkNotNullParameter(addresses, "<this>");
					ParamChecks.checkNotNullParameter(addresses, "<this>");
					return new ArrayList(new ArrayAsList(addresses, false));
				} else {
					return ByteArrayUtil.singletonList(addresses[0]);
				}
			} catch (NullPointerException e) {
				// The UnknownHostException keeps the NullPointerException as its cause and gives
				// callers the type a failed lookup normally raises.
				UnknownHostException unknownHostException = new UnknownHostException(Strings.concat("Broken system behaviour for dns lookup of ", hostname));
				unknownHostException.initCause(e);
				throw unknownHostException;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
