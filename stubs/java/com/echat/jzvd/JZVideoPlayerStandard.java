// Stand-in for JiaoZiVideoPlayer as forked into com.echat.jzvd (JZVideoPlayerStandard), which no registry here
// serves: JZVideoPlayer with a play / pause button in its middle and, full screen, a back button.
package com.echat.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    protected final TextView startButton;
    protected final TextView backButton;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setPadding(pad, pad, pad, pad);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setTextColor(Color.WHITE);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        onStateChanged();
    }

    @Override
    protected void onStateChanged() {
        if (startButton == null) return; // during the super constructor
        startButton.setText(isPlaying() ? "❚❚" : "▶");
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
    }
}
