/*
 * Bundles an account, the requested scopes, the apiOptions map and sign-in defaults into read-only
 * options for building a client. Builder gathers the account, scopes and real package and class
 * names. Its build passes null or zero for the remaining constructor arguments, together with
 * ClientDefaults.DEFAULT.
 */
package ixrarex.payment;

import android.accounts.Account;
import android.view.View;


import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClientOptions {

    public static final class ApiOption {
    }

    public final Account account;

    /**
     * Read-only view of the given set, or an empty set for null; later changes to the caller's set
     * show through it.
     */
    public final Set<Scope> scopes;
    /**
     * Read-only wrapper over a HashSet copy taken at construction, so unlike scopes it does not
     * follow later changes to the caller's set.
     */
    public final Set<Scope> allScopes;

    public Integer gravity;

    public final String realClassName;
    public final String realPackageName;

    public final ClientDefaults settings;

    public final Map<ApiDefinition<?>, ApiOption> apiOptions;
    public ClientOptions(Account account, Set<Scope> scopes, Map<ApiDefinition<?>, ApiOption> apiOptions, int gravity, View view, String realPackageName, String realClassName, ClientDefaults signInOptions) {
        this.account = account;
        this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        this.apiOptions = Collections.EMPTY_MAP;
        this.realPackageName = realPackageName;
        this.realClassName = realClassName;
        this.settings = signInOptions;

        Set<Scope> impliedScopes = new HashSet<Scope>(this.scopes);
        for (ApiOption apiOption : this.apiOptions.values()) {
            Objects.requireNonNull(apiOption);
            impliedScopes.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(impliedScopes);
    }

    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public String realPackageName;
        public String realClassName;
        public final ClientOptions build() {
            return new ClientOptions(this.account, this.scopes, null, 0, null, this.realPackageName, this.realClassName, ClientDefaults.DEFAULT);
        }
    }
}
