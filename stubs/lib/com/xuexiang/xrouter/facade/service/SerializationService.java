// Stand-in for XRouter's SerializationService (com.xuexiang:xrouter): this app registers none.
package com.xuexiang.xrouter.facade.service;

public interface SerializationService {
}
