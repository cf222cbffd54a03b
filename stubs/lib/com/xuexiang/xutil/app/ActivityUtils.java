// Stand-in for XUtil's ActivityUtils (com.xuexiang:xutil-core): starts an activity with extras.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;
import java.util.Map;

public class ActivityUtils {

    public static void startActivity(Class<? extends Activity> clazz) {
        start(new Intent(context(), clazz));
    }

    public static void startActivity(Class<? extends Activity> clazz, String key, Object value) {
        // The value must be Serializable or null, else this cast throws ClassCastException; XUtil
        // also accepts other extra types.
        start(new Intent(context(), clazz).putExtra(key, (Serializable) value));
    }

    public static void startActivity(Class<? extends Activity> clazz, Map<String, Object> extras) {
        Intent intent = new Intent(context(), clazz);
        for (Map.Entry<String, Object> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), (Serializable) e.getValue());
        }
        start(intent);
    }

    private static Context context() {
        Activity top = XUtil.getTopActivity();
        return top != null ? top : XUtil.getContext();
    }

    private static void start(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
