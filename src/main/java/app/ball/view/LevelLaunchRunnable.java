package app.ball.view;

/**
 * Each run starts a new thread that plays the given sound id.
 */
class LevelLaunchRunnable implements Runnable {

    final MainGameActivity activity;

    LevelLaunchRunnable(MainGameActivity activity, int soundId) {
        this.activity = activity;
        this.soundId = soundId;
    }
    private final int soundId;

    @Override
    public void run() {
        // Hand the work off to a background thread
        new Thread(new LevelCallbackRunnable(this, this.soundId)).start();
    }
}
