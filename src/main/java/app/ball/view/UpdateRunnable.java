/*
 * Each run shows the held activity's pause popup, wrapping that call as a Runnable.
 */
package app.ball.view;

class UpdateRunnable implements Runnable {

    final MainGameActivity activity;

    UpdateRunnable(MainGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showPausePopup();
    }
}
