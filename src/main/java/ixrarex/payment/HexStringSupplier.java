/*
 * Describes its byte array as hex text by passing the whole array length to HexUtils2.bytesToHexN.
 */
package ixrarex.payment;

public final class HexStringSupplier implements Describable {

  public final byte[] data;

  public HexStringSupplier(byte[] data) {
    this.data = data;
  }

  @Override
  public final String describe() {
    byte[] data = this.data;
    return HexUtils2.bytesToHexN(data, data.length);
  }
}
