package com.lorranex.cloudgame.common.network.cache.customer;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The operations of ComCustomerHttpCache that its callers reach: read a request's cached entry
 * (its body text and media type), store a response, and remove a request's entry.
 */
public interface ComCustomerCache {
    String[] get(Request request) throws IOException;

    boolean put(Response response) throws IOException;

    void remove(Request request) throws IOException;
}
