package app.ball.view;

class LevelCallbackRunnable implements Runnable {

    final LevelLaunchRunnable launcher;

    LevelCallbackRunnable(LevelLaunchRunnable launcher, int level) {
        this.launcher = launcher;
        this.level = level;
    }
    private final int level;

    @Override
    public void run() {
        // Requires the selector instance and its sound manager to exist; nothing here checks
        // either.
        LevelSelectorActivity.getInstance().getSoundManager().play(this.level);
    }
}
