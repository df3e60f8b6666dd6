/*
 * Fills mUrl and mTitle on H5Activity from the intent extras. Each field keeps its current value
 * when its key is absent, and nothing changes when there are no extras.
 */
package com.lanrotro.basicmodule.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** ARouter 注入 H5Activity 的 @Autowired 字段，取自 extras "mUrl"、"mTitle" */
public class H5Activity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        H5Activity substitute = (H5Activity) target;
        if (substitute.getIntent().getExtras() == null) return;
        substitute.mUrl = substitute.getIntent().getExtras().getString("mUrl", substitute.mUrl);
        substitute.mTitle = substitute.getIntent().getExtras().getString("mTitle", substitute.mTitle);
    }
}
