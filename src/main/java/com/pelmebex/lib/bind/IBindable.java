package com.pelmebex.lib.bind;

/**
 * An object whose @BindToMessage and @BindToData methods can be bound. A handler is called only
 * while isBindValid() returns true.
 */
public interface IBindable {
    /**
     * Checked at each call, so a false return skips the handler but keeps the binding.
     */
    boolean isBindValid();
}
