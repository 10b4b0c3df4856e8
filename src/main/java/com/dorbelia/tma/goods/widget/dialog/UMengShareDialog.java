/*
 * Bottom dialog that shows a freight listing as a card with a QR code. The user can share that
 * card as an image to WeChat moments or a WeChat chat through UMeng's ShareAction, or save it to
 * storage. The Builder makes the dialog in its constructor and collects the card text and ids
 * through setters. create() copies those values into the inflated views once, so the setters must
 * be called before create(). create() also loads the QR image with Glide using stored token
 * headers, choosing the endpoint from the ids. Share and save clicks render the card view to a
 * bitmap at click time, and shareListener dismisses the dialog only after a successful share.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.belrovio.MyApplication;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashSet;

public class UMengShareDialog extends Dialog {

    public UMengShareDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {

        private Context mContext;
        private View layout;
        /**
         * Made in the constructor so that create() and shareListener's onResult work on the same
         * dialog instance.
         */
        private UMengShareDialog mDialog;
        /**
         * The three ids pick the QR endpoint in create(): a non-empty publishShareId wins, then a
         * non-empty qrcodeId, and otherwise publishId is used even if empty.
         */
        private String publishShareId = "";//发布分享id
        private String publishId = "";//发布id
        private String qrcodeId = "";//合并二维码id
        private String publishNum = ""; //货源单号
        private ImageView mImgQrCode;
        private LinearLayout mLinearShearContext;
        private String mCompanyName = "";//公司名称
        private String mStartPlate = "";//起始地
        private String mEndPlate = "";//目的地
        private String mGoodsTypeDesc = "";//品种
        private String mProdDesc = "";//产品描述
        private String mRemark = "";//备注

        public Builder(Context context) {
            this.mContext = context;
            mDialog = new UMengShareDialog(context, R.style.MyDialog);
        }

        public Context getContext() {
            return mContext;
        }

        public void setPublishShareId(String mPublishShareId) {
            this.publishShareId = mPublishShareId;
        }

        public void setPublishId(String mPublishId) {
            this.publishId = mPublishId;
        }

        public String getQrcodeId() {
            return qrcodeId;
        }

        public void setQrcodeId(String qrcodeId) {
            this.qrcodeId = qrcodeId;
        }

        public void setCompanyName(String mCompanyName) {
            this.mCompanyName = mCompanyName;
        }

        public void setPublishNum(String publishNum) {
            this.publishNum = publishNum;
        }

        public void setStartPlate(String mStartPlate) {
            this.mStartPlate = mStartPlate;
        }

        public void setEndPlate(String mEndPlate) {
            this.mEndPlate = mEndPlate;
        }

        public void setGoodsTypeDesc(String mGoodsTypeDesc) {
            this.mGoodsTypeDesc = mGoodsTypeDesc;
        }

        public void setprodDesc(String mProdDesc) {
            this.mProdDesc = mProdDesc;
        }

        public void setRemark(String mRemark) {
            this.mRemark = mRemark;
        }

        public void setResid(String mResid) {

        }

        public UMengShareDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_umshare_layout, null);
            mDialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Window window = mDialog.getWindow();
            //设置显示位置和动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FreightAnimation);
            //设置窗口高度为包裹内容
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            //初始化控件
            mImgQrCode = layout.findViewById(R.id.img_qr_code);
            mLinearShearContext = layout.findViewById(R.id.linear_shear_context);
            TextView tv_company_name = layout.findViewById(R.id.tv_company_name);
            tv_company_name.setText(mCompanyName);
            TextView tv_start_plate = layout.findViewById(R.id.tv_start_plate);
            tv_start_plate.setText(mStartPlate);
            TextView tv_end_plate = layout.findViewById(R.id.tv_end_plate);
            tv_end_plate.setText(mEndPlate);
            // Optional rows are made visible and filled only when their value is non-empty;
            // otherwise they stay as the layout defines them. Goods type "A" with product "B"
            // shows 品种：A(B), and with an empty product just 品种：A.
            if (!TextUtils.isEmpty(mGoodsTypeDesc)) {
                TextView tv_goods_type_desc = layout.findViewById(R.id.tv_goods_type_desc);
                tv_goods_type_desc.setVisibility(View.VISIBLE);
                tv_goods_type_desc.setText(TextUtils.isEmpty(mProdDesc) ?
                        "品种：" + mGoodsTypeDesc :
                        "品种：" + mGoodsTypeDesc + "(" + mProdDesc + ")");
            }
            if (!TextUtils.isEmpty(publishNum)) {
                TextView tv_resid = layout.findViewById(R.id.tv_resid);
                tv_resid.setVisibility(View.VISIBLE);
                tv_resid.setText("货源单号：" + publishNum);
            }
            if (!TextUtils.isEmpty(mRemark)) {
                TextView tv_remark = layout.findViewById(R.id.tv_remark);
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText("备注：" + mRemark);
            }


            LinearLayout mWeiXinCircle = layout.findViewById(R.id.linear_weixin_circle);
            mWeiXinCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //创建分享UM
                    UMImage image = new UMImage(mContext, createViewBitmap(mLinearShearContext));
                    new ShareAction((Activity) mContext)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("示例货运")
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                }
            });

            LinearLayout mWeiXin = layout.findViewById(R.id.linear_weixin);
            mWeiXin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //创建分享UM
                    UMImage image = new UMImage(mContext, createViewBitmap(mLinearShearContext));
                    // Same as the moments share but to a WeChat chat; both report through
                    // shareListener.
                    new ShareAction((Activity) mContext)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText("示例货运")
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                }
            });

            LinearLayout mSaveLocal = layout.findViewById(R.id.linear_save_local);
            mSaveLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存图片
                    Bitmap bitmap = createViewBitmap(mLinearShearContext);
                    // Saving leaves the dialog open; the outcome is reported only by toast.
                    saveBitmap(bitmap);
                }
            });
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                // Each stored token is added as its own header under the same name, so a set of
                // two ltk tokens sends two ltk headers. An empty set, the default passed here,
                // adds none.
                HashSet<String> ltk = (HashSet<String>) SPUtils.get("ltk", new HashSet<>());
                for (String token : ltk) {
                    builder.addHeader("ltk", token);
                }
                HashSet<String> tk = (HashSet<String>) SPUtils.get("tk", new HashSet<>());
                for (String token : tk) {
                    builder.addHeader("tk", token);
                }
                String mQrcUrl;
                if (!TextUtils.isEmpty(publishShareId)) {//分享货源
                    // With publishShareId "7" the URL is the driver host followed by
                    // publishShareQrCodeHtml?publishShareId=7&platSource=WBKJ.
                    mQrcUrl = ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER) + "publishShareQrCodeHtml?publishShareId=" + publishShareId + "&platSource=WBKJ";
                } else if (!TextUtils.isEmpty(qrcodeId)) {//合并二维码
                    mQrcUrl = ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER) + "publishMergeQrcodeImg?qrcodeId=" + qrcodeId + "&platSource=WBKJ";
                } else {//单个二维码
                    mQrcUrl = ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER) + "publishQrCode?publishId=" + publishId + "&type=0";
                }
                // GlideUrl sends the built headers with the image request; the upload drawable is
                // shown if loading fails.
                GlideUrl mQr = new GlideUrl(new URL(mQrcUrl), builder.build());
                Glide.with(MyApplication.getAppContext()).load(mQr).apply(new RequestOptions().error(R.drawable.upload))
                        .into(mImgQrCode);

            } catch (
                    MalformedURLException e) {
                // A malformed URL is printed and the QR load is skipped, leaving the image view
                // unset, but the dialog is still returned.
                e.printStackTrace();
            }
            return mDialog;
        }

        /**
         * Draws the view as currently laid out into an ARGB_8888 bitmap of the same size.
         * Bitmap.createBitmap throws for a zero width or height, so the view must already have
         * been measured, which means the dialog must have been shown.
         */
        public Bitmap createViewBitmap(View v) {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            return bitmap;
        }

        /**
         * Writes the bitmap as a JPEG at quality 100 to an image folder under the app's external
         * files directory. It then asks MediaStore to insert a copy into the gallery and reports
         * the result by toast.
         */
        public void saveBitmap(Bitmap bitmap) {
            File storeDir = new File(MyApplication.getAppContext().getExternalFilesDir(null), "image");
            if (!storeDir.exists()) {
                // mkdir creates only the image folder itself; getExternalFilesDir supplies its
                // parent.
                storeDir.mkdir(); //create folder if it does not exist
            }
            // The name embeds Date.toString() of the current time, so it contains spaces and
            // colons and changes once per second.
            String filename = "IMG" + Calendar.getInstance().getTime() + ".jpg";
            File imageFile = new File(storeDir, filename);
            FileOutputStream out = null;
            try {
                // A write failure is logged and shown to the user, and the save stops there.
                out = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); //第二个参数是照片质量
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.showSingleToast("图片保存失败");
                // After a failed write, the finally block still closes the stream, and the method
                // returns before touching MediaStore.
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            try {
                // insertImage copies the saved file into the shared image collection, and a null
                // result means the insert failed. A FileNotFoundException for a missing file is
                // only printed.
                String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                        imageFile.getAbsolutePath(), filename, null);
                if (url == null) {
                    CommonUtil.showSingleToast("图片保存失败");
                } else {
                    CommonUtil.showSingleToast(url + "图片保存成功，请前往相册查询");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
        }


        /**
         * onResult is the only callback that dismisses the dialog; errors and cancels only show a
         * toast, so the dialog stays open for another try.
         */
        public UMShareListener shareListener = new UMShareListener() {
            @Override

            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                mDialog.dismiss();
                //处理成功分享的成功回调
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                //处理分享错误的错误回调
                CommonUtil.showSingleToast("分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                //处理分享取消的回调
                CommonUtil.showSingleToast("分享已取消");
            }
        };

    }
}
