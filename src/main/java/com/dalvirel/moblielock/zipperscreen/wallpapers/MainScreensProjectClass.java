/*
 * Builds the home screen and reacts to its taps and to a permission result. onCreate either loads
 * an adaptive-width banner behind a blocking "Please wait..." dialog or collapses the banner row.
 * It then wires five rows, each made of a layout, an icon and a label, to onClick, and paints
 * lockButton and soundButton from two stored values. onClick maps the three ids of each row to one
 * action: open settings, send a share intent, or show a confirm dialog whose two buttons get
 * DialogClickListener with a distinct code pair. onRequestPermissionsResult relies on the editor
 * made at the end of onCreate, and the pause, resume and destroy callbacks forward to adView when
 * it exists.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.DialogClickListener;
import app.listeners.DialogDismisser;
import app.listeners.ToggleClickListener;
import app.listeners.WallpaperApp;

import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;

/**
 * Home screen. It routes the settings, rate, share, more-apps and privacy rows, shows a banner
 * when MainApplicationProjectClass.canShowAds(this) is true, and reflects two stored toggles on lockButton
 * and soundButton.
 */
public class MainScreensProjectClass extends Activity implements View.OnClickListener {
	/**
	 * Assigned twice in onCreate, both times with the file name "Common_names": first through the
	 * activity, then through the application context, and editor is taken from the second.
	 */
	public SharedPreferences prefs;
	/**
	 * Only set at the end of onCreate, so onRequestPermissionsResult's write through it depends on
	 * onCreate having reached that point.
	 */
	public SharedPreferences.Editor editor;
	/**
	 * Holds the stored string under key "Chalu_che"; any value other than "Chalu_che" (case
	 * ignored) draws the lock button as off.
	 */
	public String lockStatus;
	public Button lockButton, soundButton;

	public LinearLayout settingsLayout, rateLayout, shareLayout, moreAppsLayout, privacyLayout;
	public ImageView settingsIcon, rateIcon, shareIcon, moreAppsIcon, privacyIcon;
	public TextView settingsLabel, rateLabel, shareLabel, moreAppsLabel, privacyLabel;

	/**
	 * Static, so one reference is shared by every instance; each onCreate that shows ads
	 * overwrites it.
	 */
	public static ProgressDialog progressDialog;
	public AdView adView;
	public FrameLayout adContainer;

