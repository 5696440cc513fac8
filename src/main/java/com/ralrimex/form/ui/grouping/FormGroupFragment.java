package com.ralrimex.form.ui.grouping;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentFormGroupBinding;
import com.ralrimex.form.ui.FormFragment;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;

/**
 * The form screen of the main activity: it holds the FormFragment of one form, new or going on
 * from a saved submission. The FormFragment reports itself to the activity as the content once
 * its view is made, so submit, back and home reach it directly.
 */
public class FormGroupFragment extends BaseFragment<MainViewModel, FragmentFormGroupBinding> {

    public static final String TAG = "FormGroupFragment";
    private static final String ARG_ID_FORM = "id_form";
    private static final String ARG_ID_FORM_SUBMISSION = "id_form_submission";
    private static final String ARG_ID_FORM_DATA = "id_form_data";

    public static FormGroupFragment newInstance(int idForm) {
        return newInstance(idForm, 0L, 0L);
    }

    /**
     * A zero id means none: idFormSubmission 0 starts a new form, idFormData 0 is a submission not
     * yet on the server.
     */
    public static FormGroupFragment newInstance(int idForm, long idFormSubmission, long idFormData) {
        FormGroupFragment fragment = new FormGroupFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_FORM, idForm);
        args.putLong(ARG_ID_FORM_SUBMISSION, idFormSubmission);
        args.putLong(ARG_ID_FORM_DATA, idFormData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_form_group;
    }

    /**
     * The form is placed once; after a configuration change the child fragment manager restores it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.formContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.formContainer, FormFragment.newInstance(
                            requireArguments().getInt(ARG_ID_FORM),
                            requireArguments().getLong(ARG_ID_FORM_SUBMISSION),
                            requireArguments().getLong(ARG_ID_FORM_DATA)), FormFragment.TAG)
                    .commit();
        }
    }
}
