// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.mco;

import java.util.Hashtable;

/**
 * Stand-in for the client runtime host (not rebuilt here): the function shortcuts of MCO
 * expressions. A shortcut is a call name without an MCO, such as "bind", that stands for a full
 * "mco.method" name. The session keeps one in its system container under "McoArgumentParser".
 */
public class McoArgumentParser
{
    private Hashtable _shortcuts = new Hashtable();

    public void addFunctionShortcut(String shortcut, String function)
    {
        _shortcuts.put(shortcut, function);
    }

    /**
     * The full "mco.method" name of a shortcut, or null when the name is none.
     */
    public String getFunction(String shortcut)
    {
        return (String) _shortcuts.get(shortcut);
    }
}
