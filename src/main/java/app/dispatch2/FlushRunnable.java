/*
 * Runs a deferred flush on the Loader it holds: opcode 0 flushes as is, and any other opcode first
 * sets the loader's pendingFlush flag and then flushes.
 */
package app.dispatch2;

public final class FlushRunnable implements Runnable {
    public final int opcode;
    public final Loader owner;

    public FlushRunnable(Loader owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.owner.flush();
                return;
            default:
                Loader loader = this.owner;
                loader.pendingFlush = true;
                loader.flush();
                return;
        }
    }
}
