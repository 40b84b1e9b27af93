/*
 * Runs work on named background threads kept in one shared map. runThread starts a HandlerThread
 * the first time it sees a name, then posts the runnable to that thread's looper, so all work
 * under one name runs one task at a time in posting order. destroyThread quits the named threads
 * and drops them from the map, and a later runThread with the same name starts a new thread. Both
 * methods lock the singleton, so reads and writes of the map never interleave.
 */
package com.sellerio.lc.maiwang.manager;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named background threads; work posted under one name runs in order on that thread.
 */
public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final Map<String, HandlerThread> threads = new HashMap<>();

    public static ThreadManager getInstance() {
        return instance;
    }

    public synchronized Handler runThread(String name, Runnable runnable) {
        HandlerThread thread = threads.get(name);
        if (thread == null) {
            thread = new HandlerThread(name);
            thread.start();
            threads.put(name, thread);
        }
        // Each call makes a new Handler on the same looper, so a returned handler can post further
        // work to the named thread.
        Handler handler = new Handler(thread.getLooper());
        handler.post(runnable);
        return handler;
    }

    public synchronized void destroyThread(List<String> names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            HandlerThread thread = threads.remove(name);
            if (thread != null) {
                // quitSafely lets messages that are already due run to the end and then stops the
                // looper; posting to a handler on a quit thread does nothing.
                thread.quitSafely();
            }
        }
    }
}
