package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavio.bmicalculatorapp.R;

/**
 * Same pattern as BmiFormFragment, with a pounds field instead. Its layout reuses the button id
 * btnCalBMIFr, and the listener gets 6 where BmiFormFragment's gets 5.
 */
public class SecondFormFragment extends Fragment {

    public EditText poundsField;
    public TextView resultView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // As in BmiFormFragment, the view is inflated unattached and returned for attaching.
        View master = inflater.inflate(R.layout.activ_frag_main_second_form, container, false);
        requireActivity().getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);

        poundsField = master.findViewById(R.id.etName_BMIFr);
        resultView = master.findViewById(R.id.tvRes_SecondFr);

        master.findViewById(R.id.btnCalBMIFr)
                .setOnClickListener(new ConverterClickListener(6, this));

        return master;
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
    }
}
