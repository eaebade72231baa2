package screens;

import app.league.LevelProvider;

import com.badlogic.gdx.Gdx;

import app.menu2.GridType;

public class LoadRunnable implements Runnable {
    public final ResultHandler resultHandler;

    // Builds the board on a worker thread and hands it back on the application thread
    @Override
    public void run() {
        resultHandler.screen.view.setInputEnabled(false);
        GridType gridType = resultHandler.screen.view.getGridType();
        LevelProvider result = new LevelProvider(gridType);
        result.loadPuzzles(resultHandler.screen.presenter.getEffects());
        // Handing the board back through a Runnable keeps the result write and tryApply on the
        // application thread, beside onComplete.
        Gdx.app.postRunnable(new ApplyRunnable(this, result));
    }

    public LoadRunnable(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
