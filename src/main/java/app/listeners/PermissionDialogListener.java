/*
 * Click handler for a permission dialog on PermissionProjectClass. Code 0 only dismisses. Any
 * other code dismisses, opens this app's system details settings and posts an ActionRunnable with
 * code 23 to the UI thread.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvirel.moblielock.zipperscreen.wallpapers.PermissionProjectClass;
import app.tasks.ActionRunnable;

public final class PermissionDialogListener implements View.OnClickListener {
   public final int action;
   public final PermissionProjectClass activity;
   public final Dialog dialog;

   public PermissionDialogListener(PermissionProjectClass activity, Dialog dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override public final void onClick(View view) {
      switch (action) {
         case 0:
            dialog.dismiss();
            return;
         default:
            // Dismissing first keeps the dialog from staying over the activity when settings
            // opens.
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Launched outside the try, so a startActivity failure propagates; only exceptions
            // from runOnUiThread are swallowed.
            activity.startActivity(intent);
            try {
               activity.runOnUiThread(new ActionRunnable(23, this));
               return;
            } catch (Exception e) {
               return;
            }
      }
   }
}
