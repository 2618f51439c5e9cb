/*
 * A runnable that showWinPopup starts on a new thread. It plays sound 0 on the level selector's
 * sound manager and does nothing if the selector or its manager is null.
 */
package app.ball.view;

class StopMusicRunnable implements Runnable {
	final private MainGameActivity activity;

    StopMusicRunnable(MainGameActivity activity) {
        this.activity = activity;
    }

    public void run() {
		if (LevelSelectorActivity.getInstance() != null) {
			if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
				LevelSelectorActivity.getInstance().getSoundManager().play(0);
    		}
    	}
    }
}
