package screens;

import app.league.LevelProvider;

public class ApplyRunnable implements Runnable {
    public final LoadRunnable loadRunnable;
    public final LevelProvider levelProvider;

    @Override
    public void run() {
        // levelProvider is set before tryApply, so the change proceeds at once if onComplete has
        // already arrived.
        loadRunnable.resultHandler.levelProvider = levelProvider;
        loadRunnable.resultHandler.tryApply();
    }

    public ApplyRunnable(LoadRunnable loadRunnable, LevelProvider levelProvider) {
        this.loadRunnable = loadRunnable;
        this.levelProvider = levelProvider;
    }
}
