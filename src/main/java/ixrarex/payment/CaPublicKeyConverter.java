package ixrarex.payment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the stored CA public keys into the kernel's key file groups: one RidKeyGroup per RID (the
 * key's appId), in the order the RIDs first appear. The kernel's hash and key algorithm indicators
 * are "01" (SHA-1, RSA), as in the built-in CaPublicKeyDb.
 */
public class CaPublicKeyConverter {

    public List<RidKeyGroup> convert(List<PublicKeyInfo> keys) {
        Map<String, List<CaPublicKey>> byRid = new LinkedHashMap<>();
        for (PublicKeyInfo info : keys) {
            List<CaPublicKey> group = byRid.get(info.appId);
            if (group == null) {
                group = new ArrayList<>();
                byRid.put(info.appId, group);
            }
            group.add(new CaPublicKey(info.index, "01", "01", info.key, info.exponent, info.checkSum));
        }
        List<RidKeyGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<CaPublicKey>> entry : byRid.entrySet()) {
            groups.add(new RidKeyGroup(entry.getKey(), entry.getValue()));
        }
        return groups;
    }
}
