/*
 * Report fragment titled from a string resource whose action button triggers the activity's back
 * press.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class BackAwareFragment extends ReportFragment {
    @Override
    public String getTitle() {
        return getString(R.string.intermediate_report_fragment_title);
    }

    @Override
    public void onActionClick() {
        requireActivity().onBackPressed();
    }


}
