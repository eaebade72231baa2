package screens;

import app.league.LevelProvider;

public class ApplyRunnable implements Runnable {
    public final LoadRunnable loadRunnable;
    public final LevelProvider result;

    @Override
    public void run() {
        // result is set before tryApply, so the change proceeds at once if onComplete has already
        // arrived.
        loadRunnable.resultHandler.result = result;
        loadRunnable.resultHandler.tryApply();
    }

    public ApplyRunnable(LoadRunnable loadRunnable, LevelProvider result) {
        this.loadRunnable = loadRunnable;
        this.result = result;
    }
}
