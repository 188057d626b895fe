/*
 * Click handler with two uses, chosen by constructor. The first constructor takes the colour clock
 * activity and an AlertDialog: mode 0 dismisses the dialog and queues a SettingsLauncher in mode 1
 * behind an interstitial, and mode 1 only dismisses. The second constructor fixes mode at 2 and
 * stores a ShareHolder and a text; a click then opens a "Share via" chooser that sends the text as
 * plain text.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.adflow.AdManager;
import app.share.ShareHolder;
import app.share.ShareLauncher;
import app.state.AppState;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ColorClockProjectClass;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Holds either the colour clock activity or the share text, depending on the constructor. The
     * casts in onClick depend on mode matching what was stored.
     */
    public final Object activity;
    public final Object dialog;
    public final int mode;

    public DialogActionListener(ColorClockProjectClass colorClockProjectClass, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = colorClockProjectClass;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                ((AlertDialog) dialog).dismiss();
                // SettingsLauncher mode 1 casts its target back to this class and reads activity
                // from it.
                AdManager.pendingAction = new SettingsLauncher(1, this);
                AdManager.showInterstitial((ColorClockProjectClass) activity);
                return;
            case 1:
                ((AlertDialog) dialog).dismiss();
                return;
            default:
                ShareHolder shareHolder = (ShareHolder) dialog;
                String text = (String) activity;
                // Throws NullPointerException here if no ShareHolder was given, before any intent
                // is launched.
                shareHolder.getClass();
                ShareLauncher shareLauncher = AppState.instance.shareLauncher;
                Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text), "Share via");
                ShareLauncher.launch(shareHolder.context, createChooser);
                return;
        }
    }

    public DialogActionListener(ShareHolder shareHolder, String text) {
        this.mode = 2;
        this.dialog = shareHolder;
        this.activity = text;
    }
}
