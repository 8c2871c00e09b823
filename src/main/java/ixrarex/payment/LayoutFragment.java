/*
 * Fragment whose layout and behaviour come from its presenter. The view is inflated from the
 * presenter's layout id and bound by the binder once it is created. The presenter starts and stops
 * with the fragment, so both fields must be set before onCreateView runs.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutFragment extends BaseFragment {
  public ScreenModel presenter;
  public ScreenMetadata binder;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(presenter.getLayoutId(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    binder.bind(this, presenter);
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.start(requireContext());
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.stop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
