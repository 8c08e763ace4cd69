/*
 * Wraps one value object behind a type code and lets it answer many unrelated callback and factory
 * interfaces. Each method casts value to the class it needs, so only the methods that match the
 * constructor used will run without a ClassCastException. The roles include a protobuf field
 * writer whose output points back at this wrapper, a big-endian byte reader, a set whose snapshot
 * feeds LibraryVersionDescriptor, a pool queue, Glide loader factories, WebView boundary
 * factories, cascading-menu hover handling and inset dispatch for a CoordinatorLayout.
 */
package app.version;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.d0_2;
import androidx.datastore.preferences.protobuf.g1_2;
import androidx.datastore.preferences.protobuf.n_2;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bytedance.applog.log.LoggerImpl;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.material.button.MaterialButtonToggleGroup;

import d0.DeviceIdStore;

import i0.FontStyle;

import j.CascadingMenuInfo;
import j.CascadingMenuPopup;
import j.SubMenuHoverAction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import l0.WeakViewValues;
import l0.WindowInsetsBuilder;
import l0.WindowInsetsBuilder29;
import l0.WindowInsetsBuilder30;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import n4.AppLogEvent;
import n4.EventFactory;
import n4.StringUtils;
import n4.ValueChecks;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;

import t3.m_2;
import t3.q_2;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import y1.WebViewProviderFactory;

/**
 * The type code is read only by build(MultiModelLoaderFactory); every other method depends on
 * value alone.
 */
