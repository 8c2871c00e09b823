/*
 * Immutable terminal key record: key data, its check value, key type and master-key form.
 */
package ixrarex.payment;

public class TerminalKey
{
	public final String keyData;
	public final String kcv;
	public final KeyType keyType;
	public final MasterKeyForm masterKeyForm;

	public TerminalKey(KeyType keyType, String keyData, String kcv, MasterKeyForm masterKeyForm)
	{
		this.keyData = keyData;
		this.kcv = kcv;
		this.keyType = keyType;
		this.masterKeyForm = masterKeyForm;
	}

	@Override
	public String toString()
	{
		// keyData is left out of this string; only kcv, keyType and masterKeyForm are printed.
		return "TerminalKey{"
				+ "kcv='" + kcv + '\''
				+ ", keyType=" + keyType
				+ ", masterKeyForm=" + masterKeyForm
				+ '}';
	}
}
