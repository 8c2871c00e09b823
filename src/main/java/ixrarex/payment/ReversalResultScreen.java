package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The screen a successful reversal goes on to once its dialog is closed (ReversalDismissListener):
 * the operation was cancelled, and, when its reversal info says so, it cannot be reversed again.
 * Finish goes back to the screen it was opened over.
 */
public class ReversalResultScreen extends BaseFragment {

    public final ReversalInfo reversalInfo;

    public ReversalResultScreen() {
        this.reversalInfo = null;
    }

    public ReversalResultScreen(ReversalInfo reversalInfo) {
        this.reversalInfo = reversalInfo;
        // Kept in the arguments too, so a re-created screen shows the note as well.
        Bundle args = new Bundle();
        args.putBoolean("notReversible", Boolean.FALSE.equals(reversalInfo.getReversible()));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reversal_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView notReversibleText = view.findViewById(R.id.reversal_result_not_reversible);
        // Only an info that says the operation is not reversible shows the note; none says nothing.
        boolean notReversible = getArguments() != null && getArguments().getBoolean("notReversible");
        notReversibleText.setVisibility(notReversible ? View.VISIBLE : View.GONE);
        Button finishButton = view.findViewById(R.id.reversal_result_finish_button);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }
}
