/*
 * Holds a device serial number; toString prints it next to a fixed ksn string that comes from no
 * field.
 */
package ixrarex.payment;

public class DeviceInformation {
    public final String serialNumber;

    public DeviceInformation(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    @Override
    public String toString() {
        return "DeviceInformationData{" +
                "serialNumber='" + serialNumber + '\'' +
                ", ksn='" + "00000000000201000004" + '\'' +
                '}';
    }
}
