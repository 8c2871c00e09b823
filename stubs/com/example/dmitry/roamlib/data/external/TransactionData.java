// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): what the terminal sends with a card read.
package com.example.dmitry.roamlib.data.external;

import com.example.dmitry.roamlib.enums.ContactlessModeRoam;
import com.example.dmitry.roamlib.enums.TerminalType;
import com.example.dmitry.roamlib.enums.TypeReaderContactRoam;
import com.example.dmitry.roamlib.enums.TypeTransRoam;

public class TransactionData {
    private String amount;
    private String currency;
    private String currencyExponent;
    private String countryCode;
    private String terminalCapabilities;
    private String additionalCapabilities;
    private TypeTransRoam typeTransRoam;
    private boolean stripeSuccessConfiguration;
    private TypeReaderContactRoam typeReaderContactRoam;
    private LimitData limit;
    private ContactlessModeRoam contactlessModeRoam;
    private TerminalType terminalType;
    private Integer shutDownModeTime;
    private Integer energySaverModeTime;

    public void setAmount(String amount) { this.amount = amount; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setCurrencyExponent(String currencyExponent) { this.currencyExponent = currencyExponent; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setTerminalCapabilities(String terminalCapabilities) { this.terminalCapabilities = terminalCapabilities; }
    public void setAdditionalCapabilities(String additionalCapabilities) { this.additionalCapabilities = additionalCapabilities; }
    public void setTypeTransRoam(TypeTransRoam typeTransRoam) { this.typeTransRoam = typeTransRoam; }
    public void setStripeSuccessConfiguration(boolean stripeSuccessConfiguration) { this.stripeSuccessConfiguration = stripeSuccessConfiguration; }
    public void setTypeReaderContactRoam(TypeReaderContactRoam typeReaderContactRoam) { this.typeReaderContactRoam = typeReaderContactRoam; }
    public void setLimit(LimitData limit) { this.limit = limit; }
    public void setContactlessModeRoam(ContactlessModeRoam contactlessModeRoam) { this.contactlessModeRoam = contactlessModeRoam; }
    public void setTerminalType(TerminalType terminalType) { this.terminalType = terminalType; }
    public void setShutDownModeTime(Integer shutDownModeTime) { this.shutDownModeTime = shutDownModeTime; }
    public void setEnergySaverModeTime(Integer energySaverModeTime) { this.energySaverModeTime = energySaverModeTime; }

    public String getAmount() { return amount; }
    public String getCurrency() { return currency; }
    public String getCountryCode() { return countryCode; }
    public String getTerminalCapabilities() { return terminalCapabilities; }
    public TypeTransRoam getTypeTransRoam() { return typeTransRoam; }
    public ContactlessModeRoam getContactlessModeRoam() { return contactlessModeRoam; }
}
