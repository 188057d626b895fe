/*
 * Runs a wallpaper picker screen: 22 thumbnails and a gallery entry, all routed through one click
 * handler. A free thumbnail, or a locked one whose unlock flag is 1 in the default preferences,
 * has its drawable id written under "Wallper_News" into the "Common_names" editor and is handed to
 * ObjectUtils.saveAndOpen with SettingsProjectClass; other locked ones open a premium dialog. A
 * gallery pick is copied to tempPhotoFile, downsampled into the shared WallpaperApp.bitmap and
 * shown in a crop dialog. onCreate must run first, since it sets the preferences, resolver, temp
 * file and optional banner ad that every later method uses.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.RewardedAd;

import app.listeners.BackListClickListener;
import app.listeners.DialogDismisser;
import app.listeners.WallpaperApp;
import app.listeners.WallpaperSaveClickListener;

import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;

import app.compat.ProxyAdapter;
import compat.PermissionCheck;

import widget.CropClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import permissions.PermissionRequester;

import util.ObjectUtils;

public class BackListProjectClass extends Activity implements View.OnClickListener {
    /**
     * Read only for unlock flags. It is assigned in onCreate from the default preferences, which
     * are a different store from the one prefsEditor writes to. Being static, it holds the most
     * recently created instance's preferences.
     */
    public static SharedPreferences prefs;
    /**
     * The 22 thumbnails are bound in onCreate to fixed view ids. Each has one matching branch in
     * onClick that swaps in its selected-state drawable.
     */
    public ImageView wallpaperView1;
    public ImageView wallpaperView2;
    public ImageView wallpaperView3;
    public ImageView wallpaperView4;
    public ImageView wallpaperView5;
    public ImageView wallpaperView6;
    public ImageView wallpaperView7;
    public ImageView wallpaperView8;
    public ImageView wallpaperView9;
    public ImageView wallpaperView10;
    public ImageView wallpaperView11;
    public ImageView wallpaperView12;
    public ImageView wallpaperView13;
    public ImageView wallpaperView14;
    public ImageView wallpaperView15;
    public ImageView wallpaperView16;
    public ImageView wallpaperView17;
    public ImageView wallpaperView18;
    public ImageView wallpaperView19;
    public ImageView wallpaperView20;
    public ImageView wallpaperView21;
    public ImageView wallpaperView22;
    /**
     * The gallery layout and its image share one onClick branch, so tapping either starts the same
     * permission check or pick.
     */
    public LinearLayout galleryButton;
    public ImageView galleryImage;


    /**
     * Set just before a locked item's flag lookup and left in place when the premium dialog opens.
     * It is public, so it is this class's only record of which locked item was tapped last.
     */
    public int selectedId;
/**
 * Set in onCreate; decodeSampledBitmap opens its streams through it, so decoding before onCreate
 * has no resolver to use.
 */
public ContentResolver contentResolver;
/**
 * One fixed path that every gallery pick overwrites. It sits on external storage when that is
 * mounted, otherwise in the app's private files directory.
 */
public File tempPhotoFile;
/**
 * Assigned only when ads are allowed; otherwise it stays null, and the lifecycle methods check for
 * that.
 */
public FrameLayout adContainer;
public AdView adView;
public static ProgressDialog loadingDialog;
public ProgressDialog progressDialog;
/**
 * The editor for the private "Common_names" file. Each selection puts "Wallper_News" here, but no
 * method in this class calls apply or commit on it; it is passed as-is to saveAndOpen.
 */
