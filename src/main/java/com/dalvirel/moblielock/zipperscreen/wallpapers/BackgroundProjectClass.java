/*
 * Lets the user bring in an image, decode it at reduced size and open it in the dialog built by
 * showCropDialog. It also shows a previously stored image as a small preview. onCreate picks a
 * scratch file, tempPhotoFile, and loads any Base64 image kept in shared preferences into the
 * preview. When a launched activity returns, onActivityResult either copies the returned content
 * into that scratch file or reads the file as it already is. decodeSampledBitmap then shrinks the
 * image, and the result goes into the static WallpaperApp.bitmap, which showCropDialog reads; a
 * failed decode runs a WrongToastRunnable instead of opening the dialog.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listeners.SettingsDialogListener;
import app.listeners.WallpaperApp;
import app.listeners.WallpaperSaveClickListener;
import app.listeners.WrongToastRunnable;

import app.compat.ProxyAdapter;
import app.holders.ActivityHolder;
import widget.CropClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BackgroundProjectClass extends Activity {
    /**
     * These two values are used only to size the preview, at half of each. Layout params are raw
     * pixels, not dp.
     */
    public final int targetHeight = 800;
    public final int targetWidth = 480;
    public Button button;
    public ImageView imageView;
    public ContentResolver contentResolver;
    /**
     * onCreate decides where this scratch file lives, and onActivityResult writes and reads it.
     */
    public File tempPhotoFile;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layoutsetphoto);
        contentResolver = getContentResolver();
        // The file goes at the root of external storage when that is mounted, and in the app's
        // private files directory otherwise.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        button = findViewById(R.id.idfindwallpaperlock_124);
        imageView = findViewById(R.id.idfindwallpaperlock_123);
        // Halving gives a 240 by 400 pixel preview with the same 3:5 shape as the target size.
        imageView.getLayoutParams().width = targetWidth / 2;
        imageView.getLayoutParams().height = targetHeight / 2;
        // The default equals the key itself and means nothing is stored; any other string,
        // compared ignoring case, is read as Base64 image bytes. decodeByteArray returns null for
        // bytes it cannot decode, which leaves the preview empty.
        String savingsPref = getApplicationContext().getSharedPreferences("Common_names", MODE_PRIVATE).getString("Images_savings", "Images_savings");
        if (!savingsPref.equalsIgnoreCase("Images_savings")) {
            byte[] bArrDecode = Base64.decode(savingsPref, Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length));
        }

        // Clicks go to ActivityHolder with tag 1 and this activity.
        button.setOnClickListener(new ActivityHolder(1, this));
    }

    /**
     * Callers open this only after WallpaperApp.bitmap has been set to a non-null bitmap. The
     * window background is transparent.
     */
    public final void showCropDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layoutcropdialog);
        RelativeLayout relativeLayout = dialog.findViewById(R.id.idfindwallpaperlock_27);
        final ImageTouchView imageTouchView = dialog.findViewById(R.id.idfindwallpaperlock_29);
        imageTouchView.setImageBitmap(WallpaperApp.bitmap);
        // Touch callbacks go to ProxyAdapter with tag 13. The save button's listener is given the
        // layout found above and the dialog, and the crop button's listener is given the touch
        // view.
        imageTouchView.setOnTouchImageViewListener(new ProxyAdapter(13, this));
        ((Button) dialog.findViewById(R.id.idfindwallpaperlock_31)).setOnClickListener(new WallpaperSaveClickListener(this, relativeLayout, dialog, 1));
        ((Button) dialog.findViewById(R.id.idfindwallpaperlock_32)).setOnClickListener(new CropClickListener(this, imageTouchView, 2));
        dialog.show();
    }


    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Decodes the file in two passes. The first pass reads only the bounds; the second decodes
     * pixels with a power-of-two inSampleSize so the longer side lands near 1024. Each pass opens
     * its own stream because the first stream has been read through. Returns null when the file
     * cannot be opened or read; BitmapFactory also yields null for data it cannot decode.
     */
    public final Bitmap decodeSampledBitmap(String str) {
        Uri uriFromFile = Uri.fromFile(new File(str));
        try {
            InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uriFromFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStreamOpenInputStream, null, options);
            inputStreamOpenInputStream.close();
            // A 3000-pixel long side gives 1024/3000 ≈ 0.341, and log base 0.5 of that is ≈ 1.55,
            // rounded to 2, so the sample size is 4 and the result is 750 pixels. A 2048 side
            // gives exactly 2. Rounding can leave a side above 1024: a 1400 side gives 0.45,
            // rounded to 0, so the sample size stays 1.
            int i = (options.outHeight > 1024 || options.outWidth > 1024) ? (int) Math.pow(2.0d, (int) Math.round(Math.log(1024.0d / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))) : 1;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = i;
            InputStream inputStreamOpenInputStream2 = contentResolver.openInputStream(uriFromFile);
            Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream2, null, options2);
            inputStreamOpenInputStream2.close();
            return bitmapDecodeStream;
        } catch (FileNotFoundException unused) {
            Log.e("Act_Camera_Gallary", "file " + str + " not found");
            return null;
        } catch (IOException unused2) {
            Log.e("Act_Camera_Gallary", "file " + str + " not found");
            return null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK returns early, and super is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode == 3) {
                    BitmapFactory.decodeFile(tempPhotoFile.getPath());
                }
            } else {
                // Request 2 reads tempPhotoFile as it is, with no copy from the intent, so the
                // file must already hold the image when the result arrives.
                Bitmap bitmapDecodeSampledBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
                // The static bitmap is replaced even when decoding failed, so it can become null
                // here.
                WallpaperApp.bitmap = bitmapDecodeSampledBitmap;
                if (bitmapDecodeSampledBitmap != null) {
                    showCropDialog();
                } else {
                    // This path passes tag 1 to WrongToastRunnable, and the copy path passes 0.
                    runOnUiThread(new WrongToastRunnable(this, 1));
                }
            }
        } else {
            try {
                // The content URI is copied to tempPhotoFile in 1 KB chunks, so
                // decodeSampledBitmap can open it twice as a plain file. Any failure here,
                // including a null intent, is only logged and no dialog appears; both streams are
                // closed either way.
                try (InputStream inputStreamOpenInputStream = getContentResolver().openInputStream(intent.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int i = inputStreamOpenInputStream.read(bArr);
                        // read returns -1 only at the end of the stream.
                        if (i == -1) {
                            break;
                        }
                        // Only the bytes actually read are written, since the last chunk is
                        // usually shorter than the buffer.
                        fileOutputStream.write(bArr, 0, i);
                    }
                }
                Bitmap bitmapDecodeSampledBitmap2 = decodeSampledBitmap(tempPhotoFile.getPath());
                WallpaperApp.bitmap = bitmapDecodeSampledBitmap2;
                if (bitmapDecodeSampledBitmap2 != null) {
                    showCropDialog();
                } else {
                    runOnUiThread(new WrongToastRunnable(this, 0));
                }
            } catch (Exception e) {
                Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
            }
        }
        // super is reached only for RESULT_OK, after the request has been handled.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, SoundsProjectClass.class));
        // finish removes this activity, so it does not stay beneath the new screen.
        finish();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked, so a denial of any later permission in the same
            // request shows nothing.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutpermissionlater);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside does not close the dialog, but the back key still can, since
            // setCancelable keeps its default. The two buttons pass tags 0 and 1 to
            // SettingsDialogListener, each together with the dialog.
            dialog.setCanceledOnTouchOutside(false);
            Button button = dialog.findViewById(R.id.idfindwallpaperlock_39);
            Button button2 = dialog.findViewById(R.id.idfindwallpaperlock_40);
            button.setOnClickListener(new SettingsDialogListener(this, dialog, 0));
            button2.setOnClickListener(new SettingsDialogListener(this, dialog, 1));
            dialog.show();
        }

    }

}
