// Stand-in for SpongePowered Mixin's CallbackInfo: handed to an @Inject callback; cancel() stops the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Real Mixin throws its own CancellationException here, not IllegalStateException.
     */
    public void cancel() {
        if (!this.cancellable) {
            throw new IllegalStateException(this.name + " is not cancellable");
        }
        this.cancelled = true;
    }
}
