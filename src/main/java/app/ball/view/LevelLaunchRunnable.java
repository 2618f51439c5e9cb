package app.ball.view;

/**
 * Each run starts a new thread that plays the level number as a sound id.
 */
class LevelLaunchRunnable implements Runnable {

    final MainGameActivity activity;

    LevelLaunchRunnable(MainGameActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }
    private final int level;

    @Override
    public void run() {
        // Hand the work off to a background thread
        new Thread(new LevelCallbackRunnable(this, this.level)).start();
    }
}
