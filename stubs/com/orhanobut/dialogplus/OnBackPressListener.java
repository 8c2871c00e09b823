// Stand-in for com.orhanobut:dialogplus's OnBackPressListener (the published AAR does not fit the app's calls).
package com.orhanobut.dialogplus;

public interface OnBackPressListener {
    void onBackPressed(DialogPlus dialog);
}
