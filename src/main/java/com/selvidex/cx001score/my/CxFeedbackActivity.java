/*
 * Lets the user send a feedback text and a contact detail. Both fields call checkSubmitAction
 * after each edit, and it enables and brightens the right-hand submit label only while both
 * trimmed texts are non-empty. Tapping the label checks both fields again and sends contact and
 * content to the feedback service. The screen closes when the response status is 1, and the
 * server's message is shown either way.
 */
package com.selvidex.cx001score.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXToastUtil;

public class CxFeedbackActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView titleName;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etFeedbackContent)
    EditText etFeedbackContent;
    @BindView(R.id.etLinkeType)
    EditText etLinkeType;

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        titleName.setText("意见反馈");
        tvRight.setText("提交");
        tvRight.setTextColor(getResources().getColor(R.color.white_50));
        // Starts disabled and dimmed because both fields begin empty; the watchers below keep this
        // state current.
        tvRight.setEnabled(false);
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitAction();
            }
        });
        etLinkeType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitAction();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Trimming makes whitespace-only input count as empty: for example, content "  " with contact
     * "abc" keeps submit disabled.
     */
    private void checkSubmitAction() {
        String content = etFeedbackContent.getText().toString().trim();
        String linkType = etLinkeType.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(linkType)) {
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setEnabled(true);
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.white_50));
            tvRight.setEnabled(false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.tvRight)
    public void onClick(View view) {
        // Repeats the enable rule; each empty field stops the submission with a toast that names
        // what is missing.
        String reback = etFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(reback)) {
            CXToastUtil.showLongToast("请输入您的反馈意见");
            return;
        }
        String linkeType = etLinkeType.getText().toString().trim();
        if (TextUtils.isEmpty(linkeType)) {
            CXToastUtil.showLongToast("请输入您的联系方式");
            return;
        }
        // The service takes the contact first and the content second, the reverse of the order the
        // fields are read here.
        CXHttp.getInstance().cxapiService.feedback(linkeType, reback)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        // Only status 1 closes the screen; the toast with the response message is
                        // shown for any status, including after finish.
                        if (cxBaseResponse.getStatus() == 1) {
                            finish();
                        }
                        CXToastUtil.showLongToast(cxBaseResponse.getMsg());
                    }
                });
    }
}
