/*
 * Binds the map screen: an included header, an AMap MapView and four text views. bind resolves
 * children in a fixed order; the first missing one breaks out of the labeled block, and its
 * resource name goes into a NullPointerException. The header is found as a plain View and then
 * handed to LayoutMapHeadBinding.bind, so the header's own children are checked before the rest of
 * this layout.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.maps.MapView;
import com.elletra.mod_main.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMapHeadBinding headView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddressList;

  @NonNull
  public final TextView tvApprovalNum;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPoint;

  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMapHeadBinding headView, @NonNull MapView mapView,
      @NonNull TextView tvAddressList, @NonNull TextView tvApprovalNum, @NonNull TextView tvLine,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.headView = headView;
    this.mapView = mapView;
    this.tvAddressList = tvAddressList;
    this.tvApprovalNum = tvApprovalNum;
    this.tvLine = tvLine;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      // Typed as View because the included root is bound separately; only its presence is checked
      // here.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // A missing child inside the header throws from LayoutMapHeadBinding.bind itself, so the
      // error names a header view such as tv_name rather than head_view.
      LayoutMapHeadBinding binding_headView = LayoutMapHeadBinding.bind(headView);

      id = R.id.map_view;
      // Only the reference is stored; this binding calls none of the MapView's lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address_list;
      TextView tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_approval_num;
      TextView tvApprovalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNum == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException
      // even when every child was found.
      return new ActivityMapBinding((LinearLayout) rootView, binding_headView, mapView,
          tvAddressList, tvApprovalNum, tvLine, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
