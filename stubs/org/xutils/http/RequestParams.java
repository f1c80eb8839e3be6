/*
 * Stands in for RequestParams of xUtils3 (org.xutils.http): the url, headers and body fields of one request,
 * sent as a multipart form when multipart is set, else as a url-encoded form (HttpTask builds the request).
 */
package org.xutils.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private String uri;
    boolean multipart;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** Body fields in the order added; a name may repeat (several files under one name). */
    final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();

    public RequestParams() {
    }

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /** Sets the header, replacing an earlier value of the same name. */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    @Override
    public String toString() {
        return uri + " " + bodyParams;
    }
}
