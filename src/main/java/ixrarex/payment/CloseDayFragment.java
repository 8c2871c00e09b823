/*
 * Shows the result screen for closing the business day. On first creation it reads the list of
 * host responses passed in the arguments. When debug mode is on and that list is non-empty, it
 * first shows a continue dialog with each terminal's result, and continuing shows the success
 * dialog. The action button goes straight to that same success dialog, which runs a GuardedTask
 * bound to this fragment.
 */
package ixrarex.payment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CloseDayFragment extends ReportFragment {

    public List<HostResponse2> closeDayResponses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when there is no saved state, so after a restore
        // closeDayResponses stays null and the debug dialog is not shown again.
        if (savedInstanceState == null && getArguments() != null) {
            closeDayResponses = (ArrayList<HostResponse2>) getArguments().getSerializable("closeDayResponse");
        }
		
		// This cast throws ClassCastException if the host activity is not a BaseToolbarActivity.
		boolean isDebugOn = ((BaseToolbarActivity) getActivity()).getSessionApp()
                .getAppConfig().debugMode;

        if (isDebugOn && closeDayResponses != null && closeDayResponses.size() > 0) {
            String message = "";
			for (HostResponse2 hostResponse2 : closeDayResponses) {
				// Each response adds text built as terminal id, result code in parentheses, then
				// result string, for example "T1 (00) OK".
				message = Strings.concat(message, 
					hostResponse2.terminalExternalId + " (" + hostResponse2.hostResultCode + ") " 
						+ hostResponse2.hostResultString, "\n");
			}
            getHostActivity().showContinueDialog(getString(R.string.close_oper_day_fragment_title), 
                message, false, this::showSuccessAndExit);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.close_oper_day_fragment_title);
    }

    @Override
    public void onActionClick() {
        showSuccessAndExit();
    }

    public final void showSuccessAndExit() {
        getHostActivity().showDialog(getString(R.string.close_oper_day_fragment_title),
                getString(R.string.close_oper_day_success_session_ends_description), false,
                new GuardedTask( this ) );
    }
}
