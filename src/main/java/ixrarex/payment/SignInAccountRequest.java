/*
 * Parcelable request holding a version number, an Android Account, a session number and a
 * GoogleSignInAccount. writeToParcel writes them in that order inside one object header, passing
 * the numbers 1 to 4 alongside them. CREATOR is the factory Android uses to rebuild instances from
 * a Parcel, so its reading must match this layout.
 */
package ixrarex.payment;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInAccountRequest extends BaseParcelable {

    public final int version;

    public final Account account;

    public final int sessionId;

    public final GoogleSignInAccount signInAccount;

    public SignInAccountRequest(Account account, int n, GoogleSignInAccount googleSignInAccount) {
        // Fixes version at 2 and stores n as sessionId, so (account, 7, signInAccount) gives
        // version 2 and sessionId 7.
        this(2, account, n, googleSignInAccount);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // The account and sign-in account go through ParcelUtils.writeParcelable with the caller's
        // flags, while the two ints are written directly after their headers.
        ParcelUtils.writeParcelable(parcel, 2, account, flags, false);
        ParcelUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(sessionId);
        ParcelUtils.writeParcelable(parcel, 4, signInAccount, flags, false);
        // Closes the header using the position returned when it was opened, so both calls must
        // stay paired around all four fields.
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    public SignInAccountRequest(int n, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = n;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountRequestCreator();
}
