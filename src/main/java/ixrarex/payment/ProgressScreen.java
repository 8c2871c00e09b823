package ixrarex.payment;

/**
 * Screen contract exposing its display model and a switch for the loading state.
 */
public interface ProgressScreen {
  DisplayModel getDisplayModel();

  void setLoading(boolean loading);
}
