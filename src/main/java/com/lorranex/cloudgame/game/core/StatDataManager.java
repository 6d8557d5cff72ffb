package com.lorranex.cloudgame.game.core;

/**
 * The counters of the game stream (frames received and shown, bytes both ways, the last ping's
 * delay) and the figures the screen shows from them each second.
 */
public class StatDataManager {

    public static class Data {
        public volatile int recieveFrames;
        public volatile int renderFrames;
        public volatile int delay;
        public volatile long bytes;

        public void reset() {
            recieveFrames = 0;
            renderFrames = 0;
            delay = 0;
            bytes = 0;
        }
    }

    /** fps: frames shown per second; delay in ms; flowrate in unit (KB/s or MB/s) */
    public static class Stat {
        public int fps;
        public int delay;
        public String flowrate;
        public String unit;
    }

    private static final StatDataManager instance = new StatDataManager();

    public final Data data = new Data();
    private long lastTime = System.currentTimeMillis();
    private int lastFrames;
    private long lastBytes;

    private StatDataManager() {
    }

    public static StatDataManager getInstance() {
        return instance;
    }

    /**
     * The figures since the previous call.
     */
    public synchronized Stat stat() {
        long now = System.currentTimeMillis();
        double seconds = Math.max(now - lastTime, 1) / 1000.0;
        int frames = data.renderFrames;
        long bytes = data.bytes;
        // a reset in between starts the counts again from 0
        int newFrames = frames >= lastFrames ? frames - lastFrames : frames;
        long newBytes = bytes >= lastBytes ? bytes - lastBytes : bytes;
        lastTime = now;
        lastFrames = frames;
        lastBytes = bytes;

        Stat stat = new Stat();
        stat.fps = (int) Math.round(newFrames / seconds);
        stat.delay = data.delay;
        double kb = newBytes / 1024.0 / seconds;
        if (kb >= 1024) {
            stat.flowrate = String.format(java.util.Locale.US, "%.2f", kb / 1024);
            stat.unit = "MB/s";
        } else {
            stat.flowrate = String.format(java.util.Locale.US, "%.1f", kb);
            stat.unit = "KB/s";
        }
        return stat;
    }
}
