/*
 * fill() only builds into a dialog that the caller creates and shows. It sets the card texts,
 * picks the profit-sharing line from fangshi, wires the share, save, change-price and cancel
 * buttons, and starts the QR image load from qrUrl. Last, it makes the window a full-width sheet
 * at the bottom. Sharing and saving both render shareContent into a bitmap at click time, so the
 * capture is the card as it is on screen, with the QR code only if it has loaded by then. A
 * successful share closes the sheet; an error or a cancel only shows a toast.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import com.belrovio.MyApplication;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.bean.agent.requestbean.GaiJiaMingXiBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;

/**
 * The share sheet of a transport order (运输单) or a transit order (中转单): the order card with
 * the broker's profit sharing and the order's QR code from the server, shared to WeChat or saved
 * like UMengShareDialog does. fangshi 1 to 3 is the sharing mode that goes into the QR code
 * (1 amount, 2 ratio, 3 amount plus price difference); 4 shows the code as it is. With a
 * GaiJiaMingXiBean the sheet offers "修改分润", which closes it and posts YSD_XIUGAIJIAGE with
 * that bean so the list can ask for the mode again.
 */
final class OrderShareSheet {

    /**
     * No instances are made; every member is static.
     */
    private OrderShareSheet() {
    }

    static void fill(final Dialog dialog, final JYunShuDanContent bean, int fangshi, String num, String jiacha,
                     final GaiJiaMingXiBean gaiJiaMingXiBean, boolean transit) {
        // Every view and handler uses the dialog's context, and share() later unwraps that same
        // context to reach an Activity.
        final Context context = dialog.getContext();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_order_share, null);
        final LinearLayout shareContent = layout.findViewById(R.id.linear_shear_context);
        ((TextView) layout.findViewById(R.id.tv_share_title)).setText(transit ? "中转单" : "运输单");
        ((TextView) layout.findViewById(R.id.tv_company_name)).setText(bean.getOwnerName());
        ((TextView) layout.findViewById(R.id.tv_start_plate)).setText(bean.getStartPlate());
        ((TextView) layout.findViewById(R.id.tv_end_plate)).setText(bean.getEndPlate());
        ((TextView) layout.findViewById(R.id.tv_goods)).setText(TextUtils.isEmpty(bean.getProdDesc())
                ? "品种：" + bean.getCatalogName() : "品种：" + bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        // fangshi 4 and every other value outside 1 to 3 hide this line.
        TextView tvFenrun = layout.findViewById(R.id.tv_fenrun);
        if (fangshi == 1) {
            tvFenrun.setText("分润：" + num + "元/吨");
        } else if (fangshi == 2) {
            tvFenrun.setText("分润：" + num + "%");
        } else if (fangshi == 3) {
            // e.g. num "5" and jiacha "2" read "分润：5元/吨，价差：2元/吨".
            tvFenrun.setText("分润：" + num + "元/吨，价差：" + jiacha + "元/吨");
        } else {
            tvFenrun.setVisibility(View.GONE);
        }

        // One listener serves both WeChat targets.
        final UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                CommonUtil.showSingleToast("分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                CommonUtil.showSingleToast("分享已取消");
            }
        };
        layout.findViewById(R.id.linear_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, SHARE_MEDIA.WEIXIN, shareContent, shareListener);
            }
        });
        layout.findViewById(R.id.linear_weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, shareListener);
            }
        });
        layout.findViewById(R.id.linear_save_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving does not close the sheet, unlike a successful share.
                save(context, viewBitmap(shareContent));
            }
        });
        View changePrice = layout.findViewById(R.id.linear_change_price);
        // Without a bean this button gets no click handler and keeps the visibility the layout
        // gives it.
        if (gaiJiaMingXiBean != null) {
            changePrice.setVisibility(View.VISIBLE);
            changePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    RxBus.getInstance().post("YSD_XIUGAIJIAGE", gaiJiaMingXiBean);
                }
            });
        }
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The load starts while the sheet is still being built, so the image may arrive after the
        // dialog is shown.
        loadQrCode((ImageView) layout.findViewById(R.id.img_qr_code), qrUrl(bean, fangshi, num, jiacha, transit));

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Window attributes are set after setContentView and apply to the window of the dialog the
        // caller will show.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.FreightAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The QR image of the order on the API host. It encodes the address the driver's scanner
     * routes (findTransDetails / findTransferDetails); the sharing mode and values go along for
     * modes 1 to 3.
     */
    static String qrUrl(JYunShuDanContent bean, int fangshi, String num, String jiacha, boolean transit) {
        // The path is appended straight after the host, so the host string is expected to end with
        // a slash. For example, transit false, transId 88, fangshi 2 and num "10" give host +
        // "pro/business/trans/transQrCode?transId=88&brokerTollType=2&brokerTollAmount=0&brokerTollRatio=10&brokerTollPriceDiff=0".
        StringBuilder url = new StringBuilder(ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER));
        if (transit) {
            url.append("pro/business/trans/transferQrCode?transferId=").append(bean.getTransferId());
        } else {
            url.append("pro/business/trans/transQrCode?transId=").append(bean.getTransId());
        }
        // Outside 1 to 3, e.g. 4, only the id goes out.
        if (fangshi >= 1 && fangshi <= 3) {
            url.append("&brokerTollType=").append(fangshi);
            // Each mode sends "0" for the values it does not use.
            url.append("&brokerTollAmount=").append(fangshi == 2 ? "0" : num);
            url.append("&brokerTollRatio=").append(fangshi == 2 ? num : "0");
            url.append("&brokerTollPriceDiff=").append(fangshi == 3 ? jiacha : "0");
        }
        return url.toString();
    }

    /**
     * Sends the stored ltk and tk tokens as headers, as UMengShareDialog does; on failure the
     * upload placeholder shows.
     */
    private static void loadQrCode(ImageView imageView, String url) {
        try {
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            // The stored sets may hold several tokens, and each one becomes its own header of the
            // same name.
            HashSet<String> ltk = (HashSet<String>) SPUtils.get("ltk", new HashSet<>());
            for (String token : ltk) {
                headers.addHeader("ltk", token);
            }
            HashSet<String> tk = (HashSet<String>) SPUtils.get("tk", new HashSet<>());
            for (String token : tk) {
                headers.addHeader("tk", token);
            }
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than an activity's.
            Glide.with(MyApplication.getAppContext()).load(new GlideUrl(new URL(url), headers.build()))
                    .apply(new RequestOptions().error(R.drawable.upload))
                    .into(imageView);
        } catch (MalformedURLException e) {
            // Reached only when new URL rejects the string, e.g. a host without a scheme; it shows
            // the same placeholder as a failed load.
            imageView.setImageResource(R.drawable.upload);
        }
    }

    private static void share(Context context, SHARE_MEDIA platform, View content, UMShareListener listener) {
        // The bitmap is taken at click time from the card as currently drawn.
        UMImage image = new UMImage(context, viewBitmap(content));
        new ShareAction(activityOf(context))
                .setPlatform(platform)
                .withText("示例货运")
                .withMedia(image)
                .setCallback(listener)
                .share();
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity; the dialog's context must
        // lead to one, or the cast below throws ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static Bitmap viewBitmap(View v) {
        // createBitmap rejects a zero width or height, which a view that is not laid out yet
        // reports; such a view yields a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(Context context, Bitmap bitmap) {
        File storeDir = new File(MyApplication.getAppContext().getExternalFilesDir(null), "image");
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }
        // The name is IMG followed by the millisecond clock and ".png".
        String filename = "IMG" + System.currentTimeMillis() + ".png";
        File imageFile = new File(storeDir, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // The stream is closed before insertImage, so the file is complete when the media
            // store reads it.
            out.close();
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), filename, null);
            // insertImage returns null when it fails, which is reported as a failed save.
            CommonUtil.showSingleToast(url == null ? "图片保存失败" : "图片保存成功，请前往相册查询");
        } catch (Exception e) {
            // On any exception the stream is closed if it was opened, and an error while closing
            // it is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            CommonUtil.showSingleToast("图片保存失败");
        }
    }
}
