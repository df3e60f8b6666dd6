/*
 * Maps this module's single data-binding layout, dialog_pay_way, to its binding class and turns
 * variable ids back into names. getDataBinder and getLayoutId both rely on the root tag
 * layout/dialog_pay_way_0. Other layouts yield null or 0.
 */
package com.elletra.mod_vip;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elletra.mod_vip.databinding.DialogPayWayBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_DIALOGPAYWAY = "layout/dialog_pay_way_0";

  private static final SparseArray<String> sBrKeys = new SparseArray<String>(5);

  static {
    sBrKeys.put(BR._all, "_all");
    sBrKeys.put(BR.nickName, "nickName");
    sBrKeys.put(BR.onCloseListener, "onCloseListener");
    sBrKeys.put(BR.onPayClick, "onPayClick");
    sBrKeys.put(BR.vipPriceBean, "vipPriceBean");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dialog_pay_way) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tagged view whose tag is not that string throws rather than binding; an untagged one
      // already threw above.
      if (TAG_DIALOGPAYWAY.equals(tag)) {
        return new DialogPayWayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_pay_way is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts are not handled here; this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_DIALOGPAYWAY.equals(tag) ? R.layout.dialog_pay_way : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the BR id; an id not in the table, such as 5, returns null.
    return sBrKeys.get(localId);
  }
}
