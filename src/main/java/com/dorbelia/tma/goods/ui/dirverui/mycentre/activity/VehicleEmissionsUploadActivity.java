/*
 * Shows one vehicle photo and lets the user replace it. The current image is loaded from the path
 * passed in, and a tap opens VehicleEmissionFactory's picker. A returned file path is sent back to
 * the caller before the screen closes. The photo kind arrives as PHOTO_MODEL and goes back as the
 * result code, so one caller can tell which photo came back.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.VehicleEmissionFactory;

public class VehicleEmissionsUploadActivity extends BaseActivity {
  @BindView(R.id.iv_upload_paifang)
  ImageView ivUploadImage;

  public static final String PHOTO_PATH = "PHOTO_PATH";
  public static final String EXTRA_DATA = "EXTRA_DATA";
  private String path;
  private int photoType;
  private boolean flag;
  public static final String PHOTO_MODEL = "PHOTO_MODEL";
  private String photoPath;
  private VehicleEmissionFactory vehicleEmissionFactory;

  @Override
  public int getLayoutId() {
    return R.layout.activity_vehicle_emissions_upload;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    setTitle("环保检验合格证");
    // Defaults to 0 when the extra is missing, and that 0 then becomes the result code.
    photoType = getIntent().getIntExtra(PHOTO_MODEL, 0);
    photoPath = getIntent().getStringExtra(PHOTO_PATH);
    vehicleEmissionFactory = new VehicleEmissionFactory();
    PictureManager.getWebImageToView(photoPath, ivUploadImage, R.drawable.upload);

  }

  @OnClick(R.id.iv_upload_paifang)
  public void onViewClicked() {
    vehicleEmissionFactory.show(this,0);
    flag = true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The factory turns the picker's result into a file path. Only a non-null path closes the
    // screen; otherwise the user stays here and can tap again.
    path = vehicleEmissionFactory.onActivityResult(requestCode, resultCode, data);
    if (path != null) {
      Bitmap bm = BitmapFactory.decodeFile(path);
      ivUploadImage.setImageBitmap(bm);
      Intent intent = new Intent();
      intent.putExtra(EXTRA_DATA, path);
      // The result code is photoType, not RESULT_OK, and the new path travels under EXTRA_DATA.
      setResult(photoType, intent);
      finish();
    }
  }
}
