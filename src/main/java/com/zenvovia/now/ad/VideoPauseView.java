/*
 * Builds a dark overlay for VideoDetailActivity. The constructor inflates layout_video_pause into
 * the view, requires four children, stores them in OverlayFramesBinding, and wires the close icon
 * and root clicks. show() passes the view to d_2 kind 18 and runs it immediately on the calling
 * thread. Each detach fires onDismissCallback while it is non-null, and setOnDismissCallback(null)
 * both silences it and drops the binding.
 */
package com.zenvovia.now.ad;

import ad.ZeroArgAction;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.nativeAds.a_2;
import com.zenvovia.now.R;
import com.zenvovia.now.page.video.VideoDetailActivity;

import ads.LanguageClickListener;

import app.binding.OverlayFramesBinding;

import androidx.viewbinding.ViewBindings;

import settings.TypedHandler;

public final class VideoPauseView extends ConstraintLayout {
    public static final TypedHandler Companion;
    public static final String TAG;
    public String source;
    /**
     * Public, so assigning it directly skips the binding reset that setOnDismissCallback(null)
     * performs.
     */
    public ZeroArgAction onDismissCallback;
    public OverlayFramesBinding binding;
    /** Set on each display of the pause ad (androidx.activity.d_2 kind 18). */
    public String displayId = "";

    /** Removes the pause view attached to this activity, without calling its dismiss callback. */
    public static void dismiss(android.app.Activity activity) {
        TypedHandler.dismissPauseView(activity);
    }

    /** Shows the "drama_pause" native ad in the view (androidx.activity.d_2 kind 18). */
    public final void show() {
        // d_2 gets this Kotlin reference holder, not the view itself, and run() executes at once
        // rather than being posted.
        kotlin.jvm.internal.Ref.ObjectRef<VideoPauseView> self = new kotlin.jvm.internal.Ref.ObjectRef<>();
        self.element = this;
        new androidx.activity.d_2(self, 18).run();
    }

    /** Closing the view (its close icon removes it) calls the dismiss callback, unless dismiss cleared it. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
    }

    public VideoPauseView(VideoDetailActivity videoDetailActivity) {
        super(videoDetailActivity, null, 0);
        this.source = "";
        // ARGB value: alpha CC is 204 of 255, about 80 percent opaque, over dark grey 1B1B1B.
        setBackgroundColor(Color.parseColor("#CC1B1B1B"));
        // Inflating with this as root attaches the children to this view, so the lookups below
        // search its own subtree.
        LayoutInflater.from(videoDetailActivity).inflate(R.layout.layout_video_pause, this);
        // i10 tracks the id being looked up, so if nativeLayout1 is absent the error below names
        // nativeLayout1 rather than an earlier id.
        int i10 = R.id.iv_ad_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(this, i10);
        if (appCompatImageView != null) {
            i10 = R.id.layout_ad_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, i10);
            if (linearLayout != null) {
                i10 = R.id.nativeLayout1;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(this, i10);
                if (frameLayout != null) {
                    i10 = R.id.nativeLayout2;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(this, i10);
                    if (frameLayout2 != null) {
                        this.binding = new OverlayFramesBinding(this, appCompatImageView, frameLayout, frameLayout2);
                        appCompatImageView.setOnClickListener(new a_2(this, 2));
                        // Any click listener makes the root clickable, so taps on the overlay stop
                        // here instead of reaching views behind it.
                        setOnClickListener(new LanguageClickListener(0));
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setOnDismissCallback(ZeroArgAction onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
        // Only a null argument clears the binding; a non-null callback leaves it unchanged.
        if (onDismissCallback == null) {
            this.binding = null;
        }
    }

    static {
        TAG = "pause_view_tag";
        Companion = new TypedHandler(12, 0);
    }
}
