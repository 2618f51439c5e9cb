/*
 * A runnable that openWebsiteOnUi posts so that openWebsite starts its intent on the UI thread.
 */
package app.ball.view;

class OpenUrlRunnable implements Runnable {
	final private MainGameActivity activity;

    OpenUrlRunnable(MainGameActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.openWebsite();
    }
}
