/*
 * Registers the vip group's two activity routes in the router's path table; since Map.put replaces
 * entries, a repeated path would overwrite the earlier one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elletra.mod_vip.ui.VipCenterActivity;
import com.elletra.mod_vip.ui.WebPayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/vip/vipcenteractivity", "vip", null, -1, -2147483648));
    // The title and url parameters are both tagged with type code 8.
    atlas.put("/vip/WebPayActivity", RouteMeta.build(RouteType.ACTIVITY, WebPayActivity.class, "/vip/webpayactivity", "vip", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
