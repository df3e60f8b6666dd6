/*
 * Data binding for the pay-way dialog: it holds the layout's views and four bindable inputs, which
 * are a price bean, a nickname and two click listeners. Each setter stores its value, ORs one
 * dirty bit into mDirtyFlags and schedules a rebind. executeBindings later takes and clears the
 * bits under the lock and rewrites only the views those bits cover. Bit 0x10 marks a full refresh
 * and matches every mask, so the first pass after construction writes every view.
 */
package com.elletra.mod_vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elletra.mod_vip.BR;
import com.elletra.mod_vip.R;
import com.elletra.mod_vip.bean.VipPriceBean;

/** DialogPayWayBinding with its generated Impl folded in. */
public class DialogPayWayBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView is located by id, into slot 6. Slots 0 to 5 come from the layout's
   * tagged views, which is why the constructor reads and clears exactly those six.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv_pay_way, 6);
  }

  public final RecyclerView rvPayWay;
  public final TextView tvClose;
  public final TextView tvNickName;
  public final TextView tvPay;
  public final TextView tvVipPrice;
  public final TextView tvVipTitle;

  @Bindable protected VipPriceBean mVipPriceBean;
  @Bindable protected String mNickName;
  @Bindable protected View.OnClickListener mOnCloseListener;
  @Bindable protected View.OnClickListener mOnPayClick;

  // flags: 0x1 vipPriceBean, 0x2 nickName, 0x4 onCloseListener, 0x8 onPayClick, 0x10 all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogPayWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, covering indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogPayWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed up means no observable fields are tracked, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0);
    this.rvPayWay = (RecyclerView) bindings[6];
    this.tvClose = (TextView) bindings[4];
    this.tvNickName = (TextView) bindings[3];
    this.tvPay = (TextView) bindings[5];
    this.tvVipPrice = (TextView) bindings[2];
    this.tvVipTitle = (TextView) bindings[1];
    for (int i = 0; i < 6; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // setRootTag lets the root view be mapped back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough, because 0x10 alone satisfies every check in executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, so callers can tell the variable is not in this layout. A value of
    // the wrong type fails the cast.
    if (BR.vipPriceBean == variableId) setVipPriceBean((VipPriceBean) variable);
    else if (BR.nickName == variableId) setNickName((String) variable);
    else if (BR.onCloseListener == variableId) setOnCloseListener((View.OnClickListener) variable);
    else if (BR.onPayClick == variableId) setOnPayClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  /**
   * Bits from several setters pile up until the next pass. For example, setNickName then
   * setOnPayClick leave 0x2 | 0x8 = 0xA, so executeBindings updates tvNickName (0xA & 0x12 = 0x2)
   * and tvPay (0xA & 0x18 = 0x8) and skips title, price and close.
   */
  private void changed(long flag, int brId) {
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    notifyPropertyChanged(brId);
    super.requestRebind();
  }

  public void setVipPriceBean(@Nullable VipPriceBean VipPriceBean) {
    this.mVipPriceBean = VipPriceBean;
    changed(0x1L, BR.vipPriceBean);
  }

  @Nullable
  public VipPriceBean getVipPriceBean() {
    return mVipPriceBean;
  }

  public void setNickName(@Nullable String NickName) {
    this.mNickName = NickName;
    changed(0x2L, BR.nickName);
  }

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public void setOnCloseListener(@Nullable View.OnClickListener OnCloseListener) {
    this.mOnCloseListener = OnCloseListener;
    changed(0x4L, BR.onCloseListener);
  }

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  public void setOnPayClick(@Nullable View.OnClickListener OnPayClick) {
    this.mOnPayClick = OnPayClick;
    changed(0x8L, BR.onPayClick);
  }

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and reset happen in one locked step. A setter that runs during this pass therefore
    // sets a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VipPriceBean vipPriceBean = mVipPriceBean;
    if ((dirtyFlags & 0x11L) != 0) {
      // A null bean yields a null title and price. setText(null) shows empty text, while the null
      // price is still passed to the format string.
      String title = vipPriceBean != null ? vipPriceBean.getTitle() : null;
      String price = vipPriceBean != null ? vipPriceBean.getPrice() : null;
      this.tvVipTitle.setText(title);
      this.tvVipPrice.setText(tvVipPrice.getResources().getString(R.string.vip_price_format, price));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.tvNickName.setText(tvNickName.getResources().getString(R.string.vip_pay_account, mNickName));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // A null listener removes the previous click handler.
      this.tvClose.setOnClickListener(mOnCloseListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.tvPay.setOnClickListener(mOnPayClick);
    }
  }
}
