/*
 * Stands in for HttpMethod of xUtils3 (org.xutils.http): the request methods used.
 */
package org.xutils.http;

public enum HttpMethod {
    GET("GET"),
    POST("POST");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
