// Stand-in for XUI's Badge (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.textview.badge;

import android.view.View;

/** 徽标 */
public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);
}
