/*
 * Callback that receives a version string together with an integer progress value.
 */
package ixrarex.payment;

public interface AndroidUpdateListener
{
    public void updateAndroidResult(String version, int progress);
}