	@Override
	public final void onBackPressed() {
		try {
			final Dialog sd = new Dialog(MainScreensProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			sd.requestWindowFeature(Window.FEATURE_NO_TITLE);
			sd.setContentView(R.layout.layoutratedialog);
			// The transparent window background lets only the layout's own drawing show over the
			// fullscreen theme.
			sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sd.setCanceledOnTouchOutside(false);
			TextView text = sd.findViewById(R.id.idfindwallpaperlock_92);
			TextView text1 = sd.findViewById(R.id.idfindwallpaperlock_93);
			text.setText("Exit Application");
			text1.setText("Are you sure you want to exit application?");
			Button btnSub1 = sd.findViewById(R.id.idfindwallpaperlock_95);
			Button btnSub2 = sd.findViewById(R.id.idfindwallpaperlock_96);
			btnSub1.setOnClickListener(new DialogClickListener(this, sd, 4));
			btnSub2.setOnClickListener(new DialogClickListener(this, sd, 5));
			sd.show();
		} catch (Exception ignore) {
		}
	}

	@Override
	public void onClick(View v) {
		// Every row answers from its layout, icon and label, so each branch tests three ids; a
		// view whose id matches none of the branches falls through with no effect.
		if (v.getId() == R.id.idfindwallpaperlock_75 || v.getId() == R.id.idfindwallpaperlock_76 || v.getId() == R.id.idfindwallpaperlock_77) {
			startActivity(new Intent(MainScreensProjectClass.this, SettingsProjectClass.class));
			// Finishing here means Back from settings does not land on this instance.
			finish();
		} else if (v.getId() == R.id.idfindwallpaperlock_78 || v.getId() == R.id.idfindwallpaperlock_79 || v.getId() == R.id.idfindwallpaperlock_80) {
			final Dialog sd = new Dialog(MainScreensProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			sd.requestWindowFeature(Window.FEATURE_NO_TITLE);
			sd.setContentView(R.layout.layoutratedialog);
			sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sd.setCanceledOnTouchOutside(false);
			TextView text = sd.findViewById(R.id.idfindwallpaperlock_92);
			TextView text1 = sd.findViewById(R.id.idfindwallpaperlock_93);
			text.setText("Rate Application");
			text1.setText("Are you sure you want to rate this application?");
			Button btnSub1 = sd.findViewById(R.id.idfindwallpaperlock_95);
			Button btnSub2 = sd.findViewById(R.id.idfindwallpaperlock_96);
			// The rate dialog uses codes 8 and 9, a pair distinct from the other dialogs so
			// DialogClickListener can tell them apart.
			btnSub1.setOnClickListener(new DialogClickListener(this, sd, 8));
			btnSub2.setOnClickListener(new DialogClickListener(this, sd, 9));
			sd.show();
		} else if (v.getId() == R.id.idfindwallpaperlock_81 || v.getId() == R.id.idfindwallpaperlock_82 || v.getId() == R.id.idfindwallpaperlock_83) {
			// startActivity throws when no app handles a text/plain send, and that failure is
			// dropped without feedback.
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// The link is built from getPackageName(), so it always points at the package
				// actually installed.
				sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "  Download lock screen and secure your phone, please click on below link and enjoy the lock screen. https://play.google.com/store/apps/details?id=" + getPackageName());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			} catch (Exception ignored) {

			}
		} else if (v.getId() == R.id.idfindwallpaperlock_84 || v.getId() == R.id.idfindwallpaperlock_85 || v.getId() == R.id.idfindwallpaperlock_86) {
			final Dialog sd = new Dialog(MainScreensProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			sd.requestWindowFeature(Window.FEATURE_NO_TITLE);
			sd.setContentView(R.layout.layoutratedialog);
			sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sd.setCanceledOnTouchOutside(false);
			TextView text = sd.findViewById(R.id.idfindwallpaperlock_92);
			TextView text1 = sd.findViewById(R.id.idfindwallpaperlock_93);
			text.setText("Developer More Application");
			text1.setText("Are you sure you want to go on play store?");
			Button btnSub1 = sd.findViewById(R.id.idfindwallpaperlock_95);
			Button btnSub2 = sd.findViewById(R.id.idfindwallpaperlock_96);
			// The more-apps dialog uses codes 0 and 1.
			btnSub1.setOnClickListener(new DialogClickListener(this, sd, 0));
			btnSub2.setOnClickListener(new DialogClickListener(this, sd, 1));
			sd.show();
		} else if (v.getId() == R.id.idfindwallpaperlock_87 || v.getId() == R.id.idfindwallpaperlock_88 || v.getId() == R.id.idfindwallpaperlock_89) {
			Dialog d = new Dialog(MainScreensProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.layoutratedialog);
			d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			d.setCanceledOnTouchOutside(false);
			TextView text = d.findViewById(R.id.idfindwallpaperlock_92);
			TextView text1 = d.findViewById(R.id.idfindwallpaperlock_93);
			text.setText("Privacy Policy");
			text1.setText("Are you sure you want to read developer privacy policy?");
			Button btnSub1 = d.findViewById(R.id.idfindwallpaperlock_95);
			Button btnSub2 = d.findViewById(R.id.idfindwallpaperlock_96);
			// The privacy dialog uses codes 2 and 3.
			btnSub1.setOnClickListener(new DialogClickListener(this, d, 2));
			btnSub2.setOnClickListener(new DialogClickListener(this, d, 3));
			d.show();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layoutmainscreen);
		try {
			if (MainApplicationProjectClass.canShowAds(this)) {
				// Indeterminate and not cancelable by Back or touch, so the screen stays blocked
				// until something dismisses it; the DialogDismisser set on adView and the one in
				// onDestroy are the dismissers shown here.
				progressDialog = ProgressDialog.show(MainScreensProjectClass.this, "", "Please wait...", true);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				adContainer = findViewById(R.id.ad_view_container);
				adView = new AdView(this);

				String admobid = getString(R.string.banner_ad_unit_id_colls);
				adView.setAdUnitId(admobid);

				// Banner width in dp: container width, or the screen width before layout
				Display display1 = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display1.getMetrics(outMetrics);
				float density = outMetrics.density;
				// In onCreate the container has not been laid out yet, so getWidth() returns 0 and
				// the screen width is used. Example: 1080 px at density 2.75 gives 1080 / 2.75 =
				// 392.7, which the int cast truncates to 392 dp.
				float adWidthPixels = adContainer.getWidth();
				if (adWidthPixels == 0) {
					adWidthPixels = outMetrics.widthPixels;
				}
				int adWidth = (int) (adWidthPixels / density);
				AdSize adSize = AdSize.forWidth(this, adWidth);
				adView.setAdSize(adSize);

				Bundle extras = new Bundle();
				// The extras go onto the builder before the request is made from it, so they must be set
				// before that line.
				extras.putString("collapsible", "bottom");

				AdRequestBuilder builder = new AdRequestBuilder();
				builder = builder.withExtras(extras);
				AdLoadWrapper adRequest = new AdLoadWrapper(builder);
				adView.loadAd(adRequest);
				adContainer.addView(adView);
				adView.setAdListener(new DialogDismisser(3));
			} else {
				View bannerRow = findViewById(R.id.rarel_banner);
				// Collapses the banner row by zeroing its height rather than hiding it; since this
				// runs before the first layout pass, no requestLayout call is needed.
				bannerRow.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
			// Any failure in the ad setup is rethrown unchecked, so it ends onCreate instead of
			// being ignored, unlike the lifecycle methods below.
			throw new RuntimeException(e);
		}

		lockButton = findViewById(R.id.idfindwallpaperlock_72);
		soundButton = findViewById(R.id.idfindwallpaperlock_74);
		settingsLayout = findViewById(R.id.idfindwallpaperlock_75);
		rateLayout = findViewById(R.id.idfindwallpaperlock_78);
		shareLayout = findViewById(R.id.idfindwallpaperlock_81);
		moreAppsLayout = findViewById(R.id.idfindwallpaperlock_84);
		privacyLayout = findViewById(R.id.idfindwallpaperlock_87);
		settingsIcon = findViewById(R.id.idfindwallpaperlock_76);
		rateIcon = findViewById(R.id.idfindwallpaperlock_79);
		shareIcon = findViewById(R.id.idfindwallpaperlock_82);
		moreAppsIcon = findViewById(R.id.idfindwallpaperlock_85);
		privacyIcon = findViewById(R.id.idfindwallpaperlock_88);
		settingsLabel = findViewById(R.id.idfindwallpaperlock_77);
		rateLabel = findViewById(R.id.idfindwallpaperlock_80);
		shareLabel = findViewById(R.id.idfindwallpaperlock_83);
		moreAppsLabel = findViewById(R.id.idfindwallpaperlock_86);
		privacyLabel = findViewById(R.id.idfindwallpaperlock_89);

		settingsLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		privacyLayout.setOnClickListener(this);
		settingsIcon.setOnClickListener(this);
		rateIcon.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		moreAppsIcon.setOnClickListener(this);
		privacyIcon.setOnClickListener(this);
		settingsLabel.setOnClickListener(this);
		rateLabel.setOnClickListener(this);
		shareLabel.setOnClickListener(this);
		moreAppsLabel.setOnClickListener(this);
		privacyLabel.setOnClickListener(this);

		// The stored lock state lives in "Common_names" under key "Chalu_che"; the sound flag is
		// read from a different file below.
		prefs = getSharedPreferences("Common_names", MODE_PRIVATE);
		// With no stored value, the default is "Off_che" from API 23 and "Chalu_che" below 23, so
		// the lock button starts on only on older releases.
		if (Build.VERSION.SDK_INT >= 23) {
			lockStatus = prefs.getString("Chalu_che", "Off_che");
		} else {
			lockStatus = prefs.getString("Chalu_che", "Chalu_che");
		}

		Context ctx2 = getApplicationContext();
		// This file is named after the package, and key "volumes" defaults to false when absent.
		// The value goes into the static WallpaperApp.volumeEnabled so other code can read it
		// without reopening the file.
		SharedPreferences prefs2 = ctx2.getSharedPreferences(ctx2.getPackageName(), MODE_PRIVATE);
		WallpaperApp.volumeEnabled = prefs2.getBoolean("volumes", false);

		if (lockStatus.equalsIgnoreCase("Chalu_che")) {
			lockButton.setBackgroundResource(R.drawable.onzipper);
		} else {
			lockButton.setBackgroundResource(R.drawable.offzipeprs);
		}
		if (WallpaperApp.volumeEnabled) {
			soundButton.setBackgroundResource(R.drawable.onzipper);
		} else {
			soundButton.setBackgroundResource(R.drawable.offzipeprs);
		}
		prefs = getApplicationContext().getSharedPreferences("Common_names", MODE_PRIVATE);
		editor = prefs.edit();

		// Each ToggleClickListener gets this activity and an index: 0 for the lock button, 1 for
		// the sound button.
		lockButton.setOnClickListener(new ToggleClickListener(this, 0));
		soundButton.setOnClickListener(new ToggleClickListener(this, 1));
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			editor.putString("Chalu_che", "Chalu_che");
			// commit writes synchronously, so "Chalu_che" is stored before the service starts and
			// before the button is repainted on.
			editor.commit();
			startService(new Intent(MainScreensProjectClass.this, ServicesProjectClass.class));
			lockButton.setBackgroundResource(R.drawable.onzipper);
		} else {
			final Dialog sd = new Dialog(MainScreensProjectClass.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			sd.requestWindowFeature(Window.FEATURE_NO_TITLE);
			sd.setContentView(R.layout.layoutpermissionlater);
			sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sd.setCanceledOnTouchOutside(false);
			Button btnSub1 = sd.findViewById(R.id.idfindwallpaperlock_39);
			Button btnSub2 = sd.findViewById(R.id.idfindwallpaperlock_40);
			// The permission-later dialog uses codes 6 and 7.
			btnSub1.setOnClickListener(new DialogClickListener(this, sd, 6));
			btnSub2.setOnClickListener(new DialogClickListener(this, sd, 7));
			sd.show();
		}
	}

	@Override
	public final void onPause() {
		// The banner is paused before super.onPause(), while onResume resumes it after
		// super.onResume(), so the ad runs only between those calls.
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception ignore) {
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception ignore) {
		}
	}

	@Override
	public final void onDestroy() {
		try {
			if (adView != null) {
				// Destroying the banner stops its work before the activity goes away; errors are
				// ignored so teardown continues to the dialog dismissal and super.
				adView.destroy();
			}
		} catch (Exception ignore) {
		}
		// The wait dialog goes with the screen; a banner that never answered leaves it up.
		new DialogDismisser(3).dismissDialog();
		super.onDestroy();
	}

}
