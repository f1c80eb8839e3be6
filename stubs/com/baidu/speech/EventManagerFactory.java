/*
 * Stands in for EventManagerFactory of the Baidu speech SDK (com.baidu.speech), which no registry here serves. A
 * plain speech-service stand-in: no recording or recognition is done. "asr.start" ends the session at once with
 * an "asr.finish" error event and no text, then "asr.exit", both on the main thread to the registered listeners;
 * "asr.stop" and "asr.cancel" find no session left to end.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    private EventManagerFactory() {
    }

    /**
     * The name and context are ignored in this stub; the SDK uses the name to pick the manager,
     * such as "asr" for recognition.
     */
    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    private static class Recognizer implements EventManager {
        private final List<EventListener> listeners = new ArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (!"asr.start".equals(name)) {
                return;
            }
            main.post(() -> {
                fire("asr.finish", "{\"error\":2,\"sub_error\":2100,\"desc\":\"speech service not available\"}");
                fire("asr.exit", "{}");
            });
        }

        private void fire(String name, String params) {
            for (EventListener l : new ArrayList<>(listeners)) {
                l.onEvent(name, params, null, 0, 0);
            }
        }
    }
}
