/*
 * Shows a dialog pinned to the bottom of the screen where the user rates one entry at level 1, 2
 * or 3, picks descriptive tags when level 3 is chosen, toggles an anonymity flag and submits the
 * result to the comment endpoint. The three ids arrive through the fragment arguments and are read
 * back in onCreateView, after view binding and before the tag list and listeners are set up. The
 * radio listener keeps commentLevel in step with the chosen button, the commit click checks the
 * choice, and commit() turns the dialog state into an AddCommentRequest. A successful submission
 * dismisses the dialog and posts a refresh event on the shared RxBus.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AddCommentRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EvaluateBottomDialog extends DialogFragment {
    private View frView;
    private Window window;
    /**
     * True means the anonymity option is selected; it starts true in initData, is flipped by a tap
     * on the icon or its label, and is sent as 0 when true and 1 when false.
     */
    private boolean anonFlag;
    /**
     * Stays 0 until a radio button is chosen; the commit click refuses to submit while no button
     * is checked, so a sent request carries 1, 2 or 3.
     */
    private int commentLevel;
    Unbinder unbinder;

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rb_high)
    RadioButton rbHigh;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_low)
    RadioButton rbLow;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    List<String> datas;
    /**
     * Tag texts; a selected tag's position in the flow layout is used directly as an index into
     * this array when the comment text is built.
     */
    String[] arr = {"运费支付慢", "装卸货地点不真实", "克扣运费", "装货等待时间长", "卸货等待时间长"};
    String deliveryId;
    String ownerId;
    String publishId;

    /**
     * The ids are kept in the arguments, so a dialog the system makes again still has them.
     */
    public EvaluateBottomDialog(String deliveryId, String ownerId, String publishId) {
        Bundle args = new Bundle();
        args.putString("deliveryId", deliveryId);
        args.putString("ownerId", ownerId);
        args.putString("publishId", publishId);
        setArguments(args);
    }

    /**
     * Needed by the framework to re-create the dialog; onCreateView then reads the ids from the
     * restored arguments.
     */
    public EvaluateBottomDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar; this has to happen before the dialog's content is set, which is why
        // it is done here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.evaluate_dialog_bottom, null);
        unbinder = ButterKnife.bind(this, frView);
        deliveryId = getArguments().getString("deliveryId");
        ownerId = getArguments().getString("ownerId");
        publishId = getArguments().getString("publishId");
        initData();
        initClick();
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed in onStart, once the dialog window exists; gravity pins it
        // to the bottom edge and the width is set to the full screen width in pixels.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    private void initData() {
        initDrawable(rbHigh);
        initDrawable(rbMiddle);
        initDrawable(rbLow);
        anonFlag = true;

        // The five tags are added in arr order, so tag position n matches arr[n], which commit
        // relies on.
        datas = new ArrayList<>();
        datas.add(arr[0]);
        datas.add(arr[1]);
        datas.add(arr[2]);
        datas.add(arr[3]);
        datas.add(arr[4]);
        idFlowlayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    private void initClick() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedButton = group.findViewById(checkedId);
                // The level comes from the button's position in the group, not its id: position 0
                // gives level 1, 1 gives 2 and 2 gives 3, and only the third shows the tip and the
                // tag list.
                int checkedIndex = group.indexOfChild(checkedButton);

                if (checkedIndex == 2) {
                    idFlowlayout.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                    commentLevel = 3;
                } else if (checkedIndex == 0) {
                    idFlowlayout.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                    commentLevel = 1;
                } else if (checkedIndex == 1) {
                    idFlowlayout.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                    commentLevel = 2;
                }
            }
        });

        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    public void initDrawable(RadioButton mRdo) {
        // 注意：0-左，1-上，2-右，3-下       这是谷歌的规定
        Drawable drawWX = mRdo.getCompoundDrawables()[1];
        drawWX.setBounds(0, 0, 60, 60);
        mRdo.setCompoundDrawables(null, drawWX, null, null);
    }

    private void commit() {
        AddCommentRequest addCommentRequest = new AddCommentRequest();
        addCommentRequest.setDeliveryId(Integer.parseInt(deliveryId));
        addCommentRequest.setOwnerId(Integer.parseInt(ownerId));
        addCommentRequest.setPublishId(Integer.parseInt(publishId));
        addCommentRequest.setCommentLevel(commentLevel);

        String commentContent = "";
        // Joins the chosen tag texts with commas and adds none after the last: with positions 0
        // and 4 selected the text is arr[0] + "," + arr[4], in the set's iteration order.
        Set<Integer> selectedList = idFlowlayout.getSelectedList();
        int index = 0;
        for (Integer pos : selectedList) {
            commentContent += arr[pos];
            if (index != selectedList.size() - 1) {
                commentContent += ",";
            }
            index++;
        }

        // Tags only count for level 3; tags picked before switching to another level are not sent.
        if (commentLevel == 3) {
            addCommentRequest.setCommentContent(commentContent);
        } else {
            addCommentRequest.setCommentContent("");
        }

        if (anonFlag) {
            addCommentRequest.setAnonFlag(0);
        } else {
            addCommentRequest.setAnonFlag(1);
        }

        // On success the dialog closes and REFRESH_EVALUATE_WILL is posted, which the pending list
        // uses to reload from page 0; the error callback does nothing, so the dialog stays open.
        ApiRef.getDefault().addComment(CommonUtil.getRequestBody(addCommentRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(getContext()) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("评价成功");
                        dismiss();
                        RxBus.getInstance().post("REFRESH_EVALUATE_WILL", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @OnClick({R.id.iv_select, R.id.tv_select, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
            case R.id.tv_select:
                if (anonFlag) {
                    ivSelect.setImageResource(R.drawable.evaluate_default);
                    anonFlag = false;
                } else {
                    ivSelect.setImageResource(R.drawable.evaluate_select);
                    anonFlag = true;
                }
                break;
            case R.id.btn_commit:
                int checkedRadioButtonId = rg.getCheckedRadioButtonId();

                // RadioGroup returns -1 when no button is checked.
                if (checkedRadioButtonId == -1) {
                    CommonUtil.showSingleToast("请选择评价类型");
                    return;
                } else if (rbLow.isChecked() && idFlowlayout.getSelectedList().size() == 0) {
                    CommonUtil.showSingleToast("请至少选择一种描述");
                    return;
                }
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

}
