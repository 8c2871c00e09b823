// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): shows the kernel's user-interface requests.
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.objects.UserInterfaceData;

public interface DisplayProvider {
    void displayMessage(UserInterfaceData data);
}
