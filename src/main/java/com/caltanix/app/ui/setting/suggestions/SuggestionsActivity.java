/*
 * Feedback screen: the user types into an input field, a counter label is refreshed on each edit,
 * and the commit button sends the text through SuggestionsViewModel. Views are bound by
 * ButterKnife in onCreate before anything uses them. The view model is registered with the base
 * activity, and AccountInputHelper links the commit button to the input. FeedbackSubmitCallback
 * runs when the view model reports a submission, thanking the user and closing the screen.
 */
package com.caltanix.app.ui.setting.suggestions;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.setting.AccountInputHelper;
import com.caltanix.app.ui.setting.model.SuggestionsViewModel;

public class SuggestionsActivity extends BaseAppActivity implements View.OnClickListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edtTxt_personaized_signature_info)
    EditText edtTxtPersonaizedSignatureInfo;
    @Bind(R.id.text_limit)
    TextView textLimit;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private SuggestionsViewModel viewModel;
    private AccountInputHelper presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        // Binding must come right after setContentView, because the lines below use btnCommit and
        // the input field, which are null until bound.
        ButterKnife.bind(this);

        mToolbar.setRealTitle(this,getString(R.string.text_bug));
        viewModel = new SuggestionsViewModel(this);
        initViewModel(viewModel);

        presenter = new AccountInputHelper(this);
        presenter.bindButtonToInput(btnCommit,edtTxtPersonaizedSignatureInfo);
        btnCommit.setOnClickListener(this);

        // 显示已输入的字数
        edtTxtPersonaizedSignatureInfo.addTextChangedListener(new SuggestionsTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                // The text is read at click time; the screen stays open until the view model
                // invokes the callback.
                viewModel.submitSuggestion(new FeedbackSubmitCallback(this),
                    edtTxtPersonaizedSignatureInfo.getText().toString());
                break;
            default:
                break;
        }
    }

}
