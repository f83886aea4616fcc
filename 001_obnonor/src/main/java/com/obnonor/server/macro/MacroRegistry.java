package com.obnonor.server.macro;

/**
 * A document registry that also keeps the macros defined in a session.
 */
public interface MacroRegistry
{
    /**
     * Defines the macro under the name, replacing any macro of that name.
     */
    public void defineMacro(String name, Object macro);

    /**
     * @return the macro defined under the name, or null.
     */
    public Object getMacro(String name);
}