public class TypedWrapper
        implements MenuItemHoverListener,
                OnApplyWindowInsetsListener,
                DeviceIdStore,
                k1.FontStyleReader,
                WebViewProviderFactory,
        k4.DiagnosticsCallback, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, ValueChecks, EventFactory, AdViewParentApi, javax.inject.Provider,
        com.google.android.material.button.ValueFactory {

    public static volatile TypedWrapper instance;
    /**
     * Every constructor sets it, either from its argument or as a fixed code, e.g. 22 for the byte
     * reader and 8 for the protobuf writer.
     */
    public int type;

    /**
     * Whatever object the constructor supplied or built; it is never reassigned, so its class
     * decides which methods work.
     */
    public final Object value;

    public TypedWrapper(
            MaterialButtonToggleGroup group) {
        this(group, 29);
    }

    public TypedWrapper(byte[] bytes, int remaining) {
        this.type = 22;
        // Position starts at 0 and the limit is cut to remaining, so readShort sees only the first
        // remaining bytes; remaining must lie between 0 and bytes.length or limit throws
        // IllegalArgumentException. The call goes through Buffer so it binds to Buffer.limit(int)
        // itself rather than to a covariant ByteBuffer override.
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(remaining);
    }

    /**
     * The argument doubles as the type code and picks the value: 7 builds a window-insets builder
     * for the running SDK level, 23 an ArrayDeque for recycle, 24 an ArrayList, and any other
     * number a HashSet, the form snapshot expects.
     */
    public TypedWrapper(int lringBufferSize) {
        this.type = lringBufferSize;
        switch (lringBufferSize) {
            case 7:
                // The checks run from the newest level down: API 30 and above get the level-30
                // builder, 29 gets its own, and anything older gets the base builder.
                if (Build.VERSION.SDK_INT >= 30) {
                    value = new WindowInsetsBuilder30();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    value = new WindowInsetsBuilder29();
                } else {
                    value = new WindowInsetsBuilder();
                }
                 break;
             case 23:
                // reading the field makes sure its class is initialised
                char[] chars = j4.HexDigits.a;
                // An initial capacity of 0 is only a sizing hint; the deque grows on the first
                // offer.
                value = new ArrayDeque<>(0);
                 break;
             case 24:
                value = new ArrayList<>();
                 break;
             default:
                value = new HashSet<>();
                 break;
        }
    }

    public TypedWrapper(he.c_2 component) {
        type = 19;
        value = new v3.e_2(this);
    }

    public TypedWrapper(Context context, ConnectivityMonitor.ConnectivityListener listener, int lringBufferSize) {
        this(context, listener);
    }

    public TypedWrapper(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        this.type = 6;
        this.value = new j3.DefaultConnectivityMonitor(context, listener);
    }

    public TypedWrapper(TextView view) {
        this.type = 10;
        // A null view throws here, before the helper is built.
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new y0.EmojiHelper(view);
    }

    public TypedWrapper(Object o, int type) {
        this.type = type;
        this.value = o;
    }

    public TypedWrapper(n_2 output) {
        this.type = 8;
        // reading the field makes sure its class is initialised
        Charset charset = d0_2.a;
        // The check runs after the class initialisation above and before the back-link is written,
        // so a null output fails with this message rather than at output.c.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        // This back-link matters: writeGroup hands output.c to the schema, so a group's nested
        // fields are written through this same wrapper.
        output.c = this;
    }

    /**
     * Accepts only strings shaped like data:image...;base64,payload. The header before the first
     * comma must start with "data:image" and end with ";base64", e.g. "data:image/png;base64,XYZ"
     * splits into header "data:image/png;base64" and payload "XYZ". Flag 0 is Base64.DEFAULT, and
     * a malformed payload makes Base64.decode throw IllegalArgumentException, the same type the
     * checks here throw; a null str throws NullPointerException at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        byte[] decodedBytes;
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaPosition = str.indexOf(',');
        if (commaPosition == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, commaPosition).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        decodedBytes = Base64.decode(str.substring(commaPosition + 1), 0);
        return new ByteArrayInputStream(decodedBytes);
    }

    /**
     * Field i goes to the output once before and once after the message, with 3 and then 4 as
     * second argument, so the schema's fields land between the two calls; the schema writes
     * through output.c, which the n_2 constructor set to this wrapper.
     */
    public final void writeGroup(int i, g1_2 schema, Object obj) throws IOException {
        n_2 output = (n_2) value;
        output.Z(i, 3);
        schema.b((MessageLite) obj, output.c);
        output.Z(i, 4);
    }

    /**
     * writeEnum shares this call, while writeUInt32 and writeSInt32 share a different one.
     */
    public final void writeInt32(int i, int i2) throws IOException {
        ((n_2) value).T(i, i2);
    }

    public final void writeInt64(int i, long j) throws IOException {
        ((n_2) value).c0(i, j);
    }

    public final void writeMessage(int i, g1_2 schema, Object obj) throws IOException {
        ((n_2) value).V(i, (MessageLite) obj, schema);
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        ((n_2) value).P(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        ((n_2) value).R(i, j);
    }

    /**
     * Zigzag-maps the signed value before the unsigned write: i2 >> 31 is all ones for negatives
     * and zero otherwise, so 0→0, -1→1, 1→2, -2→3 and small negatives stay small. For -2: -2 << 1
     * is -4, and -1 ^ -4 is 3.
     */
    public final void writeSInt32(int i, int i2) throws IOException {
        ((n_2) value).a0(i, i2 >> 31 ^ i2 << 1);
    }

    /**
     * Same zigzag mapping in 64 bits: j >> 63 is 0 or -1, so 5 becomes 10 and -3 becomes 5 (-6 ^
     * -1).
     */
    public final void writeSInt64(int i, long j) throws IOException {
        ((n_2) value).c0(i, j >> 63 ^ j << 1);
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        ((n_2) value).a0(i, i2);
    }

    /**
     * Shares writeInt64's call with the 64 bits passed unchanged; writeSInt64 reaches the same
     * call after zigzag.
     */
    public final void writeUInt64(int i, long j) throws IOException {
        ((n_2) value).c0(i, j);
    }

    /**
     * Reads under "device_id", the same key a(Object) writes with.
     */
    @Override
    public final Object readDeviceId() {
        return ((h0_2) value).e("device_id");
    }

    /**
     * TextUtils.isEmpty is true for both null and length 0, so this returns false for either and
     * true for any other string; a non-String argument throws ClassCastException.
     */
    @Override
    public final boolean b(Object obj) {
        return !TextUtils.isEmpty((String) obj);
    }

    @Override
    public final Object c() {
        c0.c_2 delegate = (c0.c_2) value;
        return new m_2((q_2) delegate.d, (k0.d_2) delegate.f);
    }

    /**
     * Asks the wrapped factory for a provider and turns the returned object into the
     * support-library interface with castToSuppLibClass. getDropDataProvider, getStatics and
     * getWebkitToCompatConverter follow the same pattern, while r() returns the feature array
     * without a cast.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)value).createWebView(webView));
    }

    @Override
    public final boolean d(Object obj) {
        return ((FontStyle) obj).d;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) value).i.removeCallbacksAndMessages(menu);
    }

    /**
     * Glide's AssetUriLoader calls this back, because build(MultiModelLoaderFactory) passes this
     * wrapper as its fetcher factory for type 17; the asset manager comes from the argument, not
     * from value.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * The UriLoader from the default branch of build(MultiModelLoaderFactory) reaches this method,
     * and value must then be a ContentResolver or the cast fails.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver)value, uri);
    }

    /**
     * value must be a Provider of a Context; a null package name becomes a NullPointerException
     * instead of being returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((javax.inject.Provider) value).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(DropDataContentProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface)value).getDropDataProvider());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface)value).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface)value).getWebkitToCompatConverter());
    }

    @Override
    public final boolean h(Object content1, Object content2) {
        return StringUtils.W((String) content1, (String) content2);
    }

    @Override
    public final void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Hands the diagnostic on first, then stores the same number as the receiver's result code so
     * the broadcast's sender can read it.
     */
    @Override
    public final void j(int diagnostic, Object arg) {
        j5.ProfileInstallerDiagnostics.b.j(diagnostic, arg);
        ((ProfileInstallReceiver) value).setResultCode(diagnostic);
    }

    /**
     * Type 17 builds an AssetUriLoader over value as an AssetManager. Type 20 builds a
     * ResourceLoader that maps resource ids to Uris, served by the Uri-to-InputStream loader from
     * the given factory. Any other code builds a UriLoader that calls back build(Uri) on this
     * wrapper.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory aInputstreamBFactory) {
        switch (type) {
            case 17:
                return new AssetUriLoader((AssetManager) value, this);
            case 20:
                return new ResourceLoader((Resources) value, aInputstreamBFactory.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final int l(Object object) {
        return ((FontStyle) object).c;
    }

    /**
     * Cancels every pending hover action first, because a null token matches all of them, then
     * finds the hovered menu's index in the popup's k list; if the menu is absent, nothing is
     * posted. The next deeper menu is the entry after it, or null when the hovered menu is last,
     * e.g. with three entries, hovering index 2 gives null.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder o, MenuItem item) {
        CascadingMenuPopup menuPopup = (CascadingMenuPopup) value;
        menuPopup.i.removeCallbacksAndMessages(null);
        int currentLevelIndex = -1;
        for (int i = 0; i < menuPopup.k.size(); i++) {
            if (o == ((CascadingMenuInfo) menuPopup.k.get(i)).b) {
                currentLevelIndex = i;
                break;
            }
        }
        if (currentLevelIndex == -1) {
            return;
        }

        CascadingMenuInfo nextMenu = null;

        if (currentLevelIndex + 1 < menuPopup.k.size()) {
            nextMenu = (CascadingMenuInfo) menuPopup.k.get(currentLevelIndex + 1);
        }

        SubMenuHoverAction pendingStart =
                new SubMenuHoverAction(this, nextMenu, item, o, 0);
        // The action is due 200 ms from now on the uptime clock, which is the time base postAtTime
        // expects.
        long startTime = SystemClock.uptimeMillis() + 200L;
        // Using o as the token lets onItemHoverExit() cancel exactly this callback with
        // removeCallbacksAndMessages(menu).
        menuPopup.i.postAtTime(pendingStart, o, startTime);
    }

    @Override
    public final String o(Object template, Object input, h0_2 m) {
        return m.f((String) template, (String) input);
    }

    /**
     * When the insets equal those last stored for this layout in WeakViewValues.a, nothing is
     * redone and they are returned unchanged. Otherwise they are stored, the draw flag is updated,
     * they are dispatched to children and a layout is requested.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) value;
        if (!ObjectsCompat.equals(WeakViewValues.a.get(layout), insets)) {
            WeakViewValues.a.put(layout, insets);
            boolean drawStatusBar = insets.getSystemWindowInsetTop() > 0;
            // The layout keeps drawing when the top inset is positive or it has a background;
            // willNotDraw becomes true only when the top inset is 0 and the background is null.
            layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
            if (!insets.isConsumed()) {
                int cl = layout.getChildCount();
                // Children are visited in index order, and those without fitsSystemWindows or
                // without a behavior are skipped. Each behavior receives the insets returned by
                // the previous one, and the loop stops once one consumes them, so later children
                // get nothing.
                for (int i = 0; i < cl; i++) {
                    View child = layout.getChildAt(i);
                    // reading the field makes sure its class is initialised
                    WeakHashMap tags = WeakViewValues.a;
                    if (!ViewCompat.getFitsSystemWindows(child)) continue;
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                    if (lp.getBehavior() == null) continue;
                    insets = lp.getBehavior().onApplyWindowInsets(layout, child, insets);
                    if (insets.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        // The map keeps the insets as received, not as returned by the behaviors, so the next call
        // compares against the incoming value.
        return insets;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AdView.access$001((AdView) value, newConfig);
    }

    /**
     * Reads big-endian at the absolute offset, e.g. bytes 01 02 give 258. When fewer than two
     * bytes remain past offset, e.g. offset 9 with limit 10, it returns -1 instead of throwing; a
     * negative offset still reaches getShort and throws IndexOutOfBoundsException.
     */
    public final short readShort(int offset) {
        return (((ByteBuffer) value).remaining() - offset >= 2 ? 1 : 0) != 0 ? ((ByteBuffer) value).getShort(offset) : (short) -1;
    }

    /**
     * Locks on the set itself while wrapping it, but Collections.unmodifiableSet returns a live
     * read-only view, not a copy, so later changes to the set show through it and the lock covers
     * only creating the view.
     */
    public final Set snapshot() {
        synchronized ((Set) value) {
            final Set registered = Collections.unmodifiableSet((Set) value);
            return registered;
        }
    }

    @Override
    public final String[] r() {
        return ((WebViewProviderFactoryBoundaryInterface) value).getSupportedFeatures();
    }

    /**
     * Synchronized on this wrapper. It clears the entry's b and c before queueing, so the pooled
     * entry no longer refers to what they held; value must be the ArrayDeque built for type 23,
     * and a null entry throws at the first assignment.
     */
    public final synchronized void recycle(q3.PoolEntry entry) {
        entry.b = null;
        entry.c = null;
        ((Queue) value).offer(entry);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((n_2) value).L(i, z);
    }

    public final void writeBytes(int i, androidx.datastore.preferences.protobuf.ByteString bytes) throws IOException {
        ((n_2) value).N(i, bytes);
    }

    public final void writeDouble(int i, double d) throws IOException {
        n_2 output = (n_2) value;
        // getClass() is called only for its null check, throwing NullPointerException when output
        // is null.
        output.getClass();
        // The double travels as its raw 64-bit pattern through the same call as writeFixed64, so
        // NaN bit patterns are kept as they are.
        output.R(i, Double.doubleToRawLongBits(d));
    }

    /**
     * Enums go through writeInt32's call, by their number.
     */
    public final void writeEnum(int i, int i2) throws IOException {
        ((n_2) value).T(i, i2);
    }

    /**
     * Shares writeFixed32's call, since signed and unsigned 32-bit values carry the same bits.
     */
    public final void writeSFixed32(int i, int i2) throws IOException {
        ((n_2) value).P(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((n_2) value).R(i, j);
    }

    public final void writeFloat(int i, float f) throws IOException {
        n_2 output = (n_2) value;
        output.getClass();
        // The float travels as its raw 32-bit pattern through writeFixed32's call.
        output.P(i, Float.floatToRawIntBits(f));
    }

    /**
     * Works on the clone() result of the page record. It takes that record's "params" object, or a
     * fresh one when the key is missing or not a JSON object, adds "$page_duration" to it and
     * attaches it to a new PageEvent. A failing put is logged, and the event is still returned,
     * just without the duration.
     */
    @Override
    public final AppLogEvent a() {
        n4.PageRecord dbx = (n4.PageRecord) ((n4.PageRecord) value).clone();
        JSONObject obj = dbx.o().optJSONObject("params");
        if (obj == null) {
            obj = new JSONObject();
        }
        try {
            obj.put("$page_duration", dbx.u);
        } catch (Throwable e) {
            LoggerImpl.global().error("JSON handle failed", e);
        }
        AppLogEvent page = new n4.PageEvent(0);
        page.c(0L);
        page.q = obj;
        return page;
    }

    /**
     * Stores the id under "device_id", the key readDeviceId reads back.
     */
    @Override
    public final void a(Object obj) {
        String deviceId = (String) obj;
        h0_2 edit = (h0_2) value;
        edit.d("device_id", deviceId);
    }
}
