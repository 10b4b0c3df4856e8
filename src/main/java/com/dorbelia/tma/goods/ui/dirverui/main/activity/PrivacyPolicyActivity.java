package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.LoginEngine;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Privacy consent, shown by the splash on a first start (no token and never accepted). The two
 * agreements open in HtmlActivity. Agreeing stores PRIVACYPOLICYFLAG and goes on to login;
 * declining closes the screen without storing anything, so the question comes again next start.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.utils_privacy_title));
        String head = "欢迎使用！在您使用前，请仔细阅读并充分理解";
        String licence = "《软件许可及服务协议》";
        String and = "和";
        String privacy = "《隐私政策》";
        String tail = "。我们会按照上述协议收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString text = new SpannableString(head + licence + and + privacy + tail);
        int start = head.length();
        text.setSpan(new PageSpan("rual_page"), start, start + licence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start += licence.length() + and.length();
        text.setSpan(new PageSpan("rual_page3"), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                SPUtils.put(SPConstant.PRIVACYPOLICYFLAG, true);
                // With no token this opens the login screen and finishes this one.
                new LoginEngine().autoLogin(mContext);
                break;
            case R.id.tv_disagree:
                finish();
                break;
        }
    }

    /**
     * A link in the consent text that opens one agreement page.
     */
    private class PageSpan extends ClickableSpan {
        private final String page;

        PageSpan(String page) {
            this.page = page;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, HtmlActivity.class);
            intent.putExtra("HTML_PAGE", page);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.main_blue));
            ds.setUnderlineText(false);
        }
    }
}
