// Stand-in for com.orhanobut:dialogplus's OnCancelListener (the published AAR does not fit the app's calls).
package com.orhanobut.dialogplus;

public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
