/*
 * Timer callback that, when the field auto-commits and lastKey is not -99, resets lastKey to -99
 * and tapIndex to zero.
 */
package unnamed;

import java.util.TimerTask;

public final class ResetTask extends TimerTask {

    public NameEntryField field;

    public ResetTask(NameEntryField field) {
        this.field = field;
    }

    public final void run() {
        if (field.autoCommit && field.lastKey != -99) {
            field.lastKey = -99;
            field.tapIndex = 0;
        }
    }
}
