/*
 * Binds the header layout shown in the map screen: an image view and four text views. It can be
 * inflated on its own, and ActivityMapBinding also calls bind on the view found at head_view, so
 * both paths run the same lookup. bind checks the five IDs in order, stops at the first missing
 * one and throws a NullPointerException with that view's resource name. When all five are found,
 * the root is cast to LinearLayout.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elletra.mod_main.R;

public final class LayoutMapHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLookLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  private LayoutMapHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvEndTime, @NonNull TextView tvLookLocation, @NonNull TextView tvName,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvEndTime = tvEndTime;
    this.tvLookLocation = tvLookLocation;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapHeadBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read which ID failed. If tv_end_time is
    // missing, id is R.id.tv_end_time there, and the later IDs are never tried.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_look_location;
      TextView tvLookLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Because of this cast, an include whose root is not a LinearLayout fails with
      // ClassCastException, which also aborts ActivityMapBinding.bind.
      return new LayoutMapHeadBinding((LinearLayout) rootView, ivAvatar, tvEndTime, tvLookLocation,
          tvName, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
