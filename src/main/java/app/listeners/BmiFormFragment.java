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
 * The converter page for feet and inches. The fields are public and set only when the view is built,
 * so they are null before that.
 */
public class BmiFormFragment extends Fragment {

    public EditText feetField, inchesField;
    public TextView resultView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // Passing false inflates the layout unattached; container only supplies layout params, and
        // the returned view is attached by the fragment machinery.
        View master = inflater.inflate(R.layout.activ_frag_main_bmi_form, container, false);
        requireActivity().getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);

        feetField = master.findViewById(R.id.etHei_BMIFr);
        inchesField = master.findViewById(R.id.etWei_BMIFr);
        resultView = master.findViewById(R.id.tvBMIRes_BMIFr);

        master.findViewById(R.id.btnCalBMIFr)
                .setOnClickListener(new ConverterClickListener(5, this));

        return master;
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
    }
}
