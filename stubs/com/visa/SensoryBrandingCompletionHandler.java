// Stand-in for the Visa Sensory Branding SDK's completion handler (the SDK is not served by a registry).
package com.visa;

public interface SensoryBrandingCompletionHandler {
    /** Called once the animation has finished; error is null when it played through. */
    void onComplete(Error error);
}
