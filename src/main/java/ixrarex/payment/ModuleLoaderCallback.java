/*
 * A Dynamite version policy: it queries the local and remote versions of the named module and sets
 * selection to 1, -1 or 0 by comparing them.
 */
package ixrarex.payment;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoaderCallback implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = versions.getLocalVersion(context, str);
        int remoteVersion = versions.zza(context, str, true);
        selectionResult.remoteVersion = remoteVersion;
        int localVersion = selectionResult.localVersion;
        // Selects the remote module when it is at least as new as the local one.
        if (localVersion == 0 && remoteVersion == 0) {
            // Both versions zero gives selection 0.
            localVersion = 0;
        } else if (remoteVersion >= localVersion) {
            // Example: local 0 and remote 2 returns 1 here, as does local 4 and remote 4.
            selectionResult.selection = 1;
            return selectionResult;
        } else {
            // Local newer, e.g. local 5 and remote 3, gives selection -1.
            localVersion = -1;
        }
        selectionResult.selection = localVersion;
        return selectionResult;
    }
}
