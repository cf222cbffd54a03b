// Stand-in for XRouter's ISyringe (com.xuexiang:xrouter): generated field injectors implement it.
package com.xuexiang.xrouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
