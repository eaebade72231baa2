package screens;

import app.league.LevelProvider;

import com.badlogic.gdx.Gdx;

import app.menu2.GridType;

public class LoadRunnable implements Runnable {
    public final ResultHandler resultHandler;

    // Builds the board on a worker thread and hands it back on the application thread
    @Override
    public void run() {
        resultHandler.menu.view.setInputEnabled(false);
        GridType gridType = resultHandler.menu.view.getGridType();
        LevelProvider levelProvider = new LevelProvider(gridType);
        levelProvider.loadPuzzles(resultHandler.menu.presenter.getLeagueHandler());
        // Handing the board back through a Runnable keeps the result write and tryApply on the
        // application thread, beside onComplete.
        Gdx.app.postRunnable(new ApplyRunnable(this, levelProvider));
    }

    public LoadRunnable(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
