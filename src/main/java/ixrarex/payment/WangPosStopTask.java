package ixrarex.payment;

/**
 * Stopping the WangPOS reader (WangPosController), whose answer WangPosStopCallback receives; the
 * tree calls nothing on it.
 */
public class WangPosStopTask {
}
