// Stand-in for zuo.biao.library.base.BaseActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmeno.ronghui.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import zuo.biao.library.util.StringUtil;

public abstract class BaseActivity extends FragmentActivity {

    /** Photo flow files, relative to the external storage root: camera shot (request 17) and crop result (request 18). */
    protected static final String TempFilePath = "/zb_photo.jpg";
    protected static final String SmallTempFilePath = "/zb_photo_small.jpg";

    protected BaseActivity context;
    protected Intent intent;
    protected LayoutInflater inflater;
    private ProgressDialog progressDialog;
    private final Map<String, Handler> threads = new HashMap<String, Handler>();

    public abstract Activity getActivity();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /** Sets context only; subclasses set their content view and call initView/initData/initEvent themselves. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        intent = getIntent();
        inflater = getLayoutInflater();
    }

    /** Shows the INTENT_TITLE extra in the title view R.id.tvBaseTitle of the content view. */
    protected void autoSetTitle() {
        TextView tvTitle = findViewById(R.id.tvBaseTitle);
        String title = getIntent().getStringExtra("INTENT_TITLE");
        if (tvTitle != null && StringUtil.isNotEmpty(title, true)) {
            tvTitle.setText(title);
        }
    }

    public void onReturnClick(View v) {
        finish();
    }

    public void onForwardClick(View v) {
    }

    /** Posts r to the Looper thread named name (one per name, ended in onDestroy) and returns its Handler. */
    public Handler runThread(String name, Runnable r) {
        Handler handler;
        synchronized (threads) {
            handler = threads.get(name);
            if (handler == null) {
                HandlerThread thread = new HandlerThread(name);
                thread.start();
                handler = new Handler(thread.getLooper());
                threads.put(name, handler);
            }
        }
        handler.post(r);
        return handler;
    }

    public void runUiThread(Runnable r) {
        runOnUiThread(r);
    }

    public void showShortToast(final String text) {
        runUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId), false);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }

    public void showProgressDialog(final String message, final boolean cancelable) {
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            }
        });
    }

    public void dismissProgressDialog() {
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void toActivity(Intent intent) {
        toActivity(intent, -1, true);
    }

    public void toActivity(Intent intent, int requestCode) {
        toActivity(intent, requestCode, true);
    }

    /** showAnimation is accepted for the callers; no transition is played. */
    public void toActivity(final Intent intent, final int requestCode, boolean showAnimation) {
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode < 0) {
                    startActivity(intent);
                } else {
                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    /** Offers gallery (result 16) or camera (result 17, photo saved at TempFilePath). */
    protected void ShowPickImageDialog() {
        new android.app.AlertDialog.Builder(this).setTitle("选择图片")
                .setItems(new String[]{"从相册选择", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK)
                                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 16);
                            return;
                        }
                        File file = new File(Environment.getExternalStorageDirectory() + TempFilePath);
                        Uri uri = Build.VERSION.SDK_INT >= 24
                                ? FileProvider.getUriForFile(context, getPackageName() + ".provider", file) : Uri.fromFile(file);
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 17);
                    }
                }).show();
    }

    /** Starts the system crop of uri; the result (request 18) is written to SmallTempFilePath. */
    protected void startPhotoZoom(Uri uri, boolean fromAlbum) {
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300).putExtra("return-data", false)
                .putExtra("outputFormat", "JPEG")
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + SmallTempFilePath)));
        if (!fromAlbum) {
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(crop, 18);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        synchronized (threads) {
            for (Handler handler : threads.values()) {
                handler.getLooper().quitSafely();
            }
            threads.clear();
        }
        super.onDestroy();
    }
}
