package unnamed;

import java.util.TimerTask;

/**
 * Timer callback that clears the pending key state of a NameEntryField.
 */
public final class ResetTask extends TimerTask {

    public NameEntryField game;

    public ResetTask(NameEntryField game) {
        this.game = game;
    }

    /**
     * Runs on the timer thread, so it shares autoCommit, lastKey and tapIndex with the input
     * thread.
     */
    public final void run() {
        // -99 marks no pending key, so the reset only happens once per pending key.
        if (game.autoCommit && game.lastKey != -99) {
            game.lastKey = -99;
            game.tapIndex = 0;
        }
    }
}
