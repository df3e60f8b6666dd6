/*
 * Ids for bindable variables: _all is 0 and the named ones run from 1 to 4.
 */
package com.elletra.mod_vip;

public class BR {
  public static final int _all = 0;
  public static final int nickName = 1;
  public static final int onCloseListener = 2;
  public static final int onPayClick = 3;
  public static final int vipPriceBean = 4;
}
