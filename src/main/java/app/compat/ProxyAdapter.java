/*
 * Wraps one object in target and, depending on the constructor used, plays one of many roles.
 * These roles include forwarding WebView provider-factory calls, turning JSON web messages into ad
 * session starts and finishes, querying a font content provider, applying window insets to a
 * CoordinatorLayout, saving wallpaper or theme choices, reporting call latency, wiring a consent
 * dependency graph, reading a big-endian ByteBuffer and dispatching overlay events. Most methods
 * cast target to the type their role needs, so calling a method that belongs to another role
 * throws. kind is fixed by each constructor and is read only by applySavedSelection.
 */
package app.compat;

import android.app.Application;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;
import com.google.android.gms.internal.ads.AdSession;
import com.google.android.gms.internal.ads.ClientFlag;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.JavaScriptSessionService;
import com.google.android.gms.internal.ads.LatencyListener;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.SdkExecutor;
import com.google.android.gms.internal.ads.SessionFlag;
import com.google.android.gms.internal.ads.SessionServiceHolder;
import com.google.android.gms.internal.ads.WebMessageHolder;
import com.google.android.material.behavior.SwipeDismissBehavior;

import adsutil.AdsLog;
import app.ads.LatencyHost;
import app.appset.AppSetCallback;
import app.appset.AppSetClient;
import app.appset.AppSetServiceProxy;
import app.appset.ParcelHelper;
import app.boundary.ReflectionUtil;
import app.calls.ConnectionDelegate;
import app.calls.RemoteCall;
import app.client.ApiClient;
import app.client.ConnectionFailureListener;
import app.client.ConnectionStateListener;
import app.client.FailureHandler;
import app.client.ServiceClient;
import app.common.HandleWrapper;
import app.common.SelectionCallback;
import app.common.ValueTriple;
import app.consent.AggregateFactory;
import app.consent.ConsentComponent;
import app.consent.ConsentModule;
import app.consent.DefaultProviders;
import app.consent.ExecutorHolder;
import app.consent.InstanceFactory;
import app.consent.InstanceProvider;
import app.consent.LazyProvider;
import app.consent.LoaderFactory;
import app.consent.ManagerFactory;
import app.consent.SingletonProvider;
import app.consent.StorageFactory;
import app.consent.ValueProvider;
import app.flags.FlagRegistry;
import app.fonts.FontEntry;
import app.graphics.FontStyleReader;
import app.input.ContentInfoModern;
import app.layout.ChildParams;
import app.listeners.ChangeBackgroundToastRunnable;
import app.listeners.MatrixChangeListener;
import app.listeners.ThemeSuccessToastRunnable;
import app.listeners.ZipperPinView;
import app.overlay.OverlayBridge;
import app.provider.ProviderQuery;
import app.reporting.JsonParams;
import app.reporting.ReportingState;
import app.status.ConnectionStatus;
import app.support.ParcelWriter;
import app.support.ProgressListener;
import app.tasks.TaskSource;
import app.view.InsetsControllerLegacy;
import app.view.InsetsControllerModern;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.ViewHelper;
import app.view.WindowInsetsWrapper;
import app.webkit.ProviderFactoryAdapter;
import app.webkit.ReplyProxy;
import app.webkit.ReplyProxyFactory;
import app.webkit.WebFeatures;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import consent.FormRequest;
import storage.ThemePreferences;

/**
 * Multi-role adapter; {@code kind} selects which role an instance plays and
 * {@code target} holds the object it works on.
 */
