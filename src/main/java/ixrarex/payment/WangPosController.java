package ixrarex.payment;

/**
 * The WangPOS terminal's built-in card reader as the app drives it (ReaderModel.WANG_POS). Its
 * stop answer (WangPosStopCallback) is made for it; the tree calls nothing on it.
 */
public class WangPosController {
}
