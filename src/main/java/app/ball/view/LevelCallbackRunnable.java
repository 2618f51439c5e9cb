/*
 * When run, plays the sound id given at construction through the shared level selector's sound
 * manager, on the thread the launch runnable starts.
 */
package app.ball.view;

class LevelCallbackRunnable implements Runnable {

    final LevelLaunchRunnable launcher;

    LevelCallbackRunnable(LevelLaunchRunnable launcher, int soundId) {
        this.launcher = launcher;
        this.soundId = soundId;
    }
    private final int soundId;

    @Override
    public void run() {
        LevelSelectorActivity.getInstance().getSoundManager().play(this.soundId);
    }
}