public SharedPreferences.Editor prefsEditor;
public RewardedAd rewardedAd;

    /**
     * Decodes an image file in two passes: bounds first, then pixels with a power-of-two sample
     * size chosen to bring the longer side close to 1024. Returns null when opening or reading the
     * file throws, and also when the decoder yields nothing.
     */
    public final Bitmap decodeSampledBitmap(String url)
    {
        // Wrapping the path as a file Uri lets the content resolver open it the same way it would
        // open a picked content Uri.
        Uri uri = Uri.fromFile(new File(url));

        InputStream in = null;
        try {
            in = contentResolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With this flag the decoder only fills outWidth and outHeight and allocates no
            // pixels. It still consumes the stream, which is why a fresh stream is opened for the
            // real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();


            // Images whose sides are both 1024 or less keep scale 1 and decode at full size.
            int scale = 1;
            if (options.outHeight > 1024 || options.outWidth > 1024) {
                // This is 2 raised to round(log2(longSide/1024)). Example: 4000x3000 gives
                // 4000/1024≈3.91, log2≈1.97, rounded to 2, so scale 4 and about 1000x750. A 1500
                // side gives log2≈0.55, so scale 2 and 750. A 1400 side gives log2≈0.45, which
                // rounds to 0, so scale 1 and a 1400 result. Rounding, not flooring, means the
                // output can be up to about 1.4 times 1024.
                scale = (int)Math.pow(2, (int) Math.round(Math.log(1024 /
                        (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
            }

            // A new Options object, so inJustDecodeBounds is false and this pass returns real
            // pixels.
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = scale;
            in = contentResolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, sampleOptions);


            in.close();
            return bitmap;

        } catch (FileNotFoundException e) {
            Log.e("Act_Camera_Gallary", "file " + url + " not found");
        } catch (IOException e) {
            Log.e("Act_Camera_Gallary", "file " + url + " not found");
        }
        return null;
    }

    @Override
    public void onClick(View v)
    {

        if (v.getId() == R.id.idfindwallpaperlock_9 || v.getId() == R.id.idfindwallpaperlock_10) {
            // From API 23 the write permission is requested with code 1 and nothing is picked on
            // this tap. The user has to tap again after granting, because
            // onRequestPermissionsResult does not start the pick.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    PermissionCheck.check(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                PermissionRequester.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else
            {
            // The pick result arrives in onActivityResult under request code 1, which copies and
            // decodes it.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
    }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_12) {
            // Free item: no flag lookup. The thumbnail switches to its selected drawable, the
            // full-screen drawable's resource id is stored, and control passes to saveAndOpen with
            // this activity as both context arguments.
            wallpaperView1.setImageResource(R.drawable.setwallpaper_1);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_1);
            ObjectUtils.saveAndOpen(prefsEditor, this, 14, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_13) {
            selectedId=201;
            // A stored value of exactly 1 unlocks this item; a missing key reads as 0, which
            // counts as locked. The key is selectedId as a string, the same "201"…"2082" keys that
            // a watched reward sets.
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView2.setImageResource(R.drawable.setwallpaper_2);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_2);
            ObjectUtils.saveAndOpen(prefsEditor, this, 15, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }

    }
        else if(v.getId() == R.id.idfindwallpaperlock_14) {
            // The same locked pattern repeats for keys 202 to 207. Only the key, the views and the
            // saveAndOpen index change.
            selectedId=202;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView3.setImageResource(R.drawable.setwallpaper_3);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_3);
            ObjectUtils.saveAndOpen(prefsEditor, this, 16, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }

    }
        else if(v.getId() == R.id.idfindwallpaperlock_16) {
            selectedId=203;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView4.setImageResource(R.drawable.setwallpaper_4);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_4);
            ObjectUtils.saveAndOpen(prefsEditor, this, 17, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_17) {

            selectedId=204;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView5.setImageResource(R.drawable.setwallpaper_5);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_5);
            ObjectUtils.saveAndOpen(prefsEditor, this, 18, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }

    }
        else if(v.getId() == R.id.idfindwallpaperlock_18) {
            selectedId=205;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView6.setImageResource(R.drawable.setwallpaper_6);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_6);
            ObjectUtils.saveAndOpen(prefsEditor, this, 19, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_20) {

            selectedId=206;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView7.setImageResource(R.drawable.setwallpaper_7);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_7);
            ObjectUtils.saveAndOpen(prefsEditor, this, 20, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_21) {
            selectedId=207;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView8.setImageResource(R.drawable.setwallpaper_8);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_8);
            ObjectUtils.saveAndOpen(prefsEditor, this, 21, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_22) {
            // Thumbnails 9 to 11, and later 13 to 15, 18 and 22, skip the lookup and are always
            // selectable.
            wallpaperView9.setImageResource(R.drawable.setwallpaper_9);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_9);
            ObjectUtils.saveAndOpen(prefsEditor, this, 0, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new10) {
            wallpaperView10.setImageResource(R.drawable.setwallpaper_10);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_10);
            ObjectUtils.saveAndOpen(prefsEditor, this, 1, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new11) {
            wallpaperView11.setImageResource(R.drawable.setwallpaper_11);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_11);
            ObjectUtils.saveAndOpen(prefsEditor, this, 2, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new12) {
            // Later locked items use keys 2077 to 2082 instead of continuing from 207. Each key
            // here must match exactly what sets the flag to 1, or the item stays locked.
            selectedId=2077;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView12.setImageResource(R.drawable.setwallpaper_12);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_12);
            ObjectUtils.saveAndOpen(prefsEditor, this, 3, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_new13) {
            wallpaperView13.setImageResource(R.drawable.setwallpaper_13);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_13);
            ObjectUtils.saveAndOpen(prefsEditor, this, 4, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new14) {
            wallpaperView14.setImageResource(R.drawable.setwallpaper_14);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_14);
            ObjectUtils.saveAndOpen(prefsEditor, this, 5, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new15) {
            wallpaperView15.setImageResource(R.drawable.setwallpaper_15);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_15);
            ObjectUtils.saveAndOpen(prefsEditor, this, 6, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new16) {
            selectedId=2078;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView16.setImageResource(R.drawable.setwallpaper_16);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_16);
            ObjectUtils.saveAndOpen(prefsEditor, this, 7, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_new17) {
            selectedId=2079;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView17.setImageResource(R.drawable.setwallpaper_17);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_17);
            ObjectUtils.saveAndOpen(prefsEditor, this, 8, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_new18) {
            wallpaperView18.setImageResource(R.drawable.setwallpaper_18);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_18);
            ObjectUtils.saveAndOpen(prefsEditor, this, 9, this, SettingsProjectClass.class);
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new19) {
            selectedId=2080;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView19.setImageResource(R.drawable.setwallpaper_19);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_19);
            ObjectUtils.saveAndOpen(prefsEditor, this, 10, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
            }
        else if(v.getId() == R.id.idfindwallpaperlock_new20) {
            selectedId=2081;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView20.setImageResource(R.drawable.setwallpaper_20);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_20);
            ObjectUtils.saveAndOpen(prefsEditor, this, 11, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
    }
        else if(v.getId() == R.id.idfindwallpaperlock_new21) {
            selectedId=2082;
            int wallpaperLocked = prefs.getInt(String.valueOf(selectedId), 0);
            if(wallpaperLocked==1) {
            wallpaperView21.setImageResource(R.drawable.setwallpaper_21);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_21);
            ObjectUtils.saveAndOpen(prefsEditor, this, 12, this, SettingsProjectClass.class);
        }
            else
            {
                showPremiumDialog();
            }
        }
        else if(v.getId() == R.id.idfindwallpaperlock_new21222) {
            wallpaperView22.setImageResource(R.drawable.setwallpaper_22);
            prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_22);
            ObjectUtils.saveAndOpen(prefsEditor, this, 13, this, SettingsProjectClass.class);
        }

    }

    /**
     * Needs WallpaperApp.bitmap to be set already; both callers check it for null before calling.
     * The full-screen dialog shows that bitmap in a touch-driven image view. The save button's
     * listener gets the surrounding layout and the dialog, and the crop button's listener gets the
     * image view.
     */
    public final void showCropDialog() {
        final Dialog dialog = new Dialog(BackListProjectClass.this,  android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layoutcropdialog);
        RelativeLayout layoutSelectedView = (RelativeLayout) dialog .findViewById(R.id.idfindwallpaperlock_27);
        final ImageTouchView selectedImage = (ImageTouchView) dialog.findViewById(R.id.idfindwallpaperlock_29);
        selectedImage.setImageBitmap(WallpaperApp.bitmap);
        // The touch listener is an adapter built with code 13 and this activity; what it does with
        // touches is decided inside that class.
        selectedImage.setOnTouchImageViewListener(new ProxyAdapter(13, this));
        Button saveWallpaper = (Button) dialog.findViewById(R.id.idfindwallpaperlock_31);
        // The trailing 0 and 1 passed to the two listeners are the only values that select their
        // behaviour from here.
        saveWallpaper.setOnClickListener(new WallpaperSaveClickListener(this, layoutSelectedView, dialog, 0));
        Button cropWallpaper = (Button) dialog.findViewById(R.id.idfindwallpaperlock_32);
        cropWallpaper.setOnClickListener(new CropClickListener(this, selectedImage, 1));
        dialog.show();
    }

    /**
     * Reuses one generic dialog layout and fills in premium-specific text at runtime. Cancel and
     * show-ad both use BackListClickListener and differ only by codes 2 and 3; the permission
     * dialog uses codes 0 and 1 of the same class.
     */
    public final void showPremiumDialog() {
        final Dialog dialogAlert = new Dialog(BackListProjectClass.this,  android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAlert.setContentView(R.layout.layoutratedialog);
        dialogAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog dismisses it without going through either button listener.
        dialogAlert.setCanceledOnTouchOutside(true);
        TextView dialogTitle = (TextView) dialogAlert.findViewById(R.id.idfindwallpaperlock_92);
        TextView dialogBody = (TextView) dialogAlert.findViewById(R.id.idfindwallpaperlock_93);
        Button cancelButton = (Button) dialogAlert.findViewById(R.id.idfindwallpaperlock_95);
        Button adButton = (Button) dialogAlert.findViewById(R.id.idfindwallpaperlock_96);
        dialogTitle.setText("This item is premium!");
        dialogBody.setText("Please, Watch a video ads and instant unlock this background.");
        cancelButton.setText("Cancle");
        adButton.setText("Show AD");
        cancelButton.setOnClickListener(new BackListClickListener(this, dialogAlert, 2));
        adButton.setOnClickListener(new BackListClickListener(this, dialogAlert, 3));
        dialogAlert.show();
}

@Override
public final void onBackPressed() {
    startActivity(new Intent(this, SettingsProjectClass.class));
    finish();
}

@Override
public final void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    // The layout must be set before any findViewById below, or each lookup returns null.
    setContentView(R.layout.layoutbackground);
    // The preferences, resolver, temp file and editor are all assigned before any listener is
    // attached, so a click can never find them unset.
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
        contentResolver = getContentResolver();
    // "mounted" is the value Environment reports for usable external storage; any other state uses
    // internal storage.
    if ("mounted".equals(Environment.getExternalStorageState()))
        tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
    else
        tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
    SharedPreferences sharedPref = this.getSharedPreferences("Common_names",Context.MODE_PRIVATE);
    // Every onClick write goes through this single editor, created once per activity instance.
    prefsEditor = sharedPref.edit();
    galleryButton = (LinearLayout) findViewById(R.id.idfindwallpaperlock_9);
    galleryImage = (ImageView) findViewById(R.id.idfindwallpaperlock_10);
    wallpaperView1 = (ImageView) findViewById(R.id.idfindwallpaperlock_12);
    wallpaperView2 = (ImageView) findViewById(R.id.idfindwallpaperlock_13);
    wallpaperView3 = (ImageView) findViewById(R.id.idfindwallpaperlock_14);
    wallpaperView4 = (ImageView) findViewById(R.id.idfindwallpaperlock_16);
    wallpaperView5 = (ImageView) findViewById(R.id.idfindwallpaperlock_17);
    wallpaperView6 = (ImageView) findViewById(R.id.idfindwallpaperlock_18);
    wallpaperView7 = (ImageView) findViewById(R.id.idfindwallpaperlock_20);
    wallpaperView8 = (ImageView) findViewById(R.id.idfindwallpaperlock_21);
    wallpaperView9 = (ImageView) findViewById(R.id.idfindwallpaperlock_22);
    wallpaperView10 = (ImageView) findViewById(R.id.idfindwallpaperlock_new10);
    wallpaperView11 = (ImageView) findViewById(R.id.idfindwallpaperlock_new11);
    wallpaperView12 = (ImageView) findViewById(R.id.idfindwallpaperlock_new12);
    wallpaperView13 = (ImageView) findViewById(R.id.idfindwallpaperlock_new13);
    wallpaperView14 = (ImageView) findViewById(R.id.idfindwallpaperlock_new14);
    wallpaperView15 = (ImageView) findViewById(R.id.idfindwallpaperlock_new15);
    wallpaperView16 = (ImageView) findViewById(R.id.idfindwallpaperlock_new16);
    wallpaperView17 = (ImageView) findViewById(R.id.idfindwallpaperlock_new17);
    wallpaperView18 = (ImageView) findViewById(R.id.idfindwallpaperlock_new18);
    wallpaperView19 = (ImageView) findViewById(R.id.idfindwallpaperlock_new19);
    wallpaperView20 = (ImageView) findViewById(R.id.idfindwallpaperlock_new20);
    wallpaperView21 = (ImageView) findViewById(R.id.idfindwallpaperlock_new21);
    wallpaperView22 = (ImageView) findViewById(R.id.idfindwallpaperlock_new21222);

    // One listener serves all 24 views; onClick tells them apart by id.
    galleryButton.setOnClickListener(this);
    galleryImage.setOnClickListener(this);
    wallpaperView1.setOnClickListener(this);
    wallpaperView2.setOnClickListener(this);
    wallpaperView3.setOnClickListener(this);
    wallpaperView4.setOnClickListener(this);
    wallpaperView5.setOnClickListener(this);
    wallpaperView6.setOnClickListener(this);
    wallpaperView7.setOnClickListener(this);
    wallpaperView8.setOnClickListener(this);
    wallpaperView9.setOnClickListener(this);
    wallpaperView10.setOnClickListener(this);
    wallpaperView11.setOnClickListener(this);
    wallpaperView12.setOnClickListener(this);
    wallpaperView13.setOnClickListener(this);
    wallpaperView14.setOnClickListener(this);
    wallpaperView15.setOnClickListener(this);
    wallpaperView16.setOnClickListener(this);
    wallpaperView17.setOnClickListener(this);
    wallpaperView18.setOnClickListener(this);
    wallpaperView19.setOnClickListener(this);
    wallpaperView20.setOnClickListener(this);
    wallpaperView21.setOnClickListener(this);
    wallpaperView22.setOnClickListener(this);
    //ADs
    try {
        // When ads are allowed, a non-cancelable wait dialog is shown before the banner request
        // and stays until the ad listener or onDestroy dismisses it.
        if (MainApplicationProjectClass.canShowAds(this)) {
                    loadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // getAdSize reads adContainer, so the container has to be assigned on the line above
            // first.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdLoadWrapper adRequest = new AdLoadWrapper(adRequestBuilder);
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            adView.setAdListener(new DialogDismisser(0));
        } else {
            // With ads off, the banner area is collapsed to zero height before the first layout,
            // so it takes no space.
            findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
        }
    }
    catch(Exception e)
    {
        // Any failure while setting up ads is rethrown, which ends the activity instead of letting
        // it continue without a banner.
        throw new RuntimeException(e);
    }
}

