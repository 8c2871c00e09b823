package ixrarex.payment;

import javax.annotation.Nullable;

/**
 * Registration interface
 */
public interface RegistrationService {

    /**
     * Check whether if activated
     *
     * @return - result
     */
    boolean isActivated();

    /**
     * Activate
     *
     * @param activationCode - activation code
     * @param driverType     - driver type
     * @param deviceCode     - device code
     * @return - operation result
     */
    OperationResult<Void> activate(String activationCode, String driverType, String deviceCode);

    /**
     * Check whether if registered
     *
     * @return - result
     */
    boolean isRegistered();

    /**
     * Request registration token
     *
     * @param tokenCode - token
     * @param driver    - driver type
     * @param cdcName   - CDC name
     * @param sn        - sn
     * @return - operation result
     */
    OperationResult<String> requestToken(String tokenCode, @Nullable String driver, String cdcName, String sn);

    /**
     * Deactivate
     *
     * @param activationCode - activation code
     * @param driverType     - driver type
     * @param cdcName        - CDC name
     * @return operation result
     */
    OperationResult<Void> deactivate(String activationCode, String driverType, String cdcName);
}
