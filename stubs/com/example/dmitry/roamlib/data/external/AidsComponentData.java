// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): terminal data written to the reader along with its AID lists.
package com.example.dmitry.roamlib.data.external;

import com.example.dmitry.roamlib.enums.TypeReaderContactRoam;
import com.example.dmitry.roamlib.enums.TypeTransRoam;

public class AidsComponentData {
    private String countryCode;
    private TypeReaderContactRoam typeReaderContactRoam;
    private TypeTransRoam typeTransRoam;

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setTypeReaderContactRoam(TypeReaderContactRoam typeReaderContactRoam) { this.typeReaderContactRoam = typeReaderContactRoam; }
    public void setTypeTransRoam(TypeTransRoam typeTransRoam) { this.typeTransRoam = typeTransRoam; }

}
