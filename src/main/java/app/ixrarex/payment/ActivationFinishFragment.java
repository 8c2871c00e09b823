package app.ixrarex.payment;

import ixrarex.payment.BaseFragment;

/**
 * The last screen of activation; back on it counts as handled, so it leads to no exit prompt.
 */
public class ActivationFinishFragment extends BaseFragment {
}
