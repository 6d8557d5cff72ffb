/*
 * Provider contract a module registers under its route so others can launch its entry Activity,
 * optionally passing String extras.
 */
package com.lorranex.cloudgame.common.aroute;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface ComInArouterActivity extends IProvider{

    void startModuleActivity(Activity activity, String isFinish);

    void startModuleActivity(Activity activity, String isFinish, Map<String, String> params);
}
