// Stand-in for XHttp2's IProgressLoader (com.xuexiang:xhttp2).
package com.xuexiang.xhttp2.subsciber.impl;

public interface IProgressLoader {
    void showLoading();

    void dismissLoading();
}
