/*
 * Binds the views of the native_add_player layout, whose root is a UnifiedNativeAdView from the
 * Google Mobile Ads library, to typed final fields. Both inflate overloads hand the new view to
 * bind, which looks up five ids in order and throws, naming the first one missing, before any
 * binding is built. getRoot returns the UnifiedNativeAdView type rather than a generic View.
 */
package com.zenvito.mplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvito.mplayer.R;

public final class NativeAddPlayerBinding implements ViewBinding {
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  private NativeAddPlayerBinding(@NonNull UnifiedNativeAdView rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIcon, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself, which bind casts to
    // UnifiedNativeAdView. A non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.native_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAddPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order ad, ad_app_icon, ad_call_to_action, ad_headline, ad_media,
      // and the first null one decides which id the error reports.
      id = R.id.ad;
      TextView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is not looked up. This cast throws ClassCastException if the layout's top element
      // is not a UnifiedNativeAdView.
      return new NativeAddPlayerBinding((UnifiedNativeAdView) rootView, ad, adAppIcon,
          adCallToAction, adHeadline, adMedia);
    }
    // For example, if only ad_media is absent, the four earlier lookups succeed and the message
    // names the ad_media resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
