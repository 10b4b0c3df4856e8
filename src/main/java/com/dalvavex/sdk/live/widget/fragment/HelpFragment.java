/*
 * Shows a non-cancelable dialog that pages through animated guides for head and face actions, with
 * one ViewPager page and one indicator dot per entry in types. onCreateDialog builds the pages
 * from getViewByType, plus the dots and the label from getNameByType. The page listener keeps
 * mCurrentIndex, the dots, the label and the running animation in step, and the show listener
 * jumps to the starting page. The close button dismisses the dialog and calls HelpCallback.
 * setTypes and setCurrentIndex take effect only when called before the dialog is created, since
 * onCreateDialog reads them once.
 */
package com.dalvavex.sdk.live.widget.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.widget.R;
import com.dalvavex.sdk.live.widget.views.EyeView;
import com.dalvavex.sdk.live.widget.views.MouthView;
import com.dalvavex.sdk.live.widget.views.NodView;
import com.dalvavex.sdk.live.widget.views.ShakeView;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends DialogFragment{

    private ViewPager vp_guide;
    private LinearLayout ll_container;
    private int mCurrentIndex = 0;
    private TextView tv_help;
    private ArrayList<View> mImgList;
    private AlertDialog dialog;

    /**
     * Null when the fragment is built through the public constructor, and then closing only
     * dismisses the dialog.
     */
    private final HelpCallback callback;
    /**
     * Page order by default; each entry becomes one page and one dot, so types and mImgList share
     * indexes.
     */
    private ActionType [] types = new ActionType[]{ActionType.NOD,ActionType.SHAKE,ActionType.MOUTH,ActionType.EYE};

    private HelpFragment(HelpCallback callback) {
        this.callback = callback;
    }

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor, and an
     * instance made this way has no callback.
     */
    public HelpFragment() {
        this(null);
    }

    public interface HelpCallback {
        void onClosePressed();
    }

    public static HelpFragment newInstance(HelpCallback callback){
        return new HelpFragment(callback);
    }

    /**
     * 设置显示的小引导的顺序
     */
    public HelpFragment setTypes(ActionType... actionTypes){
        // Returns this so the setters chain after newInstance.
        this.types = actionTypes;
        return this;
    }

    /**
     * 设置当前显示的小引导的index
     */
    public HelpFragment setCurrentIndex(int index){
        // Negative indexes become 0.
        this.mCurrentIndex = Math.max(0,index);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content comes from onCreateDialog, so nothing is added here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int i = 0;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.jy_help_dialog, null);
        dialogView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each page background is cast to AnimationDrawable, so every page view needs an
                // animation background.
                AnimationDrawable img = (AnimationDrawable) mImgList.get(mCurrentIndex).getBackground();
                img.start();

                // 关闭dialog
                dialog.dismiss();
                // Disabling the button keeps repeated taps from calling onClosePressed more than
                // once.
                v.setEnabled(false);
                // callback
                if (callback != null) {
                    callback.onClosePressed();
                }
            }
        });
        vp_guide = dialogView.findViewById(R.id.vp_guide);
        ll_container = dialogView.findViewById(R.id.ll_container);
        tv_help = dialogView.findViewById(R.id.tv_help);

        mImgList = new ArrayList<View>();
        for ( i=0;i<types.length;i++){
            View view = getViewByType(types[i]);
            mImgList.add(view);

            ImageView point = new ImageView(getContext());
            // Only the dot at the starting index gets the selected image; onPageSelected redraws
            // the dots later.
            if (i == mCurrentIndex) {
                //当前页
                point.setImageResource(R.mipmap.jy_point_yes);
            } else {
                //其他页
                point.setImageResource(R.mipmap.jy_point_not);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // leftMargin is in pixels, so for dots of width w the dots sit at x = 0, w+10, 2w+20.
            if (i > 0) {//从第二个有边距
                params.leftMargin = 10;
            }
            point.setLayoutParams(params);
            ll_container.addView(point);
        }
        // The label starts at mCurrentIndex, matching the page chosen in onShow.
        tv_help.setText(getNameByType(types[mCurrentIndex]));
        vp_guide.setAdapter(new MyAdapter(mImgList));
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mCurrentIndex is set to position before selectedAnimation is read, so img and selectedAnimation are the
                // same drawable. Stopping it first makes start replay it from the first frame.
                AnimationDrawable img = (AnimationDrawable) mImgList.get(position).getBackground();
                img.stop();
                //更新指示点
                mCurrentIndex = position;
                // With four types and position 2, only the third dot becomes selected and the
                // other three revert.
                for (int i = 0; i < ll_container.getChildCount(); i++) {
                    ImageView childAt = (ImageView) ll_container.getChildAt(i);
                    if (i == position) {
                        //当前页
                        childAt.setImageResource(R.mipmap.jy_point_yes);
                    } else {
                        //其他页
                        childAt.setImageResource(R.mipmap.jy_point_not);
                    }
                }
                AnimationDrawable selectedAnimation = (AnimationDrawable) mImgList.get(mCurrentIndex).getBackground();
                selectedAnimation.start();
                tv_help.setText(getNameByType(types[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Not cancelable and not closed by outside touches, so only the close button dismisses the
        // dialog and calls the callback. The fragment itself is made not cancelable too, as it
        // sets its own cancelable flag on the dialog once the activity is created.
        setCancelable(false);
        dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).setCancelable(false).create();
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The pager opens on page 0, so this moves it to the requested page once the
                // dialog is visible, then starts that page's animation.
                vp_guide.setCurrentItem(mCurrentIndex);
                AnimationDrawable img = (AnimationDrawable) mImgList.get(mCurrentIndex).getBackground();
                img.start();
            }
        });

        return dialog;
    }

    /**
     * Serves the prebuilt views in mImgList rather than creating new ones, so each page keeps the
     * same view and animation across scrolling.
     */
    public class MyAdapter extends PagerAdapter{
        private List<View> mViewList;

        public MyAdapter(List<View> mImgList) {
            this.mViewList = mImgList;
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The view itself is the page key, which is why isViewFromObject compares identity.
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view so it can be added again when the page is instantiated once
            // more.
            container.removeView(mViewList.get(position));
        }
    }

    /**
     * Maps each guide type to its animated view.
     */
    private View getViewByType(ActionType type){
        switch (type){
            case NOD:
                return new NodView(getActivity());
            case SHAKE:
                return new ShakeView(getActivity());
            case MOUTH:
                return new MouthView(getActivity());
            case EYE:
                return new EyeView(getActivity());
            default:
                return null;
        }
    }

    /**
     * Gives the help label for each type, each asking the user to perform the action slowly.
     */
    private String getNameByType(ActionType type){
        switch (type){
            case NOD:
                return "缓慢点头";
            case SHAKE:
                return "缓慢摇头";
            case MOUTH:
                return "缓慢张嘴";
            case EYE:
                return "缓慢眨眼";
            default:
                return null;
        }
    }
}
