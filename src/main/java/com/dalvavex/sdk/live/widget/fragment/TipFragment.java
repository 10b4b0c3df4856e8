/*
 * Shows the screen before the check: the caller's tip text, a fixed hint with part of it in red,
 * and a start button that reports to TipCallback.
 */
package com.dalvavex.sdk.live.widget.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavex.sdk.live.widget.R;

public class TipFragment extends Fragment {

    private String liveWigetTips;
    private TipCallback callback;

    public static TipFragment newInstance(String liveWigetTips, TipCallback tipCallback) {
        return new TipFragment(liveWigetTips, tipCallback);
    }


    protected TipFragment(String liveWigetTips, TipCallback callback) {
        this.liveWigetTips = liveWigetTips;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the layout is not attached to the container.
        View view = inflater.inflate(R.layout.jy_tip_fragment, null);
        TextView user_tip = view.findViewById(R.id.tv_live_wiget_tips);
        TextView tvTip = view.findViewById(R.id.txt_tip);
        user_tip.setText(liveWigetTips);
        SpannableString sp = new SpannableString("请摘掉眼镜，按提示操作");
        ForegroundColorSpan fs = new ForegroundColorSpan(Color.RED);
        // The span runs from index 1 up to index 5, exclusive, which colours 摘掉眼镜 ("remove
        // glasses") red.
        sp.setSpan(fs, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(sp);
        View startLive = view.findViewById(R.id.btn_start);
        startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button means the callback fires only once per view. The callback
                // must not be null, or the click throws a NullPointerException.
                v.setEnabled(false);
                callback.onStartClicked();
            }
        });
        return view;
    }

    public interface TipCallback {
        void onStartClicked();
    }


}
