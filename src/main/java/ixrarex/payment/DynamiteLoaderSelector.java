/*
 * Version policy for Google Play services dynamite modules. It reads the local and remote versions
 * of a module and picks the newer one. When the versions are equal, the local module wins, and
 * when both are zero, neither is chosen.
 */
package ixrarex.payment;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleIdentifier, DynamiteModule.VersionPolicy.IVersions loader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loader.getLocalVersion(context, moduleIdentifier);
        // Query the remote version of the module.
        int sourceModuleOverrideVersion = loader.b(context, moduleIdentifier, true);
        result.remoteVersion = sourceModuleOverrideVersion;

        // Decide which module to use.
        if (result.localVersion == 0 && sourceModuleOverrideVersion == 0) {
            // Neither source reports a version, so selection 0 means no module is picked.
            result.selection = 0;
        } else {
            int localModuleVersion = result.localVersion;
            int remoteModuleVersion = result.remoteVersion;
            // Local wins ties: local 3 with remote 3 gives -1, for local. Local 2 with remote 5
            // gives 1, for remote.
            result.selection = localModuleVersion >= remoteModuleVersion ? -1 : 1;
        }

        return result;
    }
}
