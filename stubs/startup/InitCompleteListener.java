// Stand-in for Google's consent SDK: the listener of a failed consent update or a dismissed form.
package startup;

import com.google.android.gms.internal.ads.lp0;

public interface InitCompleteListener {
    void onInitComplete(lp0 error);
}
