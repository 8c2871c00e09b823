package ixrarex.payment;

/**
 * How the operations screen opens (TerminalConfig3.operationScreenMode): through the camera
 * scanner (ScanningStarter) or straight to the operations list (DefaultOperationScreen).
 */
public enum OperationScreenMode {
    SCANNING,
    DEFAULT
}
