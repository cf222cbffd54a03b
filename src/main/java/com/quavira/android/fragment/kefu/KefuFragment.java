/*
 * Shows a contact page with a white title bar, phone numbers and a QR code image. Tapping a number
 * asks for confirmation and then opens the dialler. Tapping the QR code offers to save it to the
 * device's camera folder, then offers to open a specific external app. phoneClick and qrCodeClick
 * are reached through the @OnClick bindings, and initViews does no setup of its own.
 */
package com.quavira.android.fragment.kefu;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.io.File;
import java.io.FileOutputStream;

@Page(name = "kefu")
public class KefuFragment extends BaseFragment {

    @Override
    protected TitleBar initTitle() {
        // The bar is made immersive and given a white background. The status bar is then styled
        // white to match it.
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("客服");
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        titleBar.setTitleColor(Color.parseColor("#262626"));
        titleBar.setLeftImageResource(R.drawable.ic_back);
        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    @Override
    protected void initViews() {

    }
    @OnClick({R.id.tv_phone_1, R.id.tv_phone_2})
    public void phoneClick(TextView tv) {
        // The number is the text before the bracketed note
        String phoneNumber = tv.getText().toString().split("（ ")[0];
        DialogLoader.getInstance().showConfirmDialog(
                getContext(),
                "是否拨打客服电话：" + phoneNumber,
                "是",
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // ACTION_DIAL only fills in the number in the dialler and does not place the
                    // call, so no call permission is needed.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                },
                "否",
                (dialog, which) -> dialog.dismiss());
    }
    @OnClick(R.id.iv_qrcode)
    public void qrCodeClick(ImageView iv) {
        String[] items = new String[]{"保存二维码"};
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, i) -> {
                    // The dialog lists a single item, so index 0 is the save option.
                    if (i == 0) {
                        // This requires the image view to hold a BitmapDrawable; otherwise the
                        // cast throws.
                        saveBmp2Gallery(((BitmapDrawable) iv.getDrawable()).getBitmap());
                        DialogLoader.getInstance().showConfirmDialog(
                                getContext(),
                                "保存成功,是否前往微信扫描二维码添加客服？",
                                "是",
                                (dialog2, which2) -> {
                                    dialog2.dismiss();
                                    Intent intent = new Intent();
                                    // This launches an explicit component. If that package is not
                                    // installed, a toast says so.
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                                    // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own
                                    // task rather than on top of this one.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setComponent(cmp);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        XToastUtils.toast("未安装微信");
                                    }
                                },
                                "否",
                                (dialog2, which2) -> dialog2.dismiss());
                    }
                })
                .show();
    }
    /**
     * Writes bmp as a quality-100 JPEG into DCIM/Camera on external storage, named by the current
     * time in milliseconds. It also inserts the bitmap through MediaStore and broadcasts a media
     * scan for the file path. A failure while writing is only printed, so the MediaStore insert
     * and the broadcast still run.
     */
    public void saveBmp2Gallery(Bitmap bmp) {
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(galleryPath, fileName);
        try {
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bmp, fileName, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }
}
