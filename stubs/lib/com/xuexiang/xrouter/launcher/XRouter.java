// Stand-in for XRouter (com.xuexiang:xrouter): runs the generated X$$XRouter$$AutoWired injectors.
package com.xuexiang.xrouter.launcher;

import com.xuexiang.xrouter.facade.template.ISyringe;

public class XRouter {
    private static final XRouter INSTANCE = new XRouter();

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$XRouter$$AutoWired");
            ((ISyringe) syringe.getConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No injector for " + target.getClass().getName(), e);
        }
    }

    /**
     * The provider registered for the service; this app registers none.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
