package ixrarex.payment;

/**
 * The terminal SDK's v3 data dictionary as ConfigInitializer first writes it (v3DataDictionary.json):
 * the app adds no entries of its own, so the file starts empty.
 */
public class V3DataDictionary {
}
