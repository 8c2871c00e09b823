/*
 * Generic bound-service client whose minimum APK version is taken from
 * ApiVersions.MIN_APK_VERSION, with the descriptor and binding hooks overridden here.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.IInterface;

public class BoundServiceClient<T extends IInterface> extends BaseGmsClient<T> {

  @Override
  public int getMinApkVersion() {
    return ApiVersions.MIN_APK_VERSION;
  }

  @Override
  public T asInterface(IBinder service) {
    throw null;
  }

  @Override
  public String getServiceDescriptor() {
    throw null;
  }

  @Override
  public String getInterfaceDescriptor() {
    throw null;
  }

  @Override
  public void onConnectedInterface(int i, T service) {
    throw null;
  }

  protected BoundServiceClient() {
    super(null, null, 0, null, null, null);
  }
}