@Override
public final void onActivityResult(int requestCode, int resultCode, Intent data)
{
    if(resultCode != RESULT_OK)
        return;

    switch(requestCode){
        case 1:

            // A null data intent, or a Uri that cannot be opened, lands in the outer catch, which
            // only logs; no toast or dialog appears then.
            try {
                // The picked content is first copied into tempPhotoFile in 1 KB chunks, and the
                // bitmap is decoded from that copy. That way decodeSampledBitmap, which opens the
                // path twice, always works on a local file. Both streams are closed either way.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                    int read = 0;
                    byte[] bytes = new byte[1024];

                    while ((read = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, read);
                    }
                }

                // The decoded bitmap goes into the static WallpaperApp.bitmap, which
                // showCropDialog and its listeners read back, so it must be set before the dialog
                // opens.
                WallpaperApp.bitmap = decodeSampledBitmap(tempPhotoFile.getPath());
                if (WallpaperApp.bitmap != null){
                    showCropDialog();
                }
                else{
                    Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e) {
                Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
            }


            break;



        case 3:

            BitmapFactory.decodeFile(tempPhotoFile.getPath());


            break;

        case 2:

            // Request code 2 has no copy step and decodes whatever tempPhotoFile already holds.
            WallpaperApp.bitmap = decodeSampledBitmap(tempPhotoFile.getPath());
            if(WallpaperApp.bitmap != null){
                showCropDialog();
            }
            else{
                Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
            }

            break;
    }
    // Reached only for OK results, after this class has handled them.
    super.onActivityResult(requestCode, resultCode, data);
}

