/*
 * Stands in for EventListener of the Baidu speech SDK (com.baidu.speech), which no registry here serves: receives
 * the recognizer's events (name, JSON params, data).
 */
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}
