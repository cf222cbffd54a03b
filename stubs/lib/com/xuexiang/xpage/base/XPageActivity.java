// Stand-in for XPage's container activity (com.xuexiang:xpage): pages are fragments in the window's
// content frame; a page opened with openNewPage gets an activity of its own.
package com.xuexiang.xpage.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class XPageActivity extends AppCompatActivity {
    public static final String KEY_PAGE = "xpage_page";
    public static final String KEY_ARGS = "xpage_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra(KEY_PAGE);
        if (page != null && savedInstanceState == null) {
            try {
                openPage(Class.forName(page), getIntent().getBundleExtra(KEY_ARGS));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Shows the page in the content frame; every page after the first goes on the back stack.
     * A page always gets a Bundle of arguments, an empty one when it is handed null.
     */
    public Fragment openPage(Class<?> clazz, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), clazz.getName());
        fragment.setArguments(args != null ? args : new Bundle());
        boolean first = fm.findFragmentById(android.R.id.content) == null;
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction().replace(android.R.id.content, fragment, clazz.getName());
        if (!first) {
            ft.addToBackStack(clazz.getName());
        }
        ft.commit();
        return fragment;
    }

    /**
     * Goes back one page, or closes the activity on its last page.
     */
    public void popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
