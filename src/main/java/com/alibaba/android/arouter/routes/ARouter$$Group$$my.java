/*
 * Fills the router's path table for the my group: each loadInto call puts five activity routes
 * into the caller-supplied map. Each key is a mixed-case path, and its metadata names the
 * destination activity, a lowercase copy of the path, the group name, a priority of -1 and an
 * extra value of Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elletra.mod_main.module.customerservice.CustomerServiceActivity;
import com.elletra.mod_main.module.map.MapActivity;
import com.elletra.mod_main.module.notice.MyNoticeActivity;
import com.elletra.mod_main.module.notice.MyNoticeDetailActivity;
import com.elletra.mod_main.module.setting.SettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/CustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/my/customerserviceactivity", "my", null, -1, -2147483648));
    atlas.put("/my/MapActivity", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/my/mapactivity", "my", null, -1, -2147483648));
    atlas.put("/my/MyNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, MyNoticeActivity.class, "/my/mynoticeactivity", "my", null, -1, -2147483648));
    // Only this route declares parameters: both notice keys map to type code 3, while the other
    // routes pass null.
    atlas.put("/my/MyNoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyNoticeDetailActivity.class, "/my/mynoticedetailactivity", "my", new HashMap<String, Integer>() {{put("KEY_NOTICE_POSITION", 3); put("KEY_NOTICE_ID", 3); }}, -1, -2147483648));
    atlas.put("/my/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/settingactivity", "my", null, -1, -2147483648));
  }
}
