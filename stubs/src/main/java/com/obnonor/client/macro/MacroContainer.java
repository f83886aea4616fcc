// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.macro;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's macros by name.
 */
public class MacroContainer extends Container
{
    public MacroContainer(ClientSession session)
    {
        super(session);
    }
}