public class ProxyAdapter implements SelectionCallback, InsetsListener, FontStyleReader, ProviderQuery,
		WebMessageListenerBoundaryInterface, ProviderFactoryAdapter, ProgressListener,
		JsonParams, LatencyListener, ConnectionFailureListener, ConnectionStateListener, RemoteCall, ValueProvider, MatrixChangeListener
{
	/**
	 * Set by most constructors and left null by the no-argument and SwipeDismissBehavior ones; any
	 * method that casts it needs it assigned first, or it throws.
	 */
	public Object target;
	/**
	 * Role tag chosen by the constructor; only applySavedSelection branches on it, with 12 meaning
	 * the wallpaper screen and any other value meaning the theme screen.
	 */
	public final int kind;

	/**
	 * Gives kind 21 and leaves target null, so target must be assigned before a method that uses
	 * it is called.
	 */
	public ProxyAdapter() {
		this.kind = 21;
	}

	@Override
	public final Object getAppModule() {
		// Gets the Application from the wrapped InstanceProvider and builds a new ConsentModule
		// around it on every call, so callers do not share one instance.
		Application application = (Application) ((InstanceProvider) target).getAppModule();
		return new ConsentModule(application);
	}

	/**
	 * Reports elapsed milliseconds as the current time minus startTime; for example, a startTime
	 * of 1000 and a current time of 1250 report 250.
	 */
	@Override
	public final void onSuccess(int code, long startTime) {
		((LatencyHost) this.target).reporter.reportSuccess(code, System.currentTimeMillis() - startTime);
	}

	/**
	 * Does work only when the insets differ from the last ones stored; Objects.equals also covers
	 * a null first value, so repeated identical insets cause no relayout.
	 */
	@Override
	public final WindowInsetsWrapper onApplyWindowInsets(final View view, final WindowInsetsWrapper insets) {
		final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
		if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
			coordinatorLayout.mLastInsets = insets;
			// Any top inset above zero turns on the status-bar background, for example top 24 sets
			// it true and top 0 sets it false.
			coordinatorLayout.mDrawStatusBarBackground = (insets.getTopInset() > 0);
			// Drawing is skipped only when there is neither a status-bar background nor a view
			// background to paint.
			coordinatorLayout.setWillNotDraw(!coordinatorLayout.mDrawStatusBarBackground && coordinatorLayout.getBackground() == null);
			final InsetsImpl impl = insets.impl;
			if (!impl.isConsumed()) {
				for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
					final View child = coordinatorLayout.getChildAt(i);
					final Field field = ViewHelper.cachedField;
					if (child.getFitsSystemWindows()) {
						if (((ChildParams) child.getLayoutParams()).behavior != null) {
							if (impl.isConsumed()) {
								break;
							}
						}
					}
				}
			}
			// Requests layout only inside the changed branch, so children are measured again
			// against the new insets.
			coordinatorLayout.requestLayout();
		}
		// Returns the same insets object it received without consuming any part of it.
		return insets;
	}

	/**
	 * Frees the client that the (Context, Uri) constructor acquired; the null check covers a Uri
	 * with no matching provider, where acquire returns null.
	 */
	@Override
	public final void close() {
		Object o = this.target;
		if ((ContentProviderClient) o != null) {
			ContentProviderClient contentProviderClient = (ContentProviderClient) o;
			contentProviderClient.release ();
		}
	}

	/**
	 * Hands the WebView to the wrapped factory and converts the returned object to the provider
	 * boundary interface through ReflectionUtil.castTo.
	 */
	@Override
	public final WebViewProviderBoundaryInterface createWebView(final WebView webView) {
		return (WebViewProviderBoundaryInterface) ReflectionUtil.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
	}


	@Override
	public final String[] fetchSupportedFeatures() {
		// Returns the factory's own feature array, unlike getSupportedFeatures, which returns a
		// fixed list.
		return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
	}

	/**
	 * Runs a font query with the selection "query = ?", where array2 supplies the bound value; it
	 * returns null when no client was acquired or the remote call fails, and the caller owns and
	 * must close any returned Cursor.
	 */
	@Override
	public final Cursor queryFonts(final Uri uri, final String[] array, final String[] array2) {
		Object o = this.target;
		if ((ContentProviderClient) o == null) {
			return null;
		}
		try {
			ContentProviderClient contentProviderClient = (ContentProviderClient) o;
			// Calls the query overload with a sort order and a cancellation signal, both passed as
			// null.
			return contentProviderClient.query(uri, array, "query = ?", array2, null, null);
		} catch (RemoteException ex) {
			Log.w("FontsProvider", "Unable to query the content provider", ex);
			return null;
		}
	}

	/**
	 * Passes the mode straight to the wrapped ConnectionDelegate.
	 */
	@Override
	public final void setMode(final int n) {
		((ConnectionDelegate) this.target).setMode(n);
	}

	/**
	 * Writes the selected id as a preference key with value 1, then reads a fixed set of keys and
	 * applies each one that is set; all blocks are independent ifs, so every key stored as 1 runs
	 * its block in order.
	 */
	@Override
	public final void applySavedSelection() {
		switch (kind) {
			case 12:
				// The static prefs must already be set before the first call, because edit() runs
				// before the field is reassigned below.
				final SharedPreferences.Editor edit = BackListProjectClass.prefs.edit();
				edit.putInt("" + ((BackListProjectClass) this.target).selectedId, 1);
				// commit() writes synchronously, so the reads that follow already see the new key.
				edit.commit();

				// Replaces the static field with the activity's default preferences, which are the
				// ones the checks below read.
				BackListProjectClass.prefs = PreferenceManager.getDefaultSharedPreferences((BackListProjectClass) this.target);
				// When several keys are 1, later blocks overwrite "Wallper_News"; for example,
				// with "201" and "205" both set, the stored value ends as wallpaperscreen_6 and
				// two toasts are posted.
				if (BackListProjectClass.prefs.getInt("201", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView2.setImageResource(R.drawable.setwallpaper_2);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_2);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 4));
				}
				if (BackListProjectClass.prefs.getInt("202", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView3.setImageResource(R.drawable.setwallpaper_3);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_3);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 5));
				}
				if (BackListProjectClass.prefs.getInt("203", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView4.setImageResource(R.drawable.setwallpaper_4);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_4);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 6));
				}
				if (BackListProjectClass.prefs.getInt("204", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView5.setImageResource(R.drawable.setwallpaper_5);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_5);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 7));
				}
				if (BackListProjectClass.prefs.getInt("205", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView6.setImageResource(R.drawable.setwallpaper_6);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_6);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 8));
				}
				if (BackListProjectClass.prefs.getInt("206", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView7.setImageResource(R.drawable.setwallpaper_7);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_7);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 9));
				}
				if (BackListProjectClass.prefs.getInt("207", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView8.setImageResource(R.drawable.setwallpaper_8);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_8);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 10));
				}
				// Toast indexes run 4 to 10 for keys "201" to "207", then 11, 12, 0, 1, 2 and 3
				// for keys "2077" to "2082".
				if (BackListProjectClass.prefs.getInt("2077", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView12.setImageResource(R.drawable.setwallpaper_12);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_12);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 11));
				}
				if (BackListProjectClass.prefs.getInt("2078", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView16.setImageResource(R.drawable.setwallpaper_16);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_16);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 12));
				}
				if (BackListProjectClass.prefs.getInt("2079", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView17.setImageResource(R.drawable.setwallpaper_17);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_17);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 0));
				}
				if (BackListProjectClass.prefs.getInt("2080", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView19.setImageResource(R.drawable.setwallpaper_19);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_19);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 1));
				}
				if (BackListProjectClass.prefs.getInt("2081", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView20.setImageResource(R.drawable.setwallpaper_20);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_20);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 2));
				}
				if (BackListProjectClass.prefs.getInt("2082", 0) == 1) {
					((BackListProjectClass) this.target).wallpaperView21.setImageResource(R.drawable.setwallpaper_21);
					((BackListProjectClass) this.target).prefsEditor.putInt("Wallper_News", R.drawable.wallpaperscreen_21);
					((BackListProjectClass) this.target).prefsEditor.commit();
					((BackListProjectClass) this.target).runOnUiThread(new ChangeBackgroundToastRunnable(this, 3));
				}
				break;
			// Any kind other than 12 is treated as the theme screen and target is cast to
			// ThemesProjectClass.
			default:
				final SharedPreferences.Editor edit2 = ThemesProjectClass.prefs.edit();
				edit2.putInt("" + ((ThemesProjectClass) this.target).selectedThemeId, 1);
				// Commits synchronously before the read-back, as in the wallpaper branch.
				edit2.commit();

				// The "101" to "103" checks below read these default preferences.
				ThemesProjectClass.prefs = PreferenceManager.getDefaultSharedPreferences((ThemesProjectClass) this.target);
				// Keys "101" to "103" map to themes 1 to 3. The theme is saved and then read back,
				// so themeIndex holds what ThemePreferences returns, not the constant passed in.
				if (ThemesProjectClass.prefs.getInt("101", 0) == 1) {
					((ThemesProjectClass) this.target).themeView2.setImageResource(R.drawable.settheme_number2);
					((ThemesProjectClass) this.target).themeView3.setImageResource(R.drawable.theme_shownumber3);
					((ThemesProjectClass) this.target).themeView4.setImageResource(R.drawable.theme_shownumber4);

					// Marks theme 1 as selected in the image views, and any later matching block
					// overwrites these images and themeIndex.
					ThemePreferences.save(((ThemesProjectClass) this.target).getApplicationContext(), 1);
					ZipperPinView.themeIndex = ThemePreferences.load((ThemesProjectClass) this.target);
					((ThemesProjectClass) this.target).runOnUiThread(new ThemeSuccessToastRunnable(this, 0));
				}
				if (ThemesProjectClass.prefs.getInt("102", 0) == 1) {
					((ThemesProjectClass) this.target).themeView2.setImageResource(R.drawable.theme_shownumber2);
					((ThemesProjectClass) this.target).themeView3.setImageResource(R.drawable.settheme_number3);
					((ThemesProjectClass) this.target).themeView4.setImageResource(R.drawable.theme_shownumber4);

                    // Same pattern for theme 2, with the second view showing the selected
                    // drawable.
                    ThemePreferences.save(((ThemesProjectClass) this.target).getApplicationContext(), 2);
                    ZipperPinView.themeIndex = ThemePreferences.load((ThemesProjectClass) this.target);
                    ((ThemesProjectClass) this.target).runOnUiThread(new ThemeSuccessToastRunnable(this, 1));
				}
				if (ThemesProjectClass.prefs.getInt("103", 0) == 1) {
					((ThemesProjectClass) this.target).themeView2.setImageResource(R.drawable.theme_shownumber2);
					((ThemesProjectClass) this.target).themeView3.setImageResource(R.drawable.theme_shownumber3);
					((ThemesProjectClass) this.target).themeView4.setImageResource(R.drawable.settheme_number4);

					// Same pattern for theme 3, and this is the last block, so it wins when
					// several keys are set.
					ThemePreferences.save(((ThemesProjectClass) this.target).getApplicationContext(), 3);
					ZipperPinView.themeIndex = ThemePreferences.load((ThemesProjectClass) this.target);
					((ThemesProjectClass) this.target).runOnUiThread(new ThemeSuccessToastRunnable(this, 2));
				}
				break;
		}
	}

	/**
	 * Does nothing; index changes are ignored in every role.
	 */
	@Override
	public void onIndexChanged(final int n) {
	}

	/**
	 * Does nothing; matrix changes are ignored.
	 */
	@Override
	public void onMatrixChanged() {
	}

	/**
	 * Fetches the statics object from the wrapped factory and converts it with
	 * ReflectionUtil.castTo, as createWebView does.
	 */
	@Override
	public final StaticsBoundaryInterface getStatics() {
		return (StaticsBoundaryInterface) ReflectionUtil.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
	}

	@Override
	public final String[] getSupportedFeatures() {
		// Returns these two names whatever target holds, with no call to the factory.
		return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
	}

	/**
	 * Does nothing; item selection is ignored.
	 */
	@Override
	public void onItemSelected(final int n) {
	}

	/**
	 * Writes a "params" object into an object the caller has already opened; a target of "timeout"
	 * gives "params":{"error_description":"timeout"}, and a null target gives "params":{}.
	 */
	@Override
	public final void writeParams(JsonWriter jsonWriter) throws IOException {
		// reading the static field makes sure ReportingState is initialized
		Object instance = ReportingState.instance;
		jsonWriter.name("params").beginObject();
		// target must be a String or null here, or the cast throws.
		String s = (String) this.target;
		if (s != null) {
			jsonWriter.name("error_description").value(s);
		}
		jsonWriter.endObject();
	}

	/**
	 * Passes the reset to the wrapped ConnectionDelegate.
	 */
	@Override
	public final void resetState() {
		((ConnectionDelegate) this.target).resetState();
	}

	/**
	 * A status code of 0 asks the wrapped ServiceClient for the service with its own scopes; any
	 * other code goes to its failure handler.
	 */
	@Override
	public final void handleResponse(final ConnectionStatus status) {
		if (status.code == 0) {
			final ServiceClient client = (ServiceClient) this.target;
			client.requestService(null, client.getScopes());
		}
		else {
			FailureHandler handler = ((ServiceClient) this.target).failureHandler;
			// With no failure handler set, a failed status is dropped silently.
			if (handler != null) {
				handler.onFailure(status);
			}
		}
	}

	/**
	 * Same elapsed-time rule as onSuccess; the two extra report fields are always null.
	 */
	@Override
	public final void onFailure(int code, long startTime, String message) {
		((LatencyHost) this.target).reporter.reportFailure(code, System.currentTimeMillis() - startTime, null, null, message);
	}

	/**
	 * Does nothing; progress updates are ignored.
	 */
	@Override
	public void onProgress(final int n, final float n2) {
	}

	/**
	 * Sends one synchronous binder call whose only payload is the callback; the result reaches
	 * TaskSource through AppSetCallback, not through the return value.
	 */
	@Override
	public final void requestAppSetId(final ApiClient apiClient, final Object o) throws RemoteException {
		final ServiceClient client = (AppSetClient) apiClient;
		final TaskSource source = (TaskSource) o;
		final AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
		final AppSetCallback callback = new AppSetCallback(source);
		final Parcel obtain = Parcel.obtain();
		// The interface token must come first so the receiving side accepts the transaction.
		obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
		final int marker = ParcelHelper.marker;
		// Writes 1 ahead of the request object, the usual Parcel convention for a non-null
		// parcelable.
		obtain.writeInt(1);
		// request object without fields
		ParcelWriter.finishHeader(obtain, ParcelWriter.beginHeader(obtain, 20293));
		// The callback travels as a binder so the service can call back into this process.
		obtain.writeStrongBinder(callback);
		final Parcel obtain2 = Parcel.obtain();
		try {
			// Transaction code 1 with flag 0 blocks until the reply parcel is filled.
			service.remote.transact(1, obtain, obtain2, 0);
			// Rethrows any exception the service wrote into the reply.
			obtain2.readException();
		} finally {
			// Both parcels are recycled in finally, so they go back to the pool even when the
			// transact call or readException throws.
			obtain.recycle();
			obtain2.recycle();
		}
	}

	@Override
	public final int getCodeValue(Object o) {
		// Reads the code of a FontEntry; any other argument type throws.
		return ((FontEntry)o).code;
	}

	@Override
	public final boolean isFlagged(Object o) {
		// Reads the flagged state of a FontEntry.
		return ((FontEntry)o).flagged;
	}

	/**
	 * Turns an incoming web message into a session command; only String payloads are acted on.
	 */
	@Override
	public final void onPostMessage(WebView view, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
		final WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) ReflectionUtil.castTo(WebMessageBoundaryInterface.class, messageHandler);

		// Wraps each message port in a HandleWrapper whose delegate is the port's boundary
		// interface, keeping the port order.
		final InvocationHandler[] ports = webMessage.getPorts();
		final HandleWrapper[] array = new HandleWrapper[ports.length];
		for (int i = 0; i < ports.length; ++i) {
			final InvocationHandler invocationHandler = ports[i];
			final HandleWrapper wrapper = new HandleWrapper();
			wrapper.delegate = ((WebMessagePortBoundaryInterface) ReflectionUtil.castTo(WebMessagePortBoundaryInterface.class, invocationHandler));
			array[i] = wrapper;
		}

		WebMessageHolder message;
		// When the payload feature is available, type 0 is read as a String and type 1 as an
		// ArrayBuffer. Any other type leaves message null, so the message is dropped without a reply.
		// Without the feature, getData() is used.
		if (WebFeatures.payloadFeature.isSupported()) {
			final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ReflectionUtil.castTo(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
			final int type = webMessagePayloadBoundaryInterface.getType();
			if (type != 0) {
				if (type != 1) {
					message = null;
				} else {
					message = new WebMessageHolder(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), array);
				}
			} else {
				message = new WebMessageHolder(webMessagePayloadBoundaryInterface.getAsString(), array);
			}
		} else {
			message = new WebMessageHolder(webMessage.getData(), array);
		}

		// A null message, from an unknown payload type, ends the call with no further work.
		if (message != null) {
			final IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) ReflectionUtil.castTo(JsReplyProxyBoundaryInterface.class, replyHandler);
			ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new ReplyProxyFactory(0, replyBoundary));
			SessionServiceHolder holder = (SessionServiceHolder) target;

			// An ArrayBuffer message (type 1) reaches this throw, so only String messages get past
			// this point.
			if (message.type != 0) {
				throw new IllegalStateException("Wrong data accessor type detected. " + ((message.type != 0) ? ((message.type != 1) ? "Unknown" : "ArrayBuffer") : "String") + " expected, but got " + "String");
			} else {
				String text = (String) message.data;

				try {
					// Expects input such as {"method":"startSession","data":{"adSessionId":"s1"}};
					// a missing key or malformed text throws JSONException, which is logged and
					// swallowed.
					final JSONObject jsonObject = new JSONObject(text);
					final String method = jsonObject.getString("method");
					final String sessionId = jsonObject.getJSONObject("data").getString("adSessionId");
					if (method.equals("startSession")) {
						// Starts a session under the id given in the message.
						JavaScriptSessionService.startSession((JavaScriptSessionService) holder.service, sessionId);
					} else if (method.equals("finishSession")) {
						// An unknown id finds no session and is ignored; a known one is finished
						// and then removed from the map.
						final AdSession session = ((JavaScriptSessionService) holder.service).sessions.get(sessionId);
						if (session != null) {
							session.finish();
							((JavaScriptSessionService) holder.service).sessions.remove(sessionId);
						}
					} else {
						// Any other method name leads to no session action.
						SessionFlag.value.booleanValue();
					}
				} catch (JSONException e) {
					AdsLog.error("Error parsing JS message in JavaScriptSessionService.", e);
				}
			}
		}
	}


	// ByteBuffer reading helpers

	public final long readUnsignedInt() {
		// Reads four bytes in the buffer's order and masks the result to its low 32 bits; bytes FF
		// FF FF FF give -1 from getInt and 4294967295 here. The position advances by 4, and a
		// buffer with fewer than 4 bytes remaining throws BufferUnderflowException.
		return ((ByteBuffer) target).getInt() & 4294967295L;
	}

	/**
	 * Moves the position forward by count without reading; a negative count moves it back, and a
	 * result past the limit throws IllegalArgumentException.
	 */
	public final void skipBytes(int count) {
		((Buffer) (ByteBuffer) target).position(((ByteBuffer) target).position() + count);
	}


	/**
	 * Builds the consent component from the Application in target and throws IllegalStateException
	 * if target is null.
	 */
	public final ConsentComponent buildAppComponent() {
		if (this.target == null) {
			final String message = String.valueOf(Application.class.getCanonicalName()).concat(" must be set");
			throw new IllegalStateException(message);
		}

		Application application = (Application) this.target;
		ConsentComponent component = new ConsentComponent(0);
		// The component refers to itself through self.
		component.self = component;
		if (application == null) {
			throw new NullPointerException("instance cannot be null");
		} else {
			// Providers are built in dependency order, and later factories read fields set above
			// them; for example, StorageFactory reads contextProvider, so moving it earlier would
			// pass null.
			InstanceFactory applicationInstance = new InstanceFactory(application);
			component.applicationInstance = applicationInstance;
			// The application instance is wrapped in a HandleWrapper and then passed to
			// SingletonProvider.singleton, giving the context provider that later factories share.
			component.contextProvider = SingletonProvider.singleton(new HandleWrapper(applicationInstance));
			component.staticProvider = SingletonProvider.singleton(DefaultProviders.empty);
			// The TaggedProvider with tag 20 receives the component and is kept both as
			// componentFactory and as input to the FormRequest below.
			TaggedProvider factory = (TaggedProvider) (component.componentFactory = new TaggedProvider(20, component));
			SdkExecutor executor = ExecutorHolder.executor;
			component.resultProvider = SingletonProvider.singleton(new FormRequest(factory, 27, executor));
			LazyProvider contextProvider = (LazyProvider) component.contextProvider;
			component.storeProvider = new StorageFactory(applicationInstance, contextProvider);
			// A second TaggedProvider, with tag 22, wraps the shared executor and is passed to the
			// aggregate and manager factories.
			LazyProvider executorProvider = SingletonProvider.singleton(new TaggedProvider(22, executor));
			component.executorProvider = executorProvider;
			LoaderFactory loader = new LoaderFactory(applicationInstance, contextProvider);
			component.loaderProvider = loader;
			AggregateFactory aggregate = new AggregateFactory(executorProvider, loader, contextProvider);
			component.aggregateProvider = aggregate;
			LazyProvider staticProvider = (LazyProvider) component.staticProvider;
			LazyProvider resultProvider = (LazyProvider) component.resultProvider;
			LazyProvider storeProvider = (LazyProvider) component.storeProvider;
			// The manager takes seven inputs, every one of which must already be assigned above.
			ManagerFactory manager = (ManagerFactory) (component.managerProvider = new ManagerFactory(applicationInstance, staticProvider, contextProvider, resultProvider, storeProvider, aggregate, executorProvider));
			// The client provider combines context, manager and result providers in one
			// ValueTriple.
			component.clientProvider = SingletonProvider.singleton(new ValueTriple(contextProvider, manager, resultProvider));
			return component;
		}
	}

	/**
	 * Updates the bridge's session token, then maps the event code to a callback name or a state
	 * reset; any code not listed only has its token applied.
	 */
	public final void onOverlayEvent(OverlayEvent event) {
		OverlayBridge bridge = (OverlayBridge) this.target;
		int code = event.code;
		String token = event.token;
		// A null or empty token never changes the stored one, and when the keepOverlayToken flag
		// is true a new token is ignored too.
		if (!TextUtils.isEmpty(token)) {
			ClientFlag flag = ClientFlags.keepOverlayToken;
			if (!((Boolean) FlagRegistry.instance.store.get(flag)).booleanValue()) {
				bridge.sessionToken = token;
			}
		}

		switch (code) {
			case 8152:
				HashMap openedParams = new HashMap();
				bridge.dispatch("onLMDOverlayOpened", openedParams);
				break;
			case 8153:
				HashMap clickedParams = new HashMap();
				bridge.dispatch("onLMDOverlayClicked", clickedParams);
				break;
			case 8155:
				HashMap closeParams = new HashMap();
				bridge.dispatch("onLMDOverlayClose", closeParams);
				break;
			case 8157:
				// This code clears the token, the extra value and the active state, and dispatches
				// nothing.
				bridge.sessionToken = null;
				bridge.extra = null;
				bridge.active = false;
				break;
			case 8160:
			case 8161:
			case 8162:
				HashMap errorParams = new HashMap();
				// Passes the numeric code as text, so 8161 becomes {"error":"8161"}.
				errorParams.put("error", String.valueOf(code));
				bridge.dispatch("onLMDOverlayFailedToOpen", errorParams);
		}
	}

	/**
	 * General constructor; the caller must pair kind with a target of the matching type.
	 */
	public ProxyAdapter(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * From API 30 it uses the modern insets controller, and below that the legacy one.
	 */
	public ProxyAdapter(final View view) {
		this.kind = 5;
		if (Build.VERSION.SDK_INT >= 30) {
			final InsetsControllerModern controller = new InsetsControllerModern(view);
			controller.view = view;
			this.target = controller;
		}
		else {
			this.target = new InsetsControllerLegacy(view);
		}
	}

	/**
	 * Wraps an existing platform controller, so the modern controller is given no view.
	 */
	public ProxyAdapter(final WindowInsetsController windowInsetsController) {
		this.kind = 5;
		final InsetsControllerModern controller = new InsetsControllerModern(null);
		controller.controller = windowInsetsController;
		this.target = controller;
	}

	/**
	 * From API 25 it builds ContentInfoModern, and below that it stores the three values in a
	 * ValueTriple.
	 */
	public ProxyAdapter(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
		this.kind = 6;
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new ContentInfoModern(uri, clipDescription, uri2);
		}
		else {
			this.target = new ValueTriple(uri, clipDescription, uri2);
		}
	}

	public ProxyAdapter(final Context context, final Uri uri) {
		this.kind = 4;
		// An unstable client lets this process survive the provider's process dying; the result
		// can be null, and close() releases it.
		this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}

	/**
	 * Sets big-endian order on the caller's own buffer, so bytes 00 00 01 00 read as 256 through
	 * readUnsignedInt.
	 */
	public ProxyAdapter(ByteBuffer buffer) {
		this.kind = 8;
		this.target = buffer;
		((ByteBuffer) this.target).order(ByteOrder.BIG_ENDIAN);
	}

	public ProxyAdapter(final SwipeDismissBehavior swipeDismissBehavior) {
		this.kind = 25;
		// Calls getClass() only to throw NullPointerException early when the behavior is null.
		swipeDismissBehavior.getClass();
		// Clamping keeps both values inside 0 to 1, leaving 0.1 and 0.6 as they are, and direction
		// 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END; target stays null.
		swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
		swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
		swipeDismissBehavior.swipeDirection = 0;
	}

}
