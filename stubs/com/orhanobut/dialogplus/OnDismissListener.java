// Stand-in for com.orhanobut:dialogplus's OnDismissListener (the published AAR does not fit the app's calls).
package com.orhanobut.dialogplus;

public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