/**
 * Converts the banner width from pixels to density-independent units for AdSize.forWidth. During
 * onCreate the container has not been laid out and reports width 0, so the screen width is used.
 * Example: 1080 px at density 2.625 gives 411.
 */
private AdSize getAdSize() {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float density = outMetrics.density;
    float adWidthPixels = adContainer.getWidth();
    if (adWidthPixels == 0) {
        adWidthPixels = outMetrics.widthPixels;
    }
    int adWidth = (int) (adWidthPixels / density);
    return AdSize.forWidth(this, adWidth);
}

@Override
public final void onResume() {
    super.onResume();
    try {
        // adView stays null when ads are off, so each lifecycle hook checks for it. Any exception
        // from the ad view is swallowed so that lifecycle handling always continues.
        if (adView != null) {
            adView.resume();
        }
    } catch (Exception e) {
    }
}

@Override
public final void onPause() {
    // The ad is paused before super.onPause, while the activity is still fully active.
    try {
        if (adView != null) {
            adView.pause();
        }
    } catch (Exception e) {
    }
    super.onPause();
}

@Override
public final void onDestroy() {
    // The ad view is destroyed before super.onDestroy, and the wait dialog is dismissed after it.
    try {
        if (adView != null) {
            adView.destroy();
        }
    } catch (Exception e) {
    }
    // The wait dialog goes with the screen; a banner that never answered leaves it up.
    new DialogDismisser(0).dismissDialog();
    super.onDestroy();
}

@Override
public final void onRequestPermissionsResult(int requestCode,
                                       String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any permission result reaching this activity goes through
        // the same check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only one permission is requested, so only the first result is checked. A grant, or
            // the empty results of an interrupted request, does nothing here, while a denial opens
            // the later/try-again dialog.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                final Dialog customDialog = new Dialog(BackListProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialog.setContentView(R.layout.layoutpermissionlater);
                customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touching outside cannot close this dialog; it closes only through the codes 0
                // and 1 listeners on its two buttons.
                customDialog.setCanceledOnTouchOutside(false);
                Button laterBtn = (Button) customDialog.findViewById(R.id.idfindwallpaperlock_39);
                Button tryAgain = (Button) customDialog.findViewById(R.id.idfindwallpaperlock_40);
                laterBtn.setOnClickListener(new BackListClickListener(this, customDialog, 0));
                tryAgain.setOnClickListener(new BackListClickListener(this, customDialog, 1));
                customDialog.show();
            }
}
}
