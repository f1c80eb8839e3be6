/*
 * Stands in for EventManager of the Baidu speech SDK (com.baidu.speech), which no registry here serves: the
 * recognizer, driven by send(...) commands and reporting to its registered listeners.
 */
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
